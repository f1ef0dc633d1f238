package com.caldenex.askxywy.domain.reward.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.reward.model.QuesDetailEntity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

/**
 * Asks the doctor of one answer a follow-up question about it. The title bar's right button sends
 * the text typed; its left button closes the page. The channel tells where the page was opened
 * from: from the answer list (detailChannelKey) a sent follow-up opens that answer's detail page,
 * from the detail page itself (askChannelKey) the page just closes.
 */
public class AppendAskActivity extends BaseActivity {

    /** Opened from the detail page of the answer. */
    public static final String askChannelKey = "ask_channel";
    /** Opened from the answer list of the question. */
    public static final String detailChannelKey = "detail_channel";

    private static final String EXTRA_QUESTION_ID = "qid";
    private static final String EXTRA_ANSWER = "answerBean";
    private static final String EXTRA_CHANNEL = "channel";

    TitleViewWithBack mTitlebarTimedPromotions;
    NoMenuEditText contentEdit;
    String questionId;
    QuesDetailEntity.DataBean.AnswerBean answerBean;
    String channel;

    public static void start(Activity context, String questionId, QuesDetailEntity.DataBean.AnswerBean answerBean, String channel) {
        Intent intent = new Intent(context, AppendAskActivity.class);
        intent.putExtra(EXTRA_QUESTION_ID, questionId);
        intent.putExtra(EXTRA_ANSWER, answerBean);
        intent.putExtra(EXTRA_CHANNEL, channel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_append_ask);
        Intent intent = getIntent();
        questionId = intent.getStringExtra(EXTRA_QUESTION_ID);
        answerBean = (QuesDetailEntity.DataBean.AnswerBean) intent.getSerializableExtra(EXTRA_ANSWER);
        channel = intent.getStringExtra(EXTRA_CHANNEL);
        mTitlebarTimedPromotions = (TitleViewWithBack) findViewById(R.id.append_ask_title);
        contentEdit = (NoMenuEditText) findViewById(R.id.append_ask_content);
        mTitlebarTimedPromotions.setTitleText("追问");
        mTitlebarTimedPromotions.setRightBtnText("提交");
        mTitlebarTimedPromotions.setRightBtnVisibility(android.view.View.VISIBLE);
        mTitlebarTimedPromotions.setLeftImageClickListener(new AppendAskCloseListener(this));
        mTitlebarTimedPromotions.setRightButtonListener(new AppendAskSubmitListener(this));
        if (answerBean != null && !TextUtils.isEmpty(answerBean.getRealname())) {
            contentEdit.setHint("向" + answerBean.getRealname() + "医生追问");
        }
    }

    /**
     * Sends the typed follow-up to the answer's doctor. The submit button stays disabled until
     * the answer arrives, so one tap sends once.
     */
    final void submitQuestion() {
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            IconToastUtils.showShortToast(this, "请输入追问内容");
            return;
        }
        if (answerBean == null) {
            return;
        }
        if (!CookieHelper.isNetworkAvailable(this)) {
            IconToastUtils.showShortToast(this, "亲，请检查您的手机是否联网");
            return;
        }
        mTitlebarTimedPromotions.setRightBtnClickable(false);
        XywyApiRequests.submitFollowUp(content, answerBean.getRid(), answerBean.getUid(), questionId,
                new AppendAskResponseListener(this), AppendAskActivity.class.getName());
    }

    @Override
    protected void onDestroy() {
        XywyApiRequests.cancel(AppendAskActivity.class.getName());
        super.onDestroy();
    }

    @Override
    public void setStatistical() {
        statistical = "p_append_ask";
    }
}
