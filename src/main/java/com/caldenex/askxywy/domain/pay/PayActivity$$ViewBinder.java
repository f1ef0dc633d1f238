/*
 * Connects the payment screen's fields to the views in its layout. bind looks up each required
 * view by its resource id in the source, casts it to the field's type and stores it on the target.
 * unbind sets the same eleven fields back to null, so the target no longer holds the views.
 */
package com.caldenex.askxywy.domain.pay;

import android.view.View;

import butterknife.ButterKnife;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error ButterKnife raises when a required view is
        // missing from the layout.
        view = finder.findRequiredView(source, 2131232662, "field 'mTitleBar'");
        // castView converts the found view to the declared type of mTitleBar, and each following
        // pair of lines repeats this pattern for the next field.
        target.mTitleBar = finder.castView(view, 2131232662, "field 'mTitleBar'");
        view = finder.findRequiredView(source, 2131232846, "field 'mTvMoney'");
        target.mTvMoney = finder.castView(view, 2131232846, "field 'mTvMoney'");
        view = finder.findRequiredView(source, 2131231722, "field 'mIvWeixin'");
        target.mIvWeixin = finder.castView(view, 2131231722, "field 'mIvWeixin'");
        view = finder.findRequiredView(source, 2131232923, "field 'mTvWeixin'");
        target.mTvWeixin = finder.castView(view, 2131232923, "field 'mTvWeixin'");
        view = finder.findRequiredView(source, 2131231687, "field 'mIvCheckWechat'");
        target.mIvCheckWechat = finder.castView(view, 2131231687, "field 'mIvCheckWechat'");
        view = finder.findRequiredView(source, 2131232383, "field 'mRlWechat'");
        target.mRlWechat = finder.castView(view, 2131232383, "field 'mRlWechat'");
        view = finder.findRequiredView(source, 2131231680, "field 'mIvAlipay'");
        target.mIvAlipay = finder.castView(view, 2131231680, "field 'mIvAlipay'");
        view = finder.findRequiredView(source, 2131232739, "field 'mTvAlipay'");
        target.mTvAlipay = finder.castView(view, 2131232739, "field 'mTvAlipay'");
        view = finder.findRequiredView(source, 2131231686, "field 'mIvCheckAlipay'");
        target.mIvCheckAlipay = finder.castView(view, 2131231686, "field 'mIvCheckAlipay'");
        view = finder.findRequiredView(source, 2131232766, "field 'mTvCommit'");
        target.mTvCommit = finder.castView(view, 2131232766, "field 'mTvCommit'");
        view = finder.findRequiredView(source, 2131230939, "field 'mBtnCommit'");
        target.mBtnCommit = finder.castView(view, 2131230939, "field 'mBtnCommit'");
    }

    /**
     * Must clear every field that bind sets, so a field added to bind has to be added here too.
     */
    @Override public void unbind(T target) {
        target.mTitleBar = null;
        target.mTvMoney = null;
        target.mIvWeixin = null;
        target.mTvWeixin = null;
        target.mIvCheckWechat = null;
        target.mRlWechat = null;
        target.mIvAlipay = null;
        target.mTvAlipay = null;
        target.mIvCheckAlipay = null;
        target.mTvCommit = null;
        target.mBtnCommit = null;
    }
}
