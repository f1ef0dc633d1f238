/*
 * Connects the fields of PhoneDocListAdapter.ViewHolder to views. bind looks up each required view
 * in source by its numeric id and casts it into the field of the same name. unbind clears those
 * same fields. Each quoted description names the field, so a lookup or cast failure says which
 * field broke. Several ids match those used by the popular-department binder for the head image,
 * name, title, department, hospital, skills, help count, star icon and score views.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class PhoneDocListAdapter$ViewHolder$$ViewBinder<T extends PhoneDocListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Any view that cannot be found, or that cannot be cast to the field's type, makes the finder
     * throw. A layout that drops one of these ids therefore fails when the row is inflated, not
     * later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder,  T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131232094, "field 'mOnlineLayout'");
        // castView takes its return type from the target field, so changing a field's declared
        // type in the holder also changes the cast done here.
        target.mOnlineLayout = finder.castView(view, 2131232094, "field 'mOnlineLayout'");
        view = finder.findRequiredView(source, 2131232095, "field 'mOnlineTxt'");
        target.mOnlineTxt = finder.castView(view, 2131232095, "field 'mOnlineTxt'");
        view = finder.findRequiredView(source, 2131231214, "field 'mHeadImg'");
        target.mHeadImg = finder.castView(view, 2131231214, "field 'mHeadImg'");
        view = finder.findRequiredView(source, 2131232509, "field 'mSignFamilyCount'");
        target.mSignFamilyCount = finder.castView(view, 2131232509, "field 'mSignFamilyCount'");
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
        view = finder.findRequiredView(source, 2131231987, "field 'mMoneyText'");
        target.mMoneyText = finder.castView(view, 2131231987, "field 'mMoneyText'");
        // The view is cast into the TextView declared for mCallNowLayout, so the view behind this
        // id must be a TextView.
        view = finder.findRequiredView(source, 2131230975, "field 'mCallNowLayout'");
        target.mCallNowLayout = finder.castView(view, 2131230975, "field 'mCallNowLayout'");
        view = finder.findRequiredView(source, 2131231221, "field 'mMingxing'");
        target.mMingxing = finder.castView(view, 2131231221, "field 'mMingxing'");
        view = finder.findRequiredView(source, 2131232397, "field 'mScore'");
        target.mScore = finder.castView(view, 2131232397, "field 'mScore'");
        view = finder.findRequiredView(source, 2131232398, "field 'mScoreEnd'");
        target.mScoreEnd = finder.castView(view, 2131232398, "field 'mScoreEnd'");
    }


    /**
     * Sets every field assigned in bind back to null, so the holder keeps no view references. A
     * field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.mOnlineLayout = null;
        target.mOnlineTxt = null;
        target.mHeadImg = null;
        target.mSignFamilyCount = null;
        target.mDocNasme = null;
        target.mDocTitle = null;
        target.mDocDepartment = null;
        target.mHospitalLevel = null;
        target.mHospitalName = null;
        target.mGoodAt = null;
        target.mMoneyText = null;
        target.mCallNowLayout = null;
        target.mMingxing = null;
        target.mScore = null;
        target.mScoreEnd = null;
    }
}
