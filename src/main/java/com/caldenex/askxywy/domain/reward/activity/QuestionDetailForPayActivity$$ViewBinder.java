/*
 * Copies the views of QuestionDetailForPayActivity's layout into that activity's @Bind fields, and
 * clears them again. bind looks up each id in source through the ButterKnife finder and casts the
 * view to the declared type of its field, twenty-two fields in all. unbind sets the same fields
 * back to null. The ids and field names here must match the @Bind annotations on the activity,
 * because nothing is read at runtime beyond these fixed pairs.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class QuestionDetailForPayActivity$$ViewBinder<T extends QuestionDetailForPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails with an error naming the quoted field if
   * the id is absent from source. castView fails with the same description if the view found is of
   * another class. A layout missing any one of these ids therefore stops binding at that field,
   * and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only in the failure message, so it must name the field being filled
    // here.
    view = finder.findRequiredView(source, R.id.titlebar_timed_promotions, "field 'mTitlebarTimedPromotions'");
    target.mTitlebarTimedPromotions = finder.castView(view, R.id.titlebar_timed_promotions, "field 'mTitlebarTimedPromotions'");
    view = finder.findRequiredView(source, R.id.m_money_tv, "field 'mMoneyTv'");
    target.mMoneyTv = finder.castView(view, R.id.m_money_tv, "field 'mMoneyTv'");
    view = finder.findRequiredView(source, R.id.m_time_tv, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.m_time_tv, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.m_order_num, "field 'mOrderNum'");
    target.mOrderNum = finder.castView(view, R.id.m_order_num, "field 'mOrderNum'");
    view = finder.findRequiredView(source, R.id.m_title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.m_title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.m_content_tv, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.m_content_tv, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.m_sxpend_tv, "field 'mSxpendTv'");
    target.mSxpendTv = finder.castView(view, R.id.m_sxpend_tv, "field 'mSxpendTv'");
    view = finder.findRequiredView(source, R.id.m_pay_type_img, "field 'mPayTypeImg'");
    target.mPayTypeImg = finder.castView(view, R.id.m_pay_type_img, "field 'mPayTypeImg'");
    view = finder.findRequiredView(source, R.id.m_money_confir_tv, "field 'mMoneyConfirTv'");
    target.mMoneyConfirTv = finder.castView(view, R.id.m_money_confir_tv, "field 'mMoneyConfirTv'");
    view = finder.findRequiredView(source, R.id.m_pay_tv, "field 'mPayTv'");
    target.mPayTv = finder.castView(view, R.id.m_pay_tv, "field 'mPayTv'");
    view = finder.findRequiredView(source, R.id.pay_logo, "field 'payLogo'");
    target.payLogo = finder.castView(view, R.id.pay_logo, "field 'payLogo'");
    view = finder.findRequiredView(source, R.id.pay_type_text, "field 'payTypeText'");
    target.payTypeText = finder.castView(view, R.id.pay_type_text, "field 'payTypeText'");
    view = finder.findRequiredView(source, R.id.m_alipay_logo, "field 'mAlipayLogo'");
    target.mAlipayLogo = finder.castView(view, R.id.m_alipay_logo, "field 'mAlipayLogo'");
    view = finder.findRequiredView(source, R.id.m_alipay_type_text, "field 'mAlipayTypeText'");
    target.mAlipayTypeText = finder.castView(view, R.id.m_alipay_type_text, "field 'mAlipayTypeText'");
    // mAliPayTypeLogo is the view the activity listens on to pick Alipay. It is a different view
    // from mAlipayLogo two lookups earlier, although the names are close.
    view = finder.findRequiredView(source, R.id.m_aliPay_type_logo, "field 'mAliPayTypeLogo'");
    target.mAliPayTypeLogo = finder.castView(view, R.id.m_aliPay_type_logo, "field 'mAliPayTypeLogo'");
    view = finder.findRequiredView(source, R.id.m_doc_head, "field 'mDocHead'");
    target.mDocHead = finder.castView(view, R.id.m_doc_head, "field 'mDocHead'");
    view = finder.findRequiredView(source, R.id.m_doc_name, "field 'mDocName'");
    target.mDocName = finder.castView(view, R.id.m_doc_name, "field 'mDocName'");
    view = finder.findRequiredView(source, R.id.m_doc_job, "field 'mDocJob'");
    target.mDocJob = finder.castView(view, R.id.m_doc_job, "field 'mDocJob'");
    view = finder.findRequiredView(source, R.id.m_doc_hospital, "field 'mDocHospital'");
    target.mDocHospital = finder.castView(view, R.id.m_doc_hospital, "field 'mDocHospital'");
    view = finder.findRequiredView(source, R.id.m_hos_level, "field 'mHosLevel'");
    target.mHosLevel = finder.castView(view, R.id.m_hos_level, "field 'mHosLevel'");
    view = finder.findRequiredView(source, R.id.doc_subject, "field 'docSubject'");
    target.docSubject = finder.castView(view, R.id.doc_subject, "field 'docSubject'");
    // The doctor block container is looked up last; the activity changes only its visibility, not
    // its children.
    view = finder.findRequiredView(source, R.id.m_doc_info_layout, "field 'mDocInfoLayout'");
    target.mDocInfoLayout = finder.castView(view, R.id.m_doc_info_layout, "field 'mDocInfoLayout'");
  }

  /**
   * Drops every reference that bind set so the views can be released. Any later read of these
   * fields on the target sees null.
   */
  @Override public void unbind(T target) {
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
