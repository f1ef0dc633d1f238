/*
 * Binds one doctor row: each of the fourteen ViewHolder fields is filled from the row view by a
 * fixed resource id, and unbind clears them all. The ViewHolder constructor reaches this class
 * through ButterKnife.bind(this, view), so it runs once per inflated row, and getView afterwards
 * only reads the fields.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import butterknife.ButterKnife;

public class SpecialyDocChoiceDocActivity$ViewHolder$$ViewBinder<T extends SpecialyDocChoiceDocActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for all fourteen lookups. Each pair first requires the view to
        // exist under source and then casts it to the field's declared type, so a row layout that
        // lacks an id or holds a different view type fails here, while the row is being built,
        // rather than later when getView sets text or images.
        View view;
        view = finder.findRequiredView(source, 2131231209, "field 'mName'");
        target.mName = finder.castView(view, 2131231209, "field 'mName'");
        view = finder.findRequiredView(source, 2131231212, "field 'mTitle'");
        target.mTitle = finder.castView(view, 2131231212, "field 'mTitle'");
        view = finder.findRequiredView(source, 2131233051, "field 'mDocLevel'");
        target.mDocLevel = finder.castView(view, 2131233051, "field 'mDocLevel'");
        view = finder.findRequiredView(source, 2131231489, "field 'mHosLevel'");
        target.mHosLevel = finder.castView(view, 2131231489, "field 'mHosLevel'");
        view = finder.findRequiredView(source, 2131231498, "field 'mHospitalName'");
        target.mHospitalName = finder.castView(view, 2131231498, "field 'mHospitalName'");
        view = finder.findRequiredView(source, 2131231202, "field 'mDepartName'");
        target.mDepartName = finder.castView(view, 2131231202, "field 'mDepartName'");
        view = finder.findRequiredView(source, 2131231379, "field 'mGoodAt'");
        target.mGoodAt = finder.castView(view, 2131231379, "field 'mGoodAt'");
        view = finder.findRequiredView(source, 2131231987, "field 'mNowPrice'");
        target.mNowPrice = finder.castView(view, 2131231987, "field 'mNowPrice'");
        view = finder.findRequiredView(source, 2131232509, "field 'mShopCount'");
        target.mShopCount = finder.castView(view, 2131232509, "field 'mShopCount'");
        view = finder.findRequiredView(source, 2131231012, "field 'checkImg'");
        target.checkImg = finder.castView(view, 2131231012, "field 'checkImg'");
        // head is an ImageView that getView fills from the doctor's photo url or with a default
        // drawable.
        view = finder.findRequiredView(source, 2131231214, "field 'head'");
        target.head = finder.castView(view, 2131231214, "field 'head'");
        view = finder.findRequiredView(source, 2131231221, "field 'mMingxing'");
        target.mMingxing = finder.castView(view, 2131231221, "field 'mMingxing'");
        view = finder.findRequiredView(source, 2131232397, "field 'mScore'");
        target.mScore = finder.castView(view, 2131232397, "field 'mScore'");
        view = finder.findRequiredView(source, 2131232399, "field 'mScoreLayout'");
        target.mScoreLayout = finder.castView(view, 2131232399, "field 'mScoreLayout'");
    }

    /**
     * Clears the fields in the same order bind set them; after this the holder's views are null
     * until bound again.
     */
    @Override
    public void unbind(T target) {
        target.mName = null;
        target.mTitle = null;
        target.mDocLevel = null;
        target.mHosLevel = null;
        target.mHospitalName = null;
        target.mDepartName = null;
        target.mGoodAt = null;
        target.mNowPrice = null;
        target.mShopCount = null;
        target.checkImg = null;
        target.head = null;
        target.mMingxing = null;
        target.mScore = null;
        target.mScoreLayout = null;
    }
}
