/*
 * Connects each view field of OnlineConsultationFragment to the view with its id in the layout,
 * and releases those fields again. bind runs when the fragment calls ButterKnife.bind(this,
 * rootView) in onCreateView, with that root view as source. unbind runs from ButterKnife.unbind in
 * onDestroyView. The twenty fields set in bind are exactly the twenty cleared in unbind, so adding
 * a bound view means editing both methods as well as the matching @Bind field.
 */
package com.caldenex.askxywy.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

/**
 * The type parameter lets the same binder serve OnlineConsultationFragment and any subclass, since
 * every field is reached through target.
 */
public class OnlineConsultationFragment$$ViewBinder <T extends OnlineConsultationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup; each value is held only until castView
        // assigns it to its field.
        View view;
        // findRequiredView throws if the id is missing from source, using the quoted field name in
        // the message. Fields assigned before a failing lookup stay set.
        view = (View) finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
        // castView casts to the declared field type, for example ImageButton for Lback, and
        // reports a wrong view type with the same description.
        target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
        // initViews runs right after this bind; it hides refresh and retitles title_name.
        view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
        view = (View) finder.findRequiredView(source, R.id.L_back, "field 'Lback'");
        target.Lback = finder.castView(view, R.id.L_back, "field 'Lback'");
        
        // Ask row: icon, label, hint and the clickable RelativeLayout that the fragment wires to
        // onClick.
        view = (View) finder.findRequiredView(source, R.id.online_consultation_ask_iv, "field 'onlineConsultationAskIv'");
        target.onlineConsultationAskIv = finder.castView(view, R.id.online_consultation_ask_iv, "field 'onlineConsultationAskIv'");
        view = (View) finder.findRequiredView(source, R.id.online_consultation_ask_tv, "field 'onlineConsultationAskTv'");
        target.onlineConsultationAskTv = finder.castView(view, R.id.online_consultation_ask_tv, "field 'onlineConsultationAskTv'");
        view = (View) finder.findRequiredView(source, R.id.online_consultation_ask_hint, "field 'onlineConsultationAskHint'");
        target.onlineConsultationAskHint = finder.castView(view, R.id.online_consultation_ask_hint, "field 'onlineConsultationAskHint'");
        view = (View) finder.findRequiredView(source, R.id.online_consultation_ask, "field 'onlineConsultationAsk'");
        target.onlineConsultationAsk = finder.castView(view, R.id.online_consultation_ask, "field 'onlineConsultationAsk'");
        
        // Telephone-doctor row, bound in the same four-part order as the ask row; its container is
        // the second onClick target.
        view = (View) finder.findRequiredView(source, R.id.online_consultation_telephone_doctor_iv, "field 'onlineConsultationTelephoneDoctorIv'");
        target.onlineConsultationTelephoneDoctorIv = finder.castView(view, R.id.online_consultation_telephone_doctor_iv, "field 'onlineConsultationTelephoneDoctorIv'");
        view = (View) finder.findRequiredView(source, R.id.online_consultation_telephone_doctor_tv, "field 'onlineConsultationTelephoneDoctorTv'");
        target.onlineConsultationTelephoneDoctorTv = finder.castView(view, R.id.online_consultation_telephone_doctor_tv, "field 'onlineConsultationTelephoneDoctorTv'");
        view = (View) finder.findRequiredView(source, R.id.online_consultation_telephone_doctor_hint, "field 'onlineConsultationTelephoneDoctorHint'");
        target.onlineConsultationTelephoneDoctorHint = finder.castView(view, R.id.online_consultation_telephone_doctor_hint, "field 'onlineConsultationTelephoneDoctorHint'");
        view = (View) finder.findRequiredView(source, R.id.online_consultation_telephone_doctor, "field 'onlineConsultationTelephoneDoctor'");
        target.onlineConsultationTelephoneDoctor = finder.castView(view, R.id.online_consultation_telephone_doctor, "field 'onlineConsultationTelephoneDoctor'");
        
        // Special section: title, hint, header layout and the grid, whose visibility and items
        // follow special.getStatus() in bindData.
        view = (View) finder.findRequiredView(source, R.id.online_consultation_special, "field 'onlineConsultationSpecial'");
        target.onlineConsultationSpecial = finder.castView(view, R.id.online_consultation_special, "field 'onlineConsultationSpecial'");
        view = (View) finder.findRequiredView(source, R.id.online_consultation_special_hint, "field 'onlineConsultationSpecialHint'");
        target.onlineConsultationSpecialHint = finder.castView(view, R.id.online_consultation_special_hint, "field 'onlineConsultationSpecialHint'");
        view = (View) finder.findRequiredView(source, R.id.online_consultation_special_layout, "field 'onlineConsultationSpecialLayout'");
        target.onlineConsultationSpecialLayout = finder.castView(view, R.id.online_consultation_special_layout, "field 'onlineConsultationSpecialLayout'");
        view = (View) finder.findRequiredView(source, R.id.online_consultation_special_gridview, "field 'onlineConsultationSpecialGridview'");
        target.onlineConsultationSpecialGridview = finder.castView(view, R.id.online_consultation_special_gridview, "field 'onlineConsultationSpecialGridview'");
        
        // Famous-doctor section, plus the pull-to-refresh layout; the response listener treats a
        // null swipe layout as a sign that the view is gone.
        view = (View) finder.findRequiredView(source, R.id.online_consultation_famous_doctor, "field 'onlineConsultationFamousDoctor'");
        target.onlineConsultationFamousDoctor = finder.castView(view, R.id.online_consultation_famous_doctor, "field 'onlineConsultationFamousDoctor'");
        view = (View) finder.findRequiredView(source, R.id.online_consultation_famous_doctor_hint, "field 'onlineConsultationFamousDoctorHint'");
        target.onlineConsultationFamousDoctorHint = finder.castView(view, R.id.online_consultation_famous_doctor_hint, "field 'onlineConsultationFamousDoctorHint'");
        view = (View) finder.findRequiredView(source, R.id.online_consultation_famous_doctor_layout, "field 'onlineConsultationFamousDoctorLayout'");
        target.onlineConsultationFamousDoctorLayout = finder.castView(view, R.id.online_consultation_famous_doctor_layout, "field 'onlineConsultationFamousDoctorLayout'");
        view = (View) finder.findRequiredView(source, R.id.online_consultation_famous_doctor_listview, "field 'onlineConsultationFamousDoctorListview'");
        target.onlineConsultationFamousDoctorListview = finder.castView(view, R.id.online_consultation_famous_doctor_listview, "field 'onlineConsultationFamousDoctorListview'");
        view = (View) finder.findRequiredView(source, R.id.online_consultation_swipe_refresh_layout, "field 'onlineConsultationSwipeRefreshLayout'");
        target.onlineConsultationSwipeRefreshLayout = finder.castView(view, R.id.online_consultation_swipe_refresh_layout, "field 'onlineConsultationSwipeRefreshLayout'");
    }
    
    /**
     * Clearing the fields drops the fragment's references to the old views after onDestroyView
     * while the fragment object lives on. This is also what makes the response listener's null
     * check on onlineConsultationSwipeRefreshLayout stop late updates.
     */
    @Override
    public void unbind(T target) {
        target.title_name = null;
        target.refresh = null;
        target.Lback = null;

        // Section fields are nulled in the same grouping as in bind, ending with the swipe layout
        // that onResponse checks.
        target.onlineConsultationAskIv = null;
        target.onlineConsultationAskTv = null;
        target.onlineConsultationAskHint = null;
        target.onlineConsultationAsk = null;
        target.onlineConsultationTelephoneDoctorIv = null;
        target.onlineConsultationTelephoneDoctorTv = null;
        target.onlineConsultationTelephoneDoctorHint = null;
        target.onlineConsultationTelephoneDoctor = null;
        target.onlineConsultationSpecial = null;
        target.onlineConsultationSpecialHint = null;
        target.onlineConsultationSpecialLayout = null;
        target.onlineConsultationSpecialGridview = null;
        target.onlineConsultationFamousDoctor = null;
        target.onlineConsultationFamousDoctorHint = null;
        target.onlineConsultationFamousDoctorLayout = null;
        target.onlineConsultationFamousDoctorListview = null;
        target.onlineConsultationSwipeRefreshLayout = null;
    }
}
