/*
 * Fills the twelve view fields of one doctor-list row holder from the inflated row, looking each
 * view up by id and casting it to the field's declared type. ChangeDoctorList.ViewHolder reaches
 * this through ButterKnife.bind in its constructor, and the adapter's getView then reads these
 * fields each time it draws a row. unbind nulls every field that bind set.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.nis.captcha.R;

public class ChangeDoctorList$ViewHolder$$ViewBinder<T extends ChangeDoctorList.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so the row layout must contain all twelve ids; the quoted
        // string names the field reported when one is absent.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
        target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.tv_hospital_level, "field 'mHosLevel'");
        target.mHosLevel = finder.castView(view, R.id.tv_hospital_level, "field 'mHosLevel'");
        view = finder.findRequiredView(source, R.id.tv_hospital_level_doc_dialog, "field 'mDocLevel'");
        target.mDocLevel = finder.castView(view, R.id.tv_hospital_level_doc_dialog, "field 'mDocLevel'");
        view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'mHospitalName'");
        target.mHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'mHospitalName'");
        view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'mDepartName'");
        target.mDepartName = finder.castView(view, R.id.tv_depart_name, "field 'mDepartName'");
        view = finder.findRequiredView(source, R.id.tv_goodat, "field 'mGoodAt'");
        target.mGoodAt = finder.castView(view, R.id.tv_goodat, "field 'mGoodAt'");
        view = finder.findRequiredView(source, R.id.tv_now_price, "field 'mNowPrice'");
        target.mNowPrice = finder.castView(view, R.id.tv_now_price, "field 'mNowPrice'");
        view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
        target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
        view = finder.findRequiredView(source, R.id.tv_shop_count, "field 'mShopCount'");
        target.mShopCount = finder.castView(view, R.id.tv_shop_count, "field 'mShopCount'");
        // castView casts to the declared field type, so an id that points at a different kind of
        // widget fails here at bind time rather than later in getView.
        view = finder.findRequiredView(source, R.id.img_is_selected, "field 'checkImg'");
        target.checkImg = finder.castView(view, R.id.img_is_selected, "field 'checkImg'");
        view = finder.findRequiredView(source, R.id.img_head, "field 'head'");
        target.head = finder.castView(view, R.id.img_head, "field 'head'");
    }

    /**
     * Clears the same twelve fields bind set, so the holder no longer refers to the row's views.
     */
    @Override public void unbind(T target) {
        target.mName = null;
        target.mTitle = null;
        target.mHosLevel = null;
        target.mDocLevel = null;
        target.mHospitalName = null;
        target.mDepartName = null;
        target.mGoodAt = null;
        target.mNowPrice = null;
        target.mPrice = null;
        target.mShopCount = null;
        target.checkImg = null;
        target.head = null;
    }
}
