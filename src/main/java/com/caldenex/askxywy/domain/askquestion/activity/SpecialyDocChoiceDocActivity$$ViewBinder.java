/*
 * Looks up each view the activity uses by its fixed resource id in source and stores it in the
 * matching field of the target, and unbind sets those same eight fields back to null.
 * findRequiredView is given the field's name to report if the view is absent, and castView
 * converts the found View to the type the field declares.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import butterknife.ButterKnife;

public class SpecialyDocChoiceDocActivity$$ViewBinder<T extends SpecialyDocChoiceDocActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131232662, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, 2131232662, "field 'mTitleBar'");
        view = finder.findRequiredView(source, 2131231686, "field 'mIvCheckAlipay'");
        target.mIvCheckAlipay = finder.castView(view, 2131231686, "field 'mIvCheckAlipay'");
        view = finder.findRequiredView(source, 2131231371, "field 'mFreeLaout'");
        target.mFreeLaout = finder.castView(view, 2131231371, "field 'mFreeLaout'");
        view = finder.findRequiredView(source, 2131231207, "field 'mDocLV'");
        target.mDocLV = finder.castView(view, 2131231207, "field 'mDocLV'");
        // submitBtn is declared as a plain View, so the found view is assigned with no castView
        // step.
        view = finder.findRequiredView(source, 2131232566, "field 'submitBtn'");
        target.submitBtn = view;
        view = finder.findRequiredView(source, 2131232651, "field 'mTip'");
        target.mTip = finder.castView(view, 2131232651, "field 'mTip'");
        view = finder.findRequiredView(source, 2131232616, "field 'tipTv'");
        target.tipTv = finder.castView(view, 2131232616, "field 'tipTv'");
        view = finder.findRequiredView(source, 2131232240, "field 'mPullToRefresh'");
        target.mPullToRefresh = finder.castView(view, 2131232240, "field 'mPullToRefresh'");
    }

    /**
     * Sets to null every field bind assigned, so the activity keeps no views once unbound.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mIvCheckAlipay = null;
        target.mFreeLaout = null;
        target.mDocLV = null;
        target.submitBtn = null;
        target.mTip = null;
        target.tipTv = null;
        target.mPullToRefresh = null;
    }
}
