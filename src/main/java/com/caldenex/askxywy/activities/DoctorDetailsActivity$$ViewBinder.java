/*
 * Copies views from an inflated layout into the fields of a DoctorDetailsActivity, and clears them
 * again. bind runs a find-then-cast pair for each of the fourteen fields. unbind sets the same
 * fourteen fields back to null, so a field added to one method needs a matching line in the other.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

public class DoctorDetailsActivity$$ViewBinder<T extends com.caldenex.askxywy.activities.DoctorDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two calls. findRequiredView looks the id up in source and fails with the
     * quoted field description if nothing is found. castView then converts the View to the field's
     * declared type, using the same id and description in its error. Every view is required, so
     * one absent or wrongly typed view stops the method before the remaining fields are assigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        // One local is reused for every lookup; it only carries the found view into the castView
        // call that follows.
        View view;
        view = finder.findRequiredView(source, 2131232622, "field 'textTitle'");
        target.textTitle = finder.castView(view, 2131232622, "field 'textTitle'");
        view = finder.findRequiredView(source, 2131232837, "field 'tvLeft'");
        target.tvLeft = finder.castView(view, 2131232837, "field 'tvLeft'");
        view = finder.findRequiredView(source, 2131230970, "field 'buttonBackward'");
        target.buttonBackward = finder.castView(view, 2131230970, "field 'buttonBackward'");
        view = finder.findRequiredView(source, 2131231695, "field 'ivDoctorHead'");
        target.ivDoctorHead = finder.castView(view, 2131231695, "field 'ivDoctorHead'");
        view = finder.findRequiredView(source, 2131232797, "field 'tvDoctorName'");
        target.tvDoctorName = finder.castView(view, 2131232797, "field 'tvDoctorName'");
        view = finder.findRequiredView(source, 2131232605, "field 'tbDoctorStar'");
        target.tbDoctorStar = finder.castView(view, 2131232605, "field 'tbDoctorStar'");
        view = finder.findRequiredView(source, 2131232796, "field 'tvDoctorLevel'");
        target.tvDoctorLevel = finder.castView(view, 2131232796, "field 'tvDoctorLevel'");
        view = finder.findRequiredView(source, 2131232792, "field 'tvDoctorDepartment'");
        target.tvDoctorDepartment = finder.castView(view, 2131232792, "field 'tvDoctorDepartment'");
        view = finder.findRequiredView(source, 2131232824, "field 'tvHospitalLevel'");
        target.tvHospitalLevel = finder.castView(view, 2131232824, "field 'tvHospitalLevel'");
        view = finder.findRequiredView(source, 2131232825, "field 'tvHospitalName'");
        target.tvHospitalName = finder.castView(view, 2131232825, "field 'tvHospitalName'");
        view = finder.findRequiredView(source, 2131232801, "field 'tvDoctorSpecial'");
        target.tvDoctorSpecial = finder.castView(view, 2131232801, "field 'tvDoctorSpecial'");
        view = finder.findRequiredView(source, 2131232800, "field 'tvDoctorShortinfo'");
        target.tvDoctorShortinfo = finder.castView(view, 2131232800, "field 'tvDoctorShortinfo'");
        view = finder.findRequiredView(source, 2131232794, "field 'tvDoctorHonor'");
        target.tvDoctorHonor = finder.castView(view, 2131232794, "field 'tvDoctorHonor'");
        view = finder.findRequiredView(source, 2131231820, "field 'llHonnor'");
        target.llHonnor = finder.castView(view, 2131231820, "field 'llHonnor'");
    }

    /**
     * Dropping every reference lets the views be released after unbinding. From then on each of
     * these fields is null, so the activity must not use them.
     */
    @Override
    public void unbind(T target) {
        target.textTitle = null;
        target.tvLeft = null;
        target.buttonBackward = null;
        target.ivDoctorHead = null;
        target.tvDoctorName = null;
        target.tbDoctorStar = null;
        target.tvDoctorLevel = null;
        target.tvDoctorDepartment = null;
        target.tvHospitalLevel = null;
        target.tvHospitalName = null;
        target.tvDoctorSpecial = null;
        target.tvDoctorShortinfo = null;
        target.tvDoctorHonor = null;
        target.llHonnor = null;
    }
}
