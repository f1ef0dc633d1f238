/*
 * Shows one paid question's detail screen: the asker's pictures and text, the doctor's first
 * answer and its follow-up thread, a doctor header, and a status bar that depends on the question
 * state. It also offers controls to send a follow-up, dictate by voice, rate the doctor or ask
 * again. start packs the state and question id into an Intent, and onCreate reads them in
 * parseIntent before initViews, because initViews picks the layout from flag. buildQuestionItems
 * fills doctorId, replyId and the doctor fields while it turns a detail response into list items,
 * and submitReply, onClick and bindDoctorInfo then read those fields.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import lib.recycler.adapter.base.wrapper.HeaderFooterAdapter;
import lib.recycler.adapter.base.wrapper.LoadMoreWrapper;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.AskQuestionAdapter;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.reward.activity.RewardEvaluateActivity;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.feature.estimate.prompt.RatingPrompt;
import com.caldenex.askxywy.speech.SpeechRecognizerHelper;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.AskQuestionEntity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class AskQuestionActivity extends BaseActivity implements PullToRefreshView.OnRefreshListener,View.OnClickListener {

    RecyclerView recyclerView;
    PullToRefreshView refreshView;
    NoMenuEditText contentEdit;

    /**
     * The three adapters form a chain: contentAdapter holds the message items, headerAdapter puts
     * headerView with the doctor info above them, and footerAdapter adds footerView below; only
     * footerAdapter is set on the RecyclerView.
     */
    private HeaderFooterAdapter headerAdapter;
    LoadMoreWrapper footerAdapter;
    AskQuestionAdapter contentAdapter;
    private View headerView;
    private View footerView;
    private FrameLayout frameContainer;
    private RelativeLayout statusContainer;

    /**
     * Overwritten from each detail response in buildQuestionItems and shown by bindDoctorInfo;
     * they stay null until the first response has been parsed.
     */
    private String doctorName;
    private String doctorId;
    private String doctorHospital;
    private String doctorJob;
    private String doctorPhoto;
    private String doctorSubject;
    // 问题状态：1 等待答复，2 已失效，3、4 已关闭
    private int flag;
    /**
     * questionId comes from the launching Intent; replyId is the rid of the first answer and stays
     * null while there is no answer, which makes submitReply refuse follow-ups.
     */
    private String questionId;
    private String replyId;

    /**
     * Created on the first voice button press and reused for every later press.
     */
    private RecognizerDialogListener voiceListener;

    /**
     * 打开问题详情页
     * @param context
     * @param flag 问题状态
     * @param qid 问题id
     */
    public static void start(Context context, int flag, String qid) {
        // Callers should pass one of the state values listed on flag; any other value leaves the
        // bottom area in its layout defaults.
        Intent intent = new Intent();
        intent.putExtra("flag", flag);
        intent.putExtra("qid", qid);
        intent.setClass(context, AskQuestionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question);
        Intent intent = getIntent();
        // Must run before initViews, which branches on flag.
        parseIntent(intent);
        initViews();
        bindClickListeners();
        loadQuestionDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setStatistical() {
        this.statistical = "p_payask_detail";
    }

    private void initViews() {
        frameContainer = (FrameLayout)findViewById(R.id.frame_container);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        contentAdapter = new AskQuestionAdapter(this);
        headerAdapter = new HeaderFooterAdapter(contentAdapter);
        headerView = View.inflate(this, R.layout.ask_question_header, null);
        headerAdapter.addHeaderView(headerView);
        footerAdapter  = new LoadMoreWrapper(headerAdapter);
        footerView = LayoutInflater.from(this).inflate(R.layout.ask_question_footer, recyclerView, false);
        footerAdapter.setLoadMoreView(footerView);
        recyclerView.setAdapter(footerAdapter);
        statusContainer = (RelativeLayout)findViewById(R.id.bottom_status);
        // For flag 1 the input area is shown and both closed panels are hidden; flags 3 and 4 hide
        // the input and show either the overdue panel or the closed panel, which is also an
        // ask-again click target. Flag 2 instead hides the whole frame_container and leaves the
        // inner panels untouched.
        if(flag == 1) {
        	RelativeLayout content = (RelativeLayout)findViewById(R.id.content_container);
        	content.setVisibility(View.VISIBLE);
            RelativeLayout container = (RelativeLayout)findViewById(R.id.patiend_closed_container);
            container.setVisibility(View.GONE);
            RelativeLayout overdue = (RelativeLayout)findViewById(R.id.overdue_container);
            overdue.setVisibility(View.GONE);
            TextView statusText = (TextView) findViewById(R.id.status_label);
            statusText.setText("医生可能正在一线工作，您的问题24小时内会得到答复");
        } else if(flag == 4) {
        	RelativeLayout content = (RelativeLayout)findViewById(R.id.content_container);
        	content.setVisibility(View.GONE);
            RelativeLayout container = (RelativeLayout)findViewById(R.id.patiend_closed_container);
            container.setVisibility(View.VISIBLE);
            RelativeLayout overdue = (RelativeLayout)findViewById(R.id.overdue_container);
            overdue.setVisibility(View.GONE);
            TextView statusText = (TextView) findViewById(R.id.status_label);
            statusText.setText("问题已关闭");
        } else if(flag == 2) {
            FrameLayout content = (FrameLayout)findViewById(R.id.frame_container);
            content.setVisibility(View.GONE);
            TextView statusText = (TextView) findViewById(R.id.status_label);
            statusText.setText("已失效");
        } else if(flag == 3) {
        	RelativeLayout content = (RelativeLayout)findViewById(R.id.content_container);
        	content.setVisibility(View.GONE);
            RelativeLayout container = (RelativeLayout)findViewById(R.id.patiend_closed_container);
            container.setVisibility(View.GONE);
            RelativeLayout overdue = (RelativeLayout)findViewById(R.id.overdue_container);
            overdue.setVisibility(View.VISIBLE);
            TextView statusText = (TextView) findViewById(R.id.status_label);
            statusText.setText("问题已关闭");
        }
        contentEdit = (NoMenuEditText) findViewById(R.id.content_edit);
        refreshView = (PullToRefreshView) findViewById(R.id.pull_to_refresh);
        // Pull gestures call onRefresh on this activity.
        refreshView.setOnRefreshListener(this);
        refreshView.setEnabled(true);
    }

    private void bindClickListeners() {
        // All seven targets share onClick, which dispatches on the view id.
        findViewById(R.id.patiend_bottom_evaluate_btn).setOnClickListener(this);
        findViewById(R.id.patiend_bottom_consult_btn).setOnClickListener(this);
        findViewById(R.id.patiend_closed_container).setOnClickListener(this);
        findViewById(R.id.bottom_btn).setOnClickListener(this);
        findViewById(R.id.send_btn).setOnClickListener(this);
        findViewById(R.id.prompt_container).setOnClickListener(this);
        findViewById(R.id.voice_btn).setOnClickListener(this);
    }
    
    @Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
        super.onActivityResult(requestCode, resultCode, data);
        // Without returned data there is no score to check, so nothing happens.
        if (data == null) {  
            return;  
        }  
        switch (resultCode) {  
            // Result code 0 is Activity.RESULT_CANCELED; a returned score of "4" or "5" triggers
            // the good-rating prompt, while other or missing scores do nothing.
            case 0:
            	String socre = data.getStringExtra("score");
            	if(socre != null) {
            		if(socre.equals("4") || socre.equals("5")) {
            			RatingPrompt.showGoodRatingIfNeeded(this);
            		}
            	}
            	
                break;  
            default:  
                break;  
        }  
    } 

    @Override
    public void onClick(View view) {
    	if(view.getId() == R.id.patiend_bottom_evaluate_btn) {
    		// replyId and doctorId are still null here if the detail response has not been parsed
    		// yet.
    		RewardEvaluateActivity.start(this,String.valueOf(questionId), replyId, doctorId);
    		AnalyticsHelper.trackEvent(this, "b_payask_detail_comment");
    	} else if(view.getId() == R.id.patiend_bottom_consult_btn) {
    		// Both ask-again targets open the new-consult screen and finish this one, so it is
    		// removed from the back stack.
    		SpecialDocVisitActivity.start(this);
    		AnalyticsHelper.trackEvent(this, "b_payask_detail_ask");
            finish();
    	} else if(view.getId() == R.id.patiend_closed_container) {
    		SpecialDocVisitActivity.start(this);
    		AnalyticsHelper.trackEvent(this, "b_payask_detail_ask");
            finish();
    	} else if(view.getId() == R.id.prompt_container) {
    		// Opens a web page with the question id in its path.
    		WebActivity.startActivity(this, "http://3g.club.health-portal.example/related/" + questionId + "?from=app");
    		AnalyticsHelper.trackEvent(this, "b_payask_detail_likeask");
        } else if(view.getId() == R.id.bottom_btn) {
        	finish();
        } else if(view.getId() == R.id.voice_btn) {
            startVoiceInput();
            AnalyticsHelper.trackEvent(this, "b_payask_detail_voice");
        } else if(view.getId() == R.id.send_btn) {
        	// Empty input is ignored: nothing is sent and no message is shown.
        	String content = contentEdit.getText().toString();
        	if(content != null && content.length() > 0) {
        		submitReply(content);
        	}
        }
    }

    private void startVoiceInput() {
        if (voiceListener == null) {
            voiceListener = new AskQuestionSpeechListener(this);
        }
        SpeechRecognizerHelper.getInstance().startListening(this, voiceListener);
    }

    private void loadQuestionDetail() {
        // The progress dialog is shown only for this first load; requestQuestion sends the same
        // request through AskQuestionRefreshResponseListener without a dialog.
        showDialog();
        AskQuestionListResponseListener responseListener = new AskQuestionListResponseListener(this);
        XywyApiRequests.getUserQuesDetailAsk(String.valueOf(questionId), responseListener, "");
    }
    
    private void requestQuestion() {
        AskQuestionRefreshResponseListener responseListener = new AskQuestionRefreshResponseListener(this);
        XywyApiRequests.getUserQuesDetailAsk(String.valueOf(questionId), responseListener, "");
    }
    
    private void parseIntent(Intent intent) {
        // A missing flag extra defaults to 1, so the screen then behaves as a question awaiting
        // reply.
        flag = intent.getIntExtra("flag", 1);
        questionId = intent.getStringExtra("qid");
    }
    
    /**
     * Builds the list in order: one type-3 item per picture, the question text as type 1, then, if
     * there is an answer, the answer as type 2 followed by each follow-up. Example: two pictures,
     * an answer and one follow-up give five items typed 3, 3, 1, 2, then 2 or 1.
     */
    List<AskQuestionBean> buildQuestionItems(AskQuestionEntity entity) {
        List<AskQuestionBean> questionList = new ArrayList<AskQuestionBean>();

        AskQuestionEntity.DataBean.QuestionBean quesBean = entity.getData().getQuestion();

        // doctorId is only replaced by a non-empty value, so an earlier id survives a response
        // that lacks one.
        if(CommonUtil.isNotEmpty(quesBean.getDid())) {
            doctorId = quesBean.getDid();
        }

        AskQuestionEntity.DataBean.AnswerBean answerBean = null;
        // Only the first answer is used and its rid becomes replyId. With no answers the body
        // never runs, answerBean stays null and replyId keeps its previous value.
        for(AskQuestionEntity.DataBean.AnswerBean item : entity.getData().getAnswer()) {
            answerBean = item;
            replyId = item.getRid();
            break;
        }

        // Unlike doctorId, these are overwritten even with null or empty values; bindDoctorInfo
        // then skips those fields.
        AskQuestionEntity.DataBean.DocinfoBean docBean = entity.getData().getDocinfo();
        doctorName = docBean.getRealname();
        doctorHospital = docBean.getHospital();
        doctorJob = docBean.getJob();
        doctorPhoto = docBean.getPhoto();
        doctorSubject = docBean.getSubject();

        if(quesBean.getPicture() != null && quesBean.getPicture().size() > 0) {
            for(String item : quesBean.getPicture()) {
                AskQuestionBean bean =  new AskQuestionBean();
                bean.setType(3);
                bean.setPicture(item);
                questionList.add(bean);
            }
        }

        AskQuestionBean quesItem = new AskQuestionBean();
        quesItem.setType(1);
        quesItem.setContent(quesBean.getDetail());
        questionList.add(quesItem);

        if(answerBean != null) {
            AskQuestionBean answerItem = new AskQuestionBean();
            answerItem.setType(2);
            answerItem.setContent(answerBean.getContent());
            answerItem.setPhoto(doctorPhoto);
            questionList.add(answerItem);

            for(AskQuestionEntity.DataBean.AnswerBean.ZhuiwenBean zhuiBean: answerBean.getZhuiwen()) {
                AskQuestionBean bean = new AskQuestionBean();
                // A follow-up whose uid equals its ruid gets type 2 like the doctor's answer; any
                // other gets type 1 like the question. Every follow-up carries the doctor's photo
                // whatever its type.
                if(zhuiBean.getUid().equals(zhuiBean.getRuid())) {
                    bean.setType(2);
                } else {
                    bean.setType(1);
                }
                bean.setContent(zhuiBean.getContent());
                bean.setPhoto(doctorPhoto);
                questionList.add(bean);
            }
        }
        return questionList;
    }

    private void submitReply(String content) {
        // Sending needs both the reply id to follow up on and the doctor id. If both are missing,
        // the no-reply toast wins because it is checked first; with replyId "r1" and doctorId ""
        // only the last branch matches and asks the user to re-enter.
        if(replyId != null && replyId.length() != 0 && doctorId != null && doctorId.length() != 0) {
            showDialog();
            // The listener keeps the sent text along with this activity.
            AskQuestionSendResponseListener responseListener = new AskQuestionSendResponseListener(this, content);
            XywyApiRequests.submitFollowUp(content, replyId, doctorId, String.valueOf(questionId), responseListener, "");
        } else if(replyId == null || replyId.length() == 0) {
            IconToastUtils.showShortToast(this, "医生未回复，目前不能追问");
        } else if(doctorId == null || doctorId.length() == 0) {
            IconToastUtils.showShortToast(this, "网络错误，请重新进入");
        }
    }
    
    final void bindDoctorInfo() {
        // Photo and name are looked up inside headerView, while job, hospital and department go
        // through the activity's findViewById. Each view keeps its previous content when the
        // matching field is null or empty.
        if(doctorPhoto == null || doctorPhoto.length() <= 0) {} else {
            ImageDisplayHelper.getInstance().displayDoctor(doctorPhoto,
                    (ImageView)headerView.findViewById(R.id.doctor_cover));
        }
        if(doctorName != null && doctorName.length() > 0) {
            ((TextView) headerView.findViewById(R.id.doctor_name_label)).setText(doctorName);
        }
        if(doctorJob != null && doctorJob.length() > 0) {
            ((TextView)findViewById(R.id.doctor_title_label)).setText(doctorJob);
        }
        if(doctorHospital != null && doctorHospital.length() > 0) {
            ((TextView)findViewById(R.id.hospital_label)).setText(doctorHospital);
        }
        if (doctorSubject != null && doctorSubject.length() > 0) {
            ((TextView)findViewById(R.id.department_label)).setText(doctorSubject);
        }
        // Scrolls toward the end, using the content item count as a position in the wrapped
        // adapter, where the header adds one slot ahead of the content.
        recyclerView.smoothScrollToPosition(contentAdapter.getItemCount());
    }

    @Override
    public void onRefresh() {
        // Repeats the detail request without showing the progress dialog.
        requestQuestion();
    }
}
