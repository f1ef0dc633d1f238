/*
 * Fills AskDetailActivity's views when question detail data arrives. It takes the question and
 * answer parts from an AskDetailModel and has the activity apply the question's status flags. It
 * then sets the reward amount and the accept, thank and comment buttons, and rebuilds the
 * follow-up list. Doctor details and counts come from the activity's answerBean, not from the
 * reply, so answerBean must already be set. Because the follow-up list is cleared first, the page
 * can be loaded again safely.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.reward.model.AskDetailModel;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import app.image.ImageLoaderHelper;

import java.util.List;

class AskDetailLoadListener implements ResponseCallback {

    final AskDetailActivity activity;

    AskDetailLoadListener(AskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        // This is called before the check, so it runs whether or not the reply passes.
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, baseData, true)) {
            AskDetailModel entity = ((AskDetailModel) baseData.getData());
            AskDetailModel.DataEntity.QuestionEntity question = entity.getData().getQuestion();
            AskDetailModel.DataEntity.AnswerEntity answerEntity = entity.getData().getAnswer();
            // This runs before flagBit2 is read below, so that test sees the state this call
            // leaves for the current question.
            activity.applyStatusFlags(question);

            // Question type "1" hides both the amount and the accept button. Every other type
            // shows the amount, and type "3" also hides the accept button.
            if ("1".equals(question.getQ_type())) {
                activity.mGive.setVisibility(View.GONE);
                activity.mAcceptTv.setVisibility(View.GONE);
            } else {
                if ("3".equals(question.getQ_type())) {
                    activity.mAcceptTv.setVisibility(View.GONE);
                }
                // pendingText is what AskDetailPayConfirmListener later passes to disMoney. For
                // example, a give of "50" is shown as ¥50.
                activity.pendingText = question.getGive();
                activity.mGive.setText("¥" + activity.pendingText);
                activity.mGive.setVisibility(View.VISIBLE);
                if (activity.flagBit2) {        //  已采纳，不可采纳。隐藏按钮
                    activity.mAcceptTv.setVisibility(View.GONE);
                } else {
                    // This resets the button to its clickable, unaccepted style, undoing what
                    // AskDetailAcceptListener sets on success.
                    activity.mAcceptTv.setClickable(true);
                    activity.mAcceptTv.setTextColor(activity.getResources().getColor(R.color.doctor_item_bg2));
                    Drawable setDrawable = activity.getResources().getDrawable(R.drawable.qa_accept);
                    setDrawable.setBounds(0, 0, setDrawable.getMinimumWidth(), setDrawable.getMinimumHeight());
                    activity.mAcceptTv.setCompoundDrawables(null, setDrawable, null, null);
                }
            }
            // An is_xs of 1 shows the acquire-money icon. Every other value hides it, so a reload
            // never leaves it showing by mistake.
            if (activity.answerBean.getIs_xs() == 1) {
                activity.mIvAcquireMoney.setVisibility(View.VISIBLE);
            } else {
                activity.mIvAcquireMoney.setVisibility(View.GONE);
            }
            activity.mTitle.setText(question.getTitle());
            activity.mTvAskTime.setText(question.getNntime());
            activity.mTvDoctorName.setText(activity.answerBean.getRealname());
            activity.mTvDoctorLevel.setText(activity.answerBean.getJob());
            activity.mTvUseful.setText("有用(" + CommonUtil.formatCountFromString(activity.answerBean.getThanks()) + ")");
            // mTvAskNum and mAppendNum show the same getZws count, both passed through
            // formatCountFromString.
            activity.mTvAskNum.setText("追问(" + CommonUtil.formatCountFromString(activity.answerBean.getZws()) + ")");
            activity.mAppendNum.setText("追问(" + CommonUtil.formatCountFromString(activity.answerBean.getZws()) + ")");
            activity.mTvQuestionSuggest.setText(activity.answerBean.getContent());
            ImageLoaderHelper.getInstance().display(activity.answerBean.getPhoto(), activity.mDoctorHead);

            // One Drawable variable is reused for the thank and comment icons. Each icon is loaded
            // fresh and given its minimum-size bounds before setCompoundDrawables.
            Drawable setDrawable;
            if (answerEntity.getIs_thank() == 0) {  // 未感谢，可感谢
                activity.mAgreeTv.setTextColor(activity.getResources().getColor(R.color.doctor_item_bg2));
                setDrawable = activity.getResources().getDrawable(R.drawable.qa_agree);
                setDrawable.setBounds(0, 0, setDrawable.getMinimumWidth(), setDrawable.getMinimumHeight());
                activity.mAgreeTv.setCompoundDrawables(null, setDrawable, null, null);
            } else {    //    0：未感谢,1：已感谢
                setDrawable = activity.getResources().getDrawable(R.drawable.ic_topic_details_agree_down);
                setDrawable.setBounds(0, 0, setDrawable.getMinimumWidth(), setDrawable.getMinimumHeight());
                activity.mAgreeTv.setTextColor(activity.getResources().getColor(R.color.button_content_bg));
                activity.mAgreeTv.setCompoundDrawables(null, setDrawable, null, null);
            }

            // An is_pj of 0 leaves the comment button clickable in its normal color. Any other
            // value disables it and sets the evaluated label.
            if (answerEntity.getIs_pj() == 0) { // 未评价，可评价
                activity.mCommentTv.setTextColor(activity.getResources().getColor(R.color.doctor_item_bg2));
                setDrawable = activity.getResources().getDrawable(R.drawable.qa_comment);
                setDrawable.setBounds(0, 0, setDrawable.getMinimumWidth(), setDrawable.getMinimumHeight());
                activity.mCommentTv.setCompoundDrawables(null, setDrawable, null, null);
                activity.mCommentTv.setClickable(true);
            } else {    // 已评价，不可评价
                setDrawable = activity.getResources().getDrawable(R.drawable.ic_topic_praise_down);
                setDrawable.setBounds(0, 0, setDrawable.getMinimumWidth(), setDrawable.getMinimumHeight());
                activity.mCommentTv.setTextColor(activity.getResources().getColor(R.color.button_content_bg));
                activity.mCommentTv.setCompoundDrawables(null, setDrawable, null, null);
                activity.mCommentTv.setClickable(false);
                activity.mCommentTv.setText("已评价");
            }

            // An is_zw of 0 hides the follow-up button and container. Clearing noAppend's movement
            // method stops clickable spans in its text from reacting to taps.
            if (answerEntity.getIs_zw() == 0) {
                activity.mAppednTv.setVisibility(View.GONE);
                activity.mAppendContainer.setVisibility(View.GONE);
                activity.noAppend.setMovementMethod(null);
            }
            List<AskDetailModel.DataEntity.AnswerEntity.ZDataEntity> mZDataEntity = answerEntity.getZ_data();
            // Old rows are removed first, so reloads such as the one AskDetailAgreeListener starts
            // do not stack duplicate entries.
            activity.mAppendLv.removeAllViews();
            for (AskDetailModel.DataEntity.AnswerEntity.ZDataEntity zDataEntity : mZDataEntity) {
                // The list is made visible only inside the loop. With no entries, its visibility
                // is left unchanged.
                activity.mAppendLv.setVisibility(View.VISIBLE);
                // With a null parent, the inflated row's root layout params are not resolved
                // against mAppendLv.
                View contentView = activity.getLayoutInflater().inflate(R.layout.item_ask_detail_append, null);
                AskDetailActivity.AskAppendViewHolder appendViewHolder = new AskDetailActivity.AskAppendViewHolder(contentView);
                // The eight leading spaces indent the first line of the content.
                appendViewHolder.mContent.setText("        " + zDataEntity.getZ_content());
                appendViewHolder.mTime.setText(zDataEntity.getZz_intime());
                String displayName = zDataEntity.getZ_name();
                // A q_ts of 1 shows ic_qa_docter and masks the name to its first character plus
                // two asterisks, so "Wang" becomes "W**". A one-character name is kept as it is.
                if (1 == zDataEntity.getQ_ts()) {
                    appendViewHolder.mLogo.setImageResource(R.drawable.ic_qa_docter);
                    if (displayName.length() > 1)
                        displayName = displayName.charAt(0) + "**";
                }
                // A q_ts of 2 shows logo_avatar and keeps the full name. Any other value keeps the
                // row layout's own logo and the unmasked name.
                if (2 == zDataEntity.getQ_ts()) {
                    appendViewHolder.mLogo.setImageResource(R.drawable.logo_avatar);
                }
                appendViewHolder.mName.setText(displayName);
                activity.mAppendLv.addView(contentView);
            }
        }
    }
}
