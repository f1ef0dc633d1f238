/*
 * Shows one doctor's answer to a question and lets the asker agree with it, rate it, ask a
 * follow-up or hand over the reward. start packs the ids and the answer into the Intent; onCreate
 * unpacks them, binds the views and calls initViews. onResume reloads the message list on every
 * return to the screen, through callbacks that are created once and reused. Clicks either send a
 * request with the same ids or open another screen, and a returned score of 4 or 5 may trigger a
 * rating prompt. applyStatusFlags splits a binary status string into five boolean fields.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nis.captcha.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.reward.model.AskDetailModel;
import com.caldenex.askxywy.domain.reward.model.QuesDetailEntity;
import com.caldenex.askxywy.feature.estimate.prompt.RatingPrompt;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.views.CircleImageView;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class AskDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * did, qid and rid are read from the Intent in onCreate and passed unchanged to every request
     * and screen this activity starts.
     */
    String did;
    String qid;
    String rid;
    /**
     * The answer handed over by start; initViews, the follow-up screen and the reward dialog all
     * read it, so it must be non-null before initViews runs.
     */
    QuesDetailEntity.DataBean.AnswerBean answerBean;

    @Bind(R.id.titlebar_timed_promotions)
    TitleViewWithBack mTitlebarTimedPromotions;
    @Bind(R.id.iv_doctor_head)
    CircleImageView mDoctorHead;
    @Bind(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    @Bind(R.id.tv_doctor_level)
    TextView mTvDoctorLevel;
    @Bind(R.id.iv_acquire_money)
    ImageView mIvAcquireMoney;
    @Bind(R.id.tv_question_suggest)
    TextView mTvQuestionSuggest;
    @Bind(R.id.tv_use_ful)
    TextView mTvUseful;
    @Bind(R.id.tv_ask_num)
    TextView mTvAskNum;
    @Bind(R.id.tv_ask_time)
    TextView mTvAskTime;
    @Bind(R.id.tv_ask_tip)
    TextView mTvAskTip;
    @Bind(R.id.fl_ask_tip)
    FrameLayout mFlAskTip;
    @Bind(R.id.lv_append)
    LinearLayout mAppendLv;
    @Bind(R.id.no_append_tip)
    TextView noAppend;
    @Bind(R.id.ask_appnend_num)
    TextView mAppendNum;
    @Bind(R.id.tv_give)
    TextView mGive;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.title_append)
    View mAppendContainer;
    @Bind(R.id.tv_agree)
    TextView mAgreeTv;
    @Bind(R.id.tv_comment)
    TextView mCommentTv;
    @Bind(R.id.tv_append)
    TextView mAppednTv;
    @Bind(R.id.tv_accept)
    TextView mAcceptTv;
    @Bind(R.id.fl_accept)
    View fl_accept;
    @Bind(R.id.line)
    View mLine;
    private boolean flagBit4;
    private boolean flagBit3;
    private boolean flagBit1;
    private boolean flagBit0;
    /**
     * Request callbacks are built on first use and kept, so repeated loads and taps share one
     * instance per request kind.
     */
    private ResponseCallback detailCallback;
    private ResponseCallback agreeCallback;
    ResponseCallback acceptCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, whose lookups require every bound id
        // to be in this layout.
        setContentView(R.layout.activity_ask_detail);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // getExtras() is null if the activity was started without extras; start supplies qid, did,
        // rid and answerBean every time.
        qid = (String) intent.getExtras().get("qid");
        did = (String) intent.getExtras().get("did");
        rid = (String) intent.getExtras().get("rid");
        // The answer is wrapped in its own Bundle under the key answerBean, matching how start
        // stores it, so both levels have to be unwrapped.
        Bundle bundle = (Bundle) intent.getExtras().get("answerBean");
        answerBean = (QuesDetailEntity.DataBean.AnswerBean) bundle.getSerializable("answerBean");
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        mTitlebarTimedPromotions.setTitleText("回答");
        mTitlebarTimedPromotions.setRightBtnVisibility(View.INVISIBLE);
        mFlAskTip.setVisibility(View.GONE);
        fl_accept.setVisibility(View.GONE);

        mAgreeTv.setOnClickListener(this);
        mCommentTv.setOnClickListener(this);
        mAppednTv.setOnClickListener(this);
        mAcceptTv.setOnClickListener(this);
        String name = answerBean.getRealname();

        /**判断追问情况*/
        String zws = answerBean.getZws();
        // zws is compared as a string. Any value other than "0", null included, hides the
        // follow-up header, and only "0" shows the invitation text.
        if (!"0".equals(zws)) {
            mAppendContainer.setVisibility(View.GONE);
        } else {
            String msg = "【" + name + "】" + "医生追加提问";
            SpannableStringBuilder builder = new SpannableStringBuilder(msg);
            AskDetailAppendSpan riderSpan = new AskDetailAppendSpan(this);
            // The span covers the last four characters, 追加提问. With a two-character name the
            // message is 10 characters long, so the span runs from 6 to 10.
            builder.setSpan(riderSpan, msg.length() - 4, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            noAppend.setVisibility(View.VISIBLE);
            noAppend.setText(builder);
            // LinkMovementMethod is what lets the TextView pass taps to clickable spans in its
            // text.
            noAppend.setMovementMethod(LinkMovementMethod.getInstance());

        }

    }

    /**
     * Holds the four views of one follow-up row; the constructor binds them from the row view
     * passed in.
     */
    static class AskAppendViewHolder {
        @Bind(R.id.append_name)
        TextView mName;
        @Bind(R.id.time)
        TextView mTime;
        @Bind(R.id.append_logo)
        ImageView mLogo;
        @Bind(R.id.tv_append_content)
        TextView mContent;

        AskAppendViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    String pendingText = "";

    /**
     * Shows the loading dialog, then requests the message list for qid, rid and did. The reply
     * goes to the AskDetailLoadListener, which holds this activity.
     */
    final void loadData() {
        showDialog();
        if (detailCallback == null) {
            detailCallback = new AskDetailLoadListener(this);
        }
        XywyApiRequests.getMsgList(qid, rid, did, detailCallback, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent carries no score, so it is ignored.
        if (data == null) {
            return;
        }
        String scoreString = "";
        switch (resultCode) {
            // resultCode 0 is the value of Activity.RESULT_CANCELED. A score of "4" or "5",
            // compared as a string, calls RatingPrompt; other scores and a missing extra do
            // nothing.
            case 0:
                scoreString = data.getStringExtra("score");
                if (scoreString != null && (scoreString.equals("4") || scoreString.equals("5"))) {
                    RatingPrompt.showGoodRatingIfNeeded(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the answer each time the user comes back,
        // for example from the evaluate or follow-up screens.
        loadData();
    }

    boolean flagBit2;

    @Override
    public void onClick(View v) {
        // Each branch logs its own analytics event before it acts. Agree sends a request, comment
        // and follow-up open other screens, and accept asks for confirmation first.
        switch (v.getId()) {
            case R.id.tv_agree:
                if (agreeCallback == null) {
                    agreeCallback = new AskDetailAgreeListener(this);
                }
                AnalyticsHelper.trackEvent(this, "b_askquestion_answer_yy");
                XywyApiRequests.getSendMsgList(qid, rid, did, agreeCallback, null);
                break;
            case R.id.tv_comment:
                AnalyticsHelper.trackEvent(this, "b_askquestion_answer_pj");
                RewardEvaluateActivity.start(this, qid, rid, did);
                break;
            case R.id.tv_append:
                AnalyticsHelper.trackEvent(this, "b_askquestion_answer_zw");
                AppendAskActivity.start(this, qid, answerBean, AppendAskActivity.askChannelKey);
                break;
            case R.id.tv_accept:
                if (acceptCallback == null) {
                    acceptCallback = new AskDetailAcceptListener(this);
                }
                // The content, cancel and confirm views come from dialog_ask_detail_pay. Both
                // button listeners receive this activity and the dialog.
                AlertDialog alertDialog = DialogFactory.showLayoutDialog(this, R.layout.dialog_ask_detail_pay, false);
                TextView content = (TextView) alertDialog.findViewById(R.id.content);

                String confirmText = "确认把赏金给" + answerBean.getRealname() + "医生?";
                content.setText(confirmText);
                TextView cancel = (TextView) alertDialog.findViewById(R.id.cancle);
                TextView confirm = (TextView) alertDialog.findViewById(R.id.confirm);
                cancel.setOnClickListener(new DismissDialogListener(this, alertDialog));
                confirm.setOnClickListener(new AskDetailPayConfirmListener(this, alertDialog));
                break;
        }
    }

    // q_status is a binary string; each bit is read into one flag
    final void applyStatusFlags(AskDetailModel.DataEntity.QuestionEntity question) {
        // Base-2 parse: "10110" gives 22, so bits 0 and 3 are false and bits 1, 2 and 4 are true.
        // Only the low five bits are kept, and a null, empty, non-binary or over-long string
        // throws NumberFormatException.
        int flags = Integer.parseInt(question.getQ_status(), 2);
        flagBit0 = 1 == (flags & 1);
        flagBit1 = 1 == ((flags >> 1) & 1);
        flagBit2 = 1 == ((flags >> 2) & 1);
        flagBit3 = 1 == ((flags >> 3) & 1);
        flagBit4 = 1 == ((flags >> 4) & 1);
    }

    @Override
    public void setStatistical() {
        // Sets the inherited statistical field to this screen's page key.
        this.statistical = "p_askquestion_answer";
    }

    /**
     * rid and did come from the answer's own rid and uid, so callers pass only qid and the answer.
     * The answer travels as a Serializable inside a nested Bundle.
     */
    public static void start(Activity context, String qid, QuesDetailEntity.DataBean.AnswerBean answerBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("answerBean", answerBean);
        Intent intent = new Intent();
        intent.putExtra("qid", qid);
        intent.putExtra("rid", answerBean.getRid());
        intent.putExtra("did", answerBean.getUid());
        intent.putExtra("answerBean", bundle);
        intent.setClass(context, AskDetailActivity.class);
        context.startActivity(intent);
    }
}
