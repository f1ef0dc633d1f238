/*
 * Binds the ten view fields of DoctorSearchAdapter.ViewHolder to their layout ids with
 * ButterKnife's Finder, and clears them again in unbind. For each field, bind looks the id up with
 * findRequiredView and then converts it to the field's declared type with castView. The quoted
 * description names the field in any error the finder reports. unbind sets every field back to
 * null so the holder drops its view references.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class DoctorSearchAdapter$ViewHolder$$ViewBinder<T extends DoctorSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable serves every lookup; each pair of calls below binds exactly one
        // field.
        View view;
        // The ids must exist in ask_docsearch_doc_item, the row layout that DoctorSearchAdapter
        // inflates before it constructs the holder.
        view = (View) finder.findRequiredView(source, R.id.tv_payment_call_now, "field 'call_now'");
        target.call_now = finder.castView(view, R.id.tv_payment_call_now, "field 'call_now'");
        view = (View) finder.findRequiredView(source, R.id.rl_order_money, "field 'money_rl'");
        target.money_rl = finder.castView(view, R.id.rl_order_money, "field 'money_rl'");
        view = (View) finder.findRequiredView(source, R.id.iv_doc_photo_lodoc, "field 'mHeadImg'");
        target.mHeadImg = finder.castView(view, R.id.iv_doc_photo_lodoc, "field 'mHeadImg'");
        view = (View) finder.findRequiredView(source, R.id.tv_doc_fans, "field 'mSignFamilyCount'");
        target.mSignFamilyCount = finder.castView(view, R.id.tv_doc_fans, "field 'mSignFamilyCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_doc_name, "field 'mDocNasme'");
        target.mDocNasme = finder.castView(view, R.id.tv_doc_name, "field 'mDocNasme'");
        view = (View) finder.findRequiredView(source, R.id.tv_doc_job, "field 'mDocTitle'");
        target.mDocTitle = finder.castView(view, R.id.tv_doc_job, "field 'mDocTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_doc_department, "field 'mDocDepartment'");
        target.mDocDepartment = finder.castView(view, R.id.tv_doc_department, "field 'mDocDepartment'");
        view = (View) finder.findRequiredView(source, R.id.tv_doc_hospital_level, "field 'mHospitalLevel'");
        target.mHospitalLevel = finder.castView(view, R.id.tv_doc_hospital_level, "field 'mHospitalLevel'");
        view = (View) finder.findRequiredView(source, R.id.tv_doc_hospital_name, "field 'mHospitalName'");
        target.mHospitalName = finder.castView(view, R.id.tv_doc_hospital_name, "field 'mHospitalName'");
        view = (View) finder.findRequiredView(source, R.id.tv_doc_goodAt, "field 'mGoodAt'");
        target.mGoodAt = finder.castView(view, R.id.tv_doc_goodAt, "field 'mGoodAt'");
    }

    /**
     * The fields here must match those assigned in bind; a field left out would keep its view
     * reference after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.call_now = null;
        target.money_rl = null;
        target.mHeadImg = null;
        target.mSignFamilyCount = null;
        target.mDocNasme = null;
        target.mDocTitle = null;
        target.mDocDepartment = null;
        target.mHospitalLevel = null;
        target.mHospitalName = null;
        target.mGoodAt = null;
    }
}
