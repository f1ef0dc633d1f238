/*
 * Shows a reward question's detail page. Each resume requests the question detail, decodes the
 * question's pay and status fields into boolean flags, and fills a RecyclerView with a header, the
 * answers, and footers chosen by whether answers exist. The adapter, header and callback are
 * created once and updated on later replies. The bottom bar tip depends on the question type and
 * the decoded flags.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.reward.adapter.AnswerFooterViewFactory;
import com.caldenex.askxywy.domain.reward.adapter.AnswerListAdapter;
import com.caldenex.askxywy.domain.reward.adapter.QuesDetailCircleFooter;
import com.caldenex.askxywy.domain.reward.adapter.QuesDetailHeader;
import com.caldenex.askxywy.domain.reward.model.QuesDetailEntity;
import com.caldenex.askxywy.photo.PhotoRefreshListener;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import java.util.List;

/**
 * 问答详情页
 */
public class RewardQuestionActivity extends BaseActivity implements PhotoRefreshListener {

    @Bind(com.netease.nis.captcha.R.id.title)
    TitleViewWithBack title;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.fl_bottom)
    FrameLayout flBottom;
    @Bind(R.id.tv_bottom_tip)
    TextView tvBottomTip;

    // 问题ID
    private String questionId = "";
    // 问题类型
    private String questionType;

    // 是否已经付款
    private boolean isPaid;
    // 是否已开放回答
    private boolean isOpen;
    // 赏金是否均分
    private boolean isRewardAverage;
    // 是否已打赏
    private boolean isRewarded;
    // 是否已评价
    private boolean isEvaluated;
    // 是否已采纳
    private boolean isAccepted;

    /**
     * This stays null until the first successful detail reply, which creates it; later replies
     * only update it.
     */
    private AnswerListAdapter adapter;
    private QuesDetailHeader header;
    /**
     * This stays null until a reply with answers and a non-empty getQuanzi list. After that it is
     * never added again.
     */
    private QuesDetailCircleFooter circleFooter;
    /**
     * This holds the footer for a question with no answers. On each such reply it is removed and
     * rebuilt, so only one is attached.
     */
    private AnswerFooterViewFactory answerAdapter;
    private RewardQuestionDetailCallback detailCallback;

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, RewardQuestionActivity.class);
        intent.putExtra("QID_TAG", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_question_update);
        ButterKnife.bind(this);
        // Replaces the "" default with the QID_TAG extra, which startActivity always sets.
        questionId = getIntent().getStringExtra("QID_TAG");
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so this is also the first load. Later resumes reload the page
        // each time.
        loadData();
    }

    private void initViews() {
        title.setTitleText("问答");
        title.setRightBtnVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void loadData() {
        showDialog();
        // The callback is created once and reused, so every reply is handled by the same instance.
        if (detailCallback == null) {
            detailCallback = new RewardQuestionDetailCallback();
        }
        // The reply is parsed as QuesDetailEntity, which the callback then casts getData to.
        XywyApiRequests.getUserQuesDetailTyped(questionId, detailCallback, null, QuesDetailEntity.class);
    }

    @Override
    public void refresh() {
        loadData();
    }

    @Override
    public void setStatistical() {
        // Sets the page name that BaseActivity uses for statistics.
        statistical = "p_askquestion_question";
    }

    class RewardQuestionDetailCallback implements ResponseCallback {
        final RewardQuestionActivity activity = RewardQuestionActivity.this;

        @Override
        public void onResponse(BaseData bData) {
            showSuccessView();
            // A null reply, or one that fails checkResponse, leaves the page unchanged.
            // showSuccessView has already run.
            if (bData != null && RequestBuilder.checkResponse(
                    RewardQuestionActivity.this, bData, false)) {
                QuesDetailEntity entity = (QuesDetailEntity) bData.getData();
                QuesDetailEntity.DataBean p = entity.getData();
                applyStatus(p);

                // The first successful reply builds the adapter and header. Later replies refresh
                // the header and replace the answer items instead.
                if (adapter == null) {
                    adapter = new AnswerListAdapter(RewardQuestionActivity.this, p, RewardQuestionActivity.this);
                    recyclerView.setAdapter(adapter);

                    header = new QuesDetailHeader(RewardQuestionActivity.this);
                    header.setDetail(entity);
                    adapter.addHeader(header);
                } else {
                    header.setDetail(entity);

                    adapter.setData(p);
                    adapter.clearItems();
                    adapter.addItems(p.getAnswer());
                    adapter.refresh();
                }
                // A new listener is set on every reply so that it refers to the latest data bean
                // p.
                adapter.setItemClickListener(new AnswerItemClickListener(this, p));

                // These run after the adapter exists, because updateAnswerSection adds footers to
                // it.
                updateAnswerSection(p);
                updateBottomBar(p);
            }
        }
    }

    /**
     * 更新问答状态字段
     */
    private void applyStatus(QuesDetailEntity.DataBean p) {
        QuesDetailEntity.DataBean.QuestionBean question = p.getQuestion();

        isPaid = question.getIs_pay().equals("0");
        questionType = question.getQ_type();
        // Type "1" sets pay to false. Every other type, including null, sets it to true.
        p.setPay(!"1".equals(questionType));

        // q_status 为二进制字符串，每一位是一个状态标记
        int qStatus = Integer.parseInt(question.getQ_status(), 2);
        // Bits are read from the lowest: open, reward average, rewarded, evaluated, accepted. A
        // q_status of "10101" parses to 21, which sets open, rewarded and accepted. A string that
        // is not binary makes parseInt throw.
        isOpen = (1 == (qStatus & 0x00000001));
        // The shift binds tighter than the mask, so this is (qStatus >> 1) & 1.
        isRewardAverage = (1 == (qStatus >> 1 & 0x00000001));
        isRewarded = (1 == (qStatus >> 2 & 0x00000001));
        isEvaluated = (1 == (qStatus >> 3 & 0x00000001));
        isAccepted = (1 == (qStatus >> 4 & 0x00000001));

        // Only these two flags are copied onto the data bean, which the adapter also receives.
        p.setRwardAverage(isRewardAverage);
        p.setReward(isRewarded);
    }

    /**
     * 显示/隐藏回答区.
     */
    private void updateAnswerSection(QuesDetailEntity.DataBean p) {
        List<QuesDetailEntity.DataBean.AnswerBean> answer = p.getAnswer();
        // With no answers, any earlier answer footer is removed before a new one is built with the
        // question id and isOpen, so reloads keep exactly one.
        if (answer == null || answer.isEmpty()) {
            if (answerAdapter != null) {
                adapter.removeFooter(answerAdapter);
            }
            answerAdapter = new AnswerFooterViewFactory(this, p.getQuestion().getId(), isOpen);
            adapter.addFooter(answerAdapter);
        } else {
            // With answers, the answer footer is removed. The circle footer is added only while
            // circleFooter is still null.
            if (answerAdapter != null) {
                adapter.removeFooter(answerAdapter);
            }

            if (circleFooter == null) {
                if (!p.getQuanzi().isEmpty()) {
                    circleFooter = new QuesDetailCircleFooter(p);
                    adapter.addFooter(circleFooter);
                }
            }
        }
    }

    /**
     * 更新底部
     */
    private void updateBottomBar(QuesDetailEntity.DataBean data) {
        QuesDetailEntity.DataBean.QuestionBean p = data.getQuestion();
        // When isPaid is false the bottom bar is not changed at all.
        if (isPaid) {
            // For type "1", the bar hides once the answer is accepted. Otherwise it is shown with
            // the has-pay tip.
            if ("1".equals(questionType)) {
                if (isAccepted) {
                    flBottom.setVisibility(View.GONE);
                } else {
                    flBottom.setVisibility(View.VISIBLE);
                    tvBottomTip.setText(R.string.reward_detail_has_pay_header_ask_tip);
                }
            } else if ("2".equals(questionType)) {
                // Type "2" picks a tip from the flags; for example, accepted, not averaged and not
                // rewarded gives reward_question_detail_notice. This branch never makes flBottom
                // visible, and it hides it only when the answer is accepted and rewarded without
                // averaging.
                if (!isAccepted && !isRewardAverage) {
                    tvBottomTip.setText(R.string.reward_question_detail_notice2);
                } else if (isAccepted && !isRewardAverage && !isRewarded) {
                    tvBottomTip.setText(R.string.reward_question_detail_notice);
                } else if (isAccepted && !isRewardAverage && isRewarded) {
                    flBottom.setVisibility(View.GONE);
                } else if (isAccepted && isRewardAverage) {
                    tvBottomTip.setText(R.string.reward_question_detail_notice3);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishToMainActivity();
        MyQuestionListActivity.launch(this);
    }
}
