/*
 * Connects the fields of PopularDepartmentListAdapter.ViewHolder to views. bind looks up each
 * required view in source by its numeric id, casts it into the field of the same name and fails if
 * the view is missing or has the wrong type. unbind sets every field it assigned back to null.
 * Each quoted description names the field in any error. The holder's callNow field is not handled
 * here, because the holder looks it up itself after binding.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class PopularDepartmentListAdapter$ViewHolder$$ViewBinder<T extends PopularDepartmentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * The order of lookups does not matter, but a view that cannot be found makes the finder throw
     * at once. Binding stops there, and later fields stay unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder,  T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131231214, "field 'mHeadImg'");
        target.mHeadImg = finder.castView(view, 2131231214, "field 'mHeadImg'");
        view = finder.findRequiredView(source, 2131231210, "field 'mDocNasme'");
        target.mDocNasme = finder.castView(view, 2131231210, "field 'mDocNasme'");
        view = finder.findRequiredView(source, 2131231212, "field 'mDocTitle'");
        target.mDocTitle = finder.castView(view, 2131231212, "field 'mDocTitle'");
        view = finder.findRequiredView(source, 2131231202, "field 'mDocDepartment'");
        target.mDocDepartment = finder.castView(view, 2131231202, "field 'mDocDepartment'");
        view = finder.findRequiredView(source, 2131231497, "field 'mHospitalLevel'");
        target.mHospitalLevel = finder.castView(view, 2131231497, "field 'mHospitalLevel'");
        view = finder.findRequiredView(source, 2131231498, "field 'mHospitalName'");
        target.mHospitalName = finder.castView(view, 2131231498, "field 'mHospitalName'");
        view = finder.findRequiredView(source, 2131231379, "field 'mGoodAt'");
        target.mGoodAt = finder.castView(view, 2131231379, "field 'mGoodAt'");
        view = finder.findRequiredView(source, 2131231724, "field 'mPrice'");
        target.mPrice = finder.castView(view, 2131231724, "field 'mPrice'");
        view = finder.findRequiredView(source, 2131231726, "field 'mPrice1'");
        target.mPrice1 = finder.castView(view, 2131231726, "field 'mPrice1'");
        view = finder.findRequiredView(source, 2131233052, "field 'mExpert'");
        target.mExpert = finder.castView(view, 2131233052, "field 'mExpert'");
        // This id is cast into a RelativeLayout field, so the layout must keep a RelativeLayout
        // under it for the cast to succeed.
        view = finder.findRequiredView(source, 2131232380, "field 'rl_signFamilyCount_call_now'");
        target.rl_signFamilyCount_call_now = finder.castView(view, 2131232380, "field 'rl_signFamilyCount_call_now'");
        // Uses the same id that the phone doctor list binder assigns to mSignFamilyCount. Here it
        // holds the purchase count text.
        view = finder.findRequiredView(source, 2131232509, "field 'mHelp'");
        target.mHelp = finder.castView(view, 2131232509, "field 'mHelp'");
        view = finder.findRequiredView(source, 2131231221, "field 'mMingxing'");
        target.mMingxing = finder.castView(view, 2131231221, "field 'mMingxing'");
        view = finder.findRequiredView(source, 2131232397, "field 'mScore'");
        target.mScore = finder.castView(view, 2131232397, "field 'mScore'");
        view = finder.findRequiredView(source, 2131232398, "field 'mScoreEnd'");
        target.mScoreEnd = finder.castView(view, 2131232398, "field 'mScoreEnd'");
    }


    /**
     * Clears exactly the fields assigned in bind, so a field added to one method needs a matching
     * line in the other.
     */
    @Override
    public void unbind(T target) {
        target.mHeadImg = null;
        target.mDocNasme = null;
        target.mDocTitle = null;
        target.mDocDepartment = null;
        target.mHospitalLevel = null;
        target.mHospitalName = null;
        target.mGoodAt = null;
        target.mPrice = null;
        target.mPrice1 = null;
        target.mExpert = null;
        target.rl_signFamilyCount_call_now = null;
        target.mHelp = null;
        target.mMingxing = null;
        target.mScore = null;
        target.mScoreEnd = null;
    }
}
