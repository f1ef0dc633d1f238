/*
 * Lets the user rate a reward answer and submit the rating. start passes the question, doctor and
 * record ids as extras and opens this screen for a result. onCreate wires the title bar's submit
 * button and the five rating CheckBoxes to their listener objects, then finishes at once if any of
 * the three ids is empty. submitEvaluation sends the trimmed comment, the rating string and the
 * three ids through XywyApiRequests.evaluateDoctor, and refuses while rating is empty.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

/**
 * 进行评价
 */
public class RewardEvaluateActivity extends BaseActivity {

    @Bind(R.id.titlebar_timed_promotions)
    TitleViewWithBack mTitlebarTimedPromotions;
    @Bind(R.id.m_cb1)
    CheckBox mCb1;
    @Bind(R.id.m_cb2)
    CheckBox mCb2;
    @Bind(R.id.m_cb3)
    CheckBox mCb3;
    @Bind(R.id.m_cb4)
    CheckBox mCb4;
    @Bind(R.id.m_cb5)
    CheckBox mCb5;
    @Bind(R.id.m_content)
    NoMenuEditText mContent;

    private String questionId;
    private String doctorId;
    private String recordId;
    private ResponseCallback submitCallback;

    private CompoundButton.OnCheckedChangeListener ratingListener;
    /**
     * Package-visible, like rating below. rating starts empty, and submitEvaluation treats an
     * empty rating as no choice made.
     */
    CompoundButton selectedRatingBox = null; // 记录当前选中的评分框
    String rating = "";

    private void initViews() {

        mTitlebarTimedPromotions.setRightBtnText("提交");
        mTitlebarTimedPromotions.setRightBtnVisibility(View.VISIBLE);
        mTitlebarTimedPromotions.setTitleText("评价");

        mTitlebarTimedPromotions.setRightButtonListener(new RewardEvaluateSubmitListener(this));
        ratingListener = new RewardEvaluateCheckListener(this);

        // One listener instance is shared by all five boxes.
        mCb1.setOnCheckedChangeListener(ratingListener);
        mCb2.setOnCheckedChangeListener(ratingListener);
        mCb3.setOnCheckedChangeListener(ratingListener);
        mCb4.setOnCheckedChangeListener(ratingListener);
        mCb5.setOnCheckedChangeListener(ratingListener);
    }

    /**
     * 提交评价
     */
    final void submitEvaluation() {
        // Only the rating is required; the comment may be empty after trimming and is then sent as
        // an empty string.
        if (TextUtils.isEmpty(rating)) {
            IconToastUtils.showLongToast(this, "请选择满意度");
            return;
        }
        // Created once and reused for later submits.
        if (null == submitCallback) {
            submitCallback = new RewardEvaluateResponseListener(this);
        }
        XywyApiRequests.evaluateDoctor(mContent.getText().toString().trim(), rating, doctorId, recordId, questionId, submitCallback, DatabaseRequestType.JZdocCommit);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activivty_reward_evaluate);
        ButterKnife.bind(this);

        // Views are wired before the extras are checked, so even a screen that is about to finish
        // has its listeners set.
        initViews();

        Intent intent = getIntent();
        questionId = (String) intent.getExtras().get("qid");
        doctorId = (String) intent.getExtras().get("did");
        recordId = (String) intent.getExtras().get("rid");
        // finish does not end onCreate, but nothing follows this check, so the screen simply
        // closes after the toast.
        if (TextUtils.isEmpty(questionId) || TextUtils.isEmpty(doctorId) || TextUtils.isEmpty(recordId)) {
            IconToastUtils.showLongToast(RewardEvaluateActivity.this, "参数不能为空");
            finish();
        }
    }

    @Override
    public void setStatistical() {
        statistical = "p_askquestion_answer_pj";
    }

    /**
     * The extras are stored by key, so this parameter order of question, record, doctor does not
     * have to match the order of the puts. Request code 0 is what the caller receives in
     * onActivityResult.
     */
    public static void start(Activity context, String questionId, String recordId, String doctorId) {
        Intent intent = new Intent();
        intent.putExtra("qid", questionId);
        intent.putExtra("did", doctorId);
        intent.putExtra("rid", recordId);
        intent.setClass(context, RewardEvaluateActivity.class);
        context.startActivityForResult(intent,0);
    }
}
