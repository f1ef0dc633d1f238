/*
 * Fills the view fields of QuestionDetailForPayActivityNew from a layout and clears them again.
 * bind asks the ButterKnife finder for each required view by integer id in the given source, casts
 * it to the field's type and assigns it. unbind sets the same fields back to null. The ids and
 * field names here must stay in step with the @Bind annotations on the activity's fields.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.oauth.widget.title.TitleViewWithBack;

/**
 * T is bounded by the activity class so the package-private fields can be written directly. This
 * class sits in the same package for that reason.
 */
public class QuestionDetailForPayActivityNew$$ViewBinder<T extends QuestionDetailForPayActivityNew> implements ButterKnife.ViewBinder<T> {

    /**
     * The activity calls this through ButterKnife.bind(this) in onCreate, after setContentView, so
     * the views already exist. The quoted text names the field in the error a required lookup
     * reports when its view is absent. The assignment order has no effect.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The title bar field; the activity sets its title and hides its right button right after
        // binding.
        target.mTitlebarTimedPromotions = (TitleViewWithBack) finder.castView((View) finder.findRequiredView(source, 2131232691, "field 'mTitlebarTimedPromotions'"), 2131232691, "field 'mTitlebarTimedPromotions'");
        target.mMoneyTv = (TextView) finder.castView((View) finder.findRequiredView(source, 2131231980, "field 'mMoneyTv'"), 2131231980, "field 'mMoneyTv'");
        target.mTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, 2131232649, "field 'mTimeTv'"), 2131232649, "field 'mTimeTv'");
        target.mOrderNum = (TextView) finder.castView((View) finder.findRequiredView(source, 2131232096, "field 'mOrderNum'"), 2131232096, "field 'mOrderNum'");
        target.mTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, 2131232659, "field 'mTitleTv'"), 2131232659, "field 'mTitleTv'");
        target.mContentTv = (TextView) finder.castView((View) finder.findRequiredView(source, 2131231095, "field 'mContentTv'"), 2131231095, "field 'mContentTv'");
        target.mSxpendTv = (TextView) finder.castView((View) finder.findRequiredView(source, 2131232578, "field 'mSxpendTv'"), 2131232578, "field 'mSxpendTv'");
        // The WeChat selection icon, which the activity later uses as a click target and redraws
        // in selectPayType.
        target.mPayTypeImg = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131232149, "field 'mPayTypeImg'"), 2131232149, "field 'mPayTypeImg'");
        target.mMoneyConfirTv = (TextView) finder.castView((View) finder.findRequiredView(source, 2131231979, "field 'mMoneyConfirTv'"), 2131231979, "field 'mMoneyConfirTv'");
        // The pay button; its click listener is attached only in bindDetailPage.
        target.mPayTv = (TextView) finder.castView((View) finder.findRequiredView(source, 2131232145, "field 'mPayTv'"), 2131232145, "field 'mPayTv'");
        target.payLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131232144, "field 'payLogo'"), 2131232144, "field 'payLogo'");
        target.payTypeText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131232146, "field 'payTypeText'"), 2131232146, "field 'payTypeText'");
        // The next three views form the Alipay row, and only the last of them gets a click
        // listener in the activity.
        target.mAlipayLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131230812, "field 'mAlipayLogo'"), 2131230812, "field 'mAlipayLogo'");
        target.mAlipayTypeText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131230813, "field 'mAlipayTypeText'"), 2131230813, "field 'mAlipayTypeText'");
        target.mAliPayTypeLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131230809, "field 'mAliPayTypeLogo'"), 2131230809, "field 'mAliPayTypeLogo'");
        // From here to the end of bind, the views belong to the doctor card, which bindDetailPage
        // makes visible and fills.
        target.mDocHead = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131231203, "field 'mDocHead'"), 2131231203, "field 'mDocHead'");
        target.mDocName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131231209, "field 'mDocName'"), 2131231209, "field 'mDocName'");
        target.mDocJob = (TextView) finder.castView((View) finder.findRequiredView(source, 2131231206, "field 'mDocJob'"), 2131231206, "field 'mDocJob'");
        target.mDocHospital = (TextView) finder.castView((View) finder.findRequiredView(source, 2131231204, "field 'mDocHospital'"), 2131231204, "field 'mDocHospital'");
        target.mHosLevel = (TextView) finder.castView((View) finder.findRequiredView(source, 2131231489, "field 'mHosLevel'"), 2131231489, "field 'mHosLevel'");
        target.docSubject = (TextView) finder.castView((View) finder.findRequiredView(source, 2131231211, "field 'docSubject'"), 2131231211, "field 'docSubject'");
        // The doctor card container, forced visible in bindDetailPage.
        target.mDocInfoLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131231205, "field 'mDocInfoLayout'"), 2131231205, "field 'mDocInfoLayout'");
    }

    /**
     * Clears all 22 fields assigned in bind, so a view left after unbinding is null rather than a
     * stale reference. Any field added to bind needs its matching line here.
     */
    @Override
    public void unbind(T target) {
        target.mTitlebarTimedPromotions = null;
        target.mMoneyTv = null;
        target.mTimeTv = null;
        target.mOrderNum = null;
        target.mTitleTv = null;
        target.mContentTv = null;
        target.mSxpendTv = null;
        target.mPayTypeImg = null;
        target.mMoneyConfirTv = null;
        target.mPayTv = null;
        target.payLogo = null;
        target.payTypeText = null;
        target.mAlipayLogo = null;
        target.mAlipayTypeText = null;
        target.mAliPayTypeLogo = null;
        target.mDocHead = null;
        target.mDocName = null;
        target.mDocJob = null;
        target.mDocHospital = null;
        target.mHosLevel = null;
        target.docSubject = null;
        target.mDocInfoLayout = null;
    }
}
