/*
 * Copies the four views of a DoctorSearchActivity from an inflated layout into its fields, and
 * clears them again. bind finds each required id and casts it to the field's type, failing with
 * the quoted description if a view is absent or has the wrong type. unbind nulls the same four
 * fields so the activity keeps no view references.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

public class DoctorSearchActivity$$ViewBinder<T extends com.caldenex.askxywy.activities.DoctorSearchActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, 2131231863, "field 'mMainView'");
        target.mMainView = finder.castView(view, 2131231863, "field 'mMainView'");
        view = finder.findRequiredView(source, 2131232411, "field 'mSearchTv'");
        target.mSearchTv = finder.castView(view, 2131232411, "field 'mSearchTv'");
        view = finder.findRequiredView(source, 2131232410, "field 'mSearch'");
        target.mSearch = finder.castView(view, 2131232410, "field 'mSearch'");
        view = finder.findRequiredView(source, 2131230978, "field 'mCancelBtn'");
        target.mCancelBtn = finder.castView(view, 2131230978, "field 'mCancelBtn'");
    }

    @Override
    public void unbind(T target) {
        target.mMainView = null;
        target.mSearchTv = null;
        target.mSearch = null;
        target.mCancelBtn = null;
    }
}
