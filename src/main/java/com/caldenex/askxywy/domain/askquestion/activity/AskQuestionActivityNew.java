/*
 * Drives a paid consultation page: it reads the question id, order id, status and class type from
 * the launching intent, connects the websocket when logged in, builds the message list with a
 * doctor-info header, and requests the question detail. applyDetail and convertMessages turn
 * server entities into field values and message beans. refreshStatusView then picks the visible
 * input or end-of-session layouts, title and tip from status and the remaining counters. Text is
 * sent from dispatchTouchEvent and photos from onActivityResult. Both paths pass checkCanAsk and
 * decrement the shared remainAskTimes and remainChatTimes counters. The broadcast receiver is
 * registered once in onCreate and unregistered in onDestroy.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import app.session.UserSession;
import lib.recycler.adapter.base.wrapper.HeaderFooterAdapter;
import lib.recycler.adapter.base.wrapper.LoadMoreWrapper;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.AskQuestionAdapter;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionManager;
import com.caldenex.askxywy.domain.askquestion.receiver.QuestionMsgReceiver;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.base.IndexedBundleListener;
import com.caldenex.askxywy.domain.estimate.activity.DoctorServiceEstimateActivity;
import com.caldenex.askxywy.domain.reward.adapter.PhotoGridAdapter;
import com.caldenex.askxywy.domain.websocket.WebSocketApi;
import com.caldenex.askxywy.photo.picker.PhotoPickerManager;
import com.caldenex.askxywy.feature.estimate.prompt.RatingPrompt;
import com.caldenex.askxywy.speech.SpeechRecognizerHelper;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.GetMsg1722Entity;
import com.caldenex.askxywy.model.entity.QuesDetail1707Entity;
import com.caldenex.askxywy.model.entity.UploadImg1248Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.activities.LoginActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 付费问诊详情页，显示医生信息和问答消息
 */
public class AskQuestionActivityNew extends BaseActivity implements View.OnClickListener,PhotoGridAdapter.PhotoDeleteListener {

    /**
     * Screen state compared against the constants below and the literals 7, 8 and 9; it starts
     * from the "flag" extra (default 1) and applyDetail may overwrite it with 8.
     */
    int status;
    String questionId;
    private String orderId;
    /**
     * Comes from the "type" extra, defaulting to 0; while it is 0, applyDetail replaces it with
     * the server type. It is stamped on every bean, and a value of 2 suppresses the change-doctor
     * tip.
     */
    int classType;
    RecyclerView messageList;
    AskQuestionAdapter questionAdapter;
    /**
     * questionAdapter is wrapped here to prepend the doctor header, and that wrapper is wrapped
     * again by wrapperAdapter, which the RecyclerView holds, so list changes are announced through
     * wrapperAdapter.
     */
    private HeaderFooterAdapter headerWrapper;
    LoadMoreWrapper wrapperAdapter;
    NoMenuEditText inputEditText;

    private View headerView;
    private ImageView doctorAvatar;
    private TextView doctorNameText;
    private TextView jobTitleText;
    private TextView hospitalText;
    private TextView departmentText;
    private RelativeLayout doctorInfoLayout;
    private RelativeLayout inputPanel;
    private RelativeLayout rootBar;
    private RelativeLayout replyBar;
    private FrameLayout expiredFrame;
    private TextView tipText;
    private PhotoPickerManager imagePicker;

    private RecognizerDialogListener voiceListener;

    private final int statusOpen = 1;
    private final int statusInvalid = 2;
    private final int statusPending = 3;
    private final int statusClosed = 4;
    private final int statusAssigned = 5;
    private final int statusTimeout = 6;


    /**
     * The filter gets its three actions in onCreate just before registration, and the listener is
     * attached right after.
     */
    private QuestionMsgReceiver msgReceiver = new QuestionMsgReceiver();
    private IntentFilter receiverFilter = new IntentFilter();
    /**
     * Guards against a second registration and against unregistering a receiver that was never
     * registered.
     */
    private boolean receiverRegistered = false;
    /**
     * Set by a tap on btn_want_ans; dispatchTouchEvent hides the input panel on any event that
     * finds this false and then clears it, so the panel survives only the first event after that
     * tap.
     */
    private boolean inputShown = false;

    /**
     * Defaults before the detail arrives. applyDetail replaces remainTime and remainAskTimes.
     * remainChatTimes is lowered once per message group in convertMessages and once per send
     * whenever the adapter reports no input.
     */
    private int remainTime = 48;
    private int remainAskTimes = 40;
    private int remainChatTimes = 4;
    /**
     * Filled from the detail; 0 combined with a low remainTime makes refreshStatusView offer a
     * change of doctor.
     */
    private int replyAccept = 1;

    String doctorName;
    String doctorPhoto;
    private String hospitalName;
    private String departmentName;
    private String jobTitle;
    String doctorId;
    /**
     * Suffix appended to the status-8 title, set by applyDetail from the "closed" code; empty
     * until then.
     */
    private String closedReason = "";
    /**
     * Price of the doctor from the detail, passed to createOrder when the user asks again.
     */
    private String askAmount;

    boolean loadingFlag = false;

    /**
     * Handed to AskQuestionAdapter in initViews.
     */
    private IndexedBundleListener adapterListener = new ResendDialogCallbackNew(this);

    @Override
    public void onPhotoDeleted() {

    }

    /**
     * Server reply for one sent message; it keeps the bean that was added to the list so a failure
     * can be marked on that same item.
     */
    public class AskSendCallback implements ResponseCallback {

        private AskQuestionBean question;

        public AskSendCallback(AskQuestionBean question) {
            this.question = question;
        }

        @Override
        public void onResponse(BaseData data) {
            // On success the status view is redrawn so the title shows the already-decremented
            // counters.
            if (RequestBuilder.checkResponse(AskQuestionActivityNew.this, data, true)) {
                showSuccessView();
                refreshStatusView();
            } else {
                showErrorView();
                // A null bean means there is nothing in the list to flag, so only the error view
                // is shown.
                if (question != null) {
                    question.setIs_success(false);
                    wrapperAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * One instance per uploaded file; the caller sets localPath before the upload so a failure can
     * still show the local image.
     */
    public class UploadImageCallback implements ResponseCallback {
        String localPath;

        @Override
        public void onResponse(BaseData data) {
            AskQuestionBean question = new AskQuestionBean();
            question.setClass_type(classType);
            if (RequestBuilder.checkResponse(AskQuestionActivityNew.this, data, true)) {
                UploadImg1248Entity uploadEntity = (UploadImg1248Entity)data.getData();
                if (uploadEntity != null && uploadEntity.getData() != null) {
                    String url = uploadEntity.getData().getUrl();
                    question.setPicture(url);
                    question.setType(3);
                    questionAdapter.addItem(question);
                    wrapperAdapter.notifyDataSetChanged();
                    // questionAdapter's count excludes the header row, so with one header it is
                    // the position of the last message in the wrapped list.
                    messageList.smoothScrollToPosition(questionAdapter.getItemCount());
                    // The bean is registered locally before the server request that adds the
                    // picture message to the question.
                    AskQuestionManager.submitQuestion(questionId, question, null);
                    imagePicker.clearPhotos();
                    // Same counter rules as sendQuestion: the ask count never drops below zero,
                    // and the chat count drops only when the adapter reports no input.
                    if(remainAskTimes > 0) remainAskTimes--;
                    if(!questionAdapter.hasInput()) {
                        remainChatTimes--;
                    }
                    AskSendCallback callback = new AskSendCallback(question);
                    // The uploaded image is posted as a picture message with no text;
                    // AskSendCallback flags this bean if that request fails.
                    XywyApiRequests.addQuestion(questionId, null, url, callback, "");
                }
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                question.setIs_success(false);
                // The failed bean shows the photo of this upload; without one it falls back to the
                // picker's first photo, and with no photos left it is added without a picture.
                if(localPath != null) {
                    question.setPicture("file://"+localPath);
                } else if(imagePicker.getPhotos() != null && imagePicker.getPhotos().size() > 0) {
                    question.setPicture("file://"+imagePicker.getPhotos().get(0).getPhotoPath());
                }
                question.setType(3);
                questionAdapter.addItem(question);
                wrapperAdapter.notifyDataSetChanged();
                messageList.smoothScrollToPosition(questionAdapter.getItemCount());
                // The server message is toasted only when it is non-empty.
                String msg = data.getMsg();
                if (msg != null && msg.length() > 0) {
                    IconToastUtils.showShortToast(AskQuestionActivityNew.this, msg);
                }
            }
        }
    }

    /**
     * Reads status, so it must run after readIntentExtras, and bindClickListeners relies on the
     * replyBar and inputPanel views found here.
     */
    final void initViews() {
        tipText = (TextView) findViewById(R.id.tips);
        replyBar = (RelativeLayout) findViewById(R.id.btn_want_ans);
        inputPanel = (RelativeLayout) findViewById(R.id.answer_edit_layout_center);
        expiredFrame = (FrameLayout) findViewById(R.id.answer_edit_layout_top);
        messageList = (RecyclerView) findViewById(R.id.message_list);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        messageList.setLayoutManager(manager);
        questionAdapter = new AskQuestionAdapter(this, adapterListener);
        headerWrapper = new HeaderFooterAdapter<>(questionAdapter);
        headerView = View.inflate(this, R.layout.layout_doctor_info, null);
        doctorAvatar = (ImageView) headerView.findViewById(R.id.doc_header_icon);
        doctorNameText = (TextView) headerView.findViewById(R.id.doc_header_name);
        jobTitleText = (TextView) headerView.findViewById(R.id.tv_jobtitle_name);
        departmentText = (TextView) headerView.findViewById(R.id.tv_department_name);
        hospitalText = (TextView) headerView.findViewById(R.id.tv_hospital_name);
        doctorInfoLayout = (RelativeLayout) headerView.findViewById(R.id.doctorinfo);
        headerWrapper.addHeaderView(headerView);
        // The header stays hidden until refreshStatusView sees a doctorId.
        headerView.setVisibility(View.GONE);
        wrapperAdapter = new LoadMoreWrapper<>(headerWrapper);
        messageList.setAdapter(wrapperAdapter);
        rootBar = (RelativeLayout) findViewById(R.id.root_layout);

        // Shown only when btn_want_ans is tapped; see inputShown.
        inputPanel.setVisibility(View.GONE);

        // First layout pass by status: open shows the input layout, closed shows the
        // end-by-session layout, pending shows the end-by-complement layout, invalid hides the top
        // layout. Other statuses keep the XML defaults until refreshStatusView runs.
        if (status == statusOpen){
            (findViewById(R.id.answer_edit_layout)).setVisibility(View.VISIBLE);
            (findViewById(R.id.layout_end_by_session)).setVisibility(View.GONE);
            (findViewById(R.id.layout_end_by_complement)).setVisibility(View.GONE);
            ((TextView)findViewById(R.id.title_tv)).setText("医生可能正在一线工作，您的问题24小时内会得到答复");
        }else if (status == statusClosed) {
            (findViewById(R.id.answer_edit_layout)).setVisibility(View.GONE);
            (findViewById(R.id.layout_end_by_session)).setVisibility(View.VISIBLE);
            (findViewById(R.id.layout_end_by_complement)).setVisibility(View.GONE);
            ((TextView)findViewById(R.id.title_tv)).setText("问题关闭-已完成");
        } else if (status == statusInvalid) {
            (findViewById(R.id.answer_edit_layout_top)).setVisibility(View.GONE);
            ((TextView)findViewById(R.id.title_tv)).setText("已失效");
        } else if (status == statusPending) {
            (findViewById(R.id.answer_edit_layout)).setVisibility(View.GONE);
            (findViewById(R.id.layout_end_by_session)).setVisibility(View.GONE);
            (findViewById(R.id.layout_end_by_complement)).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.title_tv)).setText("待评价");
        }

        // dispatchTouchEvent reads this field's text to decide whether a touch on the send button
        // sends anything.
        inputEditText = (NoMenuEditText) findViewById(R.id.inputContent);
    }

    /**
     * Gates every send, voice input and image pick, in order. Statuses 5 to 9 refuse silently. A
     * missing doctorId shows a toast. No adapter input with remainChatTimes under 1 shows a toast.
     * An exhausted ask count or time shows the tip. For example, remainAskTimes 0 with everything
     * else valid returns false and shows the closed tip.
     */
    private boolean checkCanAsk() {
        if (status == statusAssigned || status == statusTimeout || status == 7 || status == 8 || status == 9) {
            return false;
        }
        if (doctorId == null || doctorId.length() == 0) {
            IconToastUtils.showShortToast(this, "获取医生信息失败，请重新进入问题");
            return false;
        }
        if (!questionAdapter.hasInput() && remainChatTimes < 1) {
            ToastUtils.showShortText(this, "追问次数已到");
            return false;
        }
        // Either limit alone blocks: remainTime 0 with 12 asks left still refuses.
        if (remainAskTimes < 1 || remainTime < 1) {
            tipText.setText("问题已关闭，无法追问");
            tipText.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    /**
     * Redraws the page chrome from status, the counters and the doctor fields. It runs after a
     * successful send and whenever callers refresh; it reuses the same views each time, so each
     * branch sets what it needs.
     */
    final void refreshStatusView() {
        replyBar.setVisibility(View.GONE);

        if (status == statusOpen) {
            (findViewById(R.id.answer_edit_layout)).setVisibility(View.VISIBLE);
            (findViewById(R.id.layout_end_by_session)).setVisibility(View.GONE);
            (findViewById(R.id.layout_end_by_complement)).setVisibility(View.GONE);
            ((TextView)(findViewById(R.id.title_tv))).setText("问题将在" + remainTime + "小时或" + remainAskTimes + "次对话后关闭");
            // The reply-wait threshold is 24 hours, or 47 when the test-server flag is set.
            int limitTime = 24;
            if (XywyApiRequests.useTestServer) {
                limitTime = 47;
            }
            // Example: classType 1, replyAccept 0 and remainTime 20 show the change-doctor link;
            // remainTime 30 hides the tip on the 24-hour threshold but shows it on the 47-hour
            // one.
            if (classType != 2 && replyAccept == 0 && remainTime <= limitTime) {
                AnalyticsHelper.trackEvent(this, "b_payask_detail_changeDoc");
                tipText.setText("医生长时间未回复，是否需要换医生>");
                tipText.setTextColor(Color.parseColor("#2ebef3"));
                tipText.setVisibility(View.VISIBLE);
                tipText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tipText.setOnClickListener(new ChangeDoctorOnClickListener(this));
            } else {
                tipText.setVisibility(View.GONE);
            }
        } else if (status == 9) {
            (findViewById(R.id.answer_edit_layout)).setVisibility(View.VISIBLE);
            (findViewById(R.id.layout_end_by_session)).setVisibility(View.GONE);
            (findViewById(R.id.layout_end_by_complement)).setVisibility(View.GONE);
            ((TextView)(findViewById(R.id.title_tv))).setText("系统分配中");
            ((TextView)findViewById(R.id.tv_input_hint)).setTextColor(Color.parseColor("#b8b8b8"));
            replyBar.setVisibility(View.GONE);
        } else {//判断是否关闭
            replyBar.setVisibility(View.GONE);

            // The remaining statuses share this branch, with replyBar already hidden above.
            if (status == statusClosed) {
                (findViewById(R.id.answer_edit_layout)).setVisibility(View.GONE);
                (findViewById(R.id.layout_end_by_session)).setVisibility(View.VISIBLE);
                (findViewById(R.id.layout_end_by_complement)).setVisibility(View.GONE);
                ((TextView)(findViewById(R.id.title_tv))).setText("问题关闭-已完成");
            } else if (status == statusInvalid) {
                (findViewById(R.id.answer_edit_layout_top)).setVisibility(View.GONE);
                ((TextView)(findViewById(R.id.title_tv))).setText("已失效");
            } else if (status == statusPending) {
                (findViewById(R.id.answer_edit_layout)).setVisibility(View.GONE);
                (findViewById(R.id.layout_end_by_session)).setVisibility(View.GONE);
                (findViewById(R.id.layout_end_by_complement)).setVisibility(View.VISIBLE);
                ((TextView)findViewById(R.id.title_tv)).setText("待评价");

            } else if (status == statusAssigned) {
                ((TextView)findViewById(R.id.title_tv)).setText("问题将在" + remainTime + "小时或" + remainAskTimes + "次对话后关闭");
                ((TextView)findViewById(R.id.tv_input_hint)).setTextColor(Color.parseColor("#b8b8b8"));
                tipText.setText("问诊存在疑问,处理中请稍候");
                tipText.setTextColor(Color.parseColor("#2ebef3"));
                tipText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tipText.setVisibility(View.VISIBLE);

            } else if (status == statusTimeout) {
                ((TextView)findViewById(R.id.title_tv)).setText("投诉成功");
                ((TextView)findViewById(R.id.tv_input_hint)).setTextColor(Color.parseColor("#b8b8b8"));
                // The event is tracked for status 6 whatever the class type; only the tip and its
                // link depend on classType not being 2.
                AnalyticsHelper.trackEvent(this, "b_payask_detail_changeDoc");
                if (classType != 2) {
                    tipText.setText("您刚投诉该医生，是否需要换医生");
                    tipText.setTextColor(Color.parseColor("#2ebef3"));
                    tipText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tipText.setVisibility(View.VISIBLE);
                    tipText.setOnClickListener(new ChangeDoctorButtonListener(this));
                }
            } else if (status == 7) {
                ((TextView)findViewById(R.id.title_tv)).setText("问题将在" + remainTime + "小时或" + remainAskTimes + "次对话后关闭");
                ((TextView)findViewById(R.id.tv_input_hint)).setTextColor(Color.parseColor("#b8b8b8"));
                tipText.setText("问诊存在疑问，处理中请稍候");
                tipText.setTextColor(Color.parseColor("#000000"));
                tipText.setVisibility(View.VISIBLE);
                // Replaces any change-doctor listener left on the tip by an earlier refresh.
                tipText.setOnClickListener(new NoOpClickListener(this));
            } else if (status == 8) {
                ((TextView)findViewById(R.id.title_tv)).setText("问题关闭" + closedReason);
                ((TextView)findViewById(R.id.tv_input_hint)).setTextColor(Color.parseColor("#b8b8b8"));
                (findViewById(R.id.answer_edit_layout)).setVisibility(View.GONE);
                (findViewById(R.id.layout_end_by_session)).setVisibility(View.VISIBLE);
                (findViewById(R.id.layout_end_by_complement)).setVisibility(View.GONE);
            }
        }
        // doctorId is set only by applyDetail, so the header appears once a detail with a doctor
        // has loaded. Each empty text falls back to "" so a reused view never keeps an older
        // value.
        if (doctorId != null) {
            headerView.setVisibility(View.VISIBLE);
            if (doctorPhoto != null && doctorPhoto.length() > 0) {
                ImageDisplayHelper.getInstance().displayDefault(doctorPhoto, doctorAvatar);
            } else {
                doctorAvatar.setImageResource(R.drawable.doc_header_default_s);
            }

            if (doctorName != null && doctorName.length() > 0) {
                doctorNameText.setText(doctorName);
            } else {
                doctorNameText.setText("");
            }

            if (jobTitle != null && jobTitle.length() > 0) {
                jobTitleText.setText(jobTitle);
            } else {
                jobTitleText.setText("");
            }

            if (hospitalName != null && hospitalName.length() > 0) {
                hospitalText.setText(hospitalName);
            } else {
                hospitalText.setText("");
            }

            if (departmentName != null && departmentName.length() > 0) {
                departmentText.setText(departmentName);
            } else {
                departmentText.setText("");
            }

            // Status 9 keeps the header but hides the doctor block inside it.
            if (status == 9) {
                doctorInfoLayout.setVisibility(View.GONE);
            }else{
                doctorInfoLayout.setVisibility(View.VISIBLE);
            }

        } else {
            headerView.setVisibility(View.GONE);
        }
        messageList.smoothScrollToPosition(questionAdapter.getItemCount());
    }

    /**
     * Connects only for a logged-in user and only when the socket is not already connected, using
     * the default URL and the session's user id.
     */
    final void connectWebSocket() {
        if (UserSession.getInstance().isLoggedIn()) {
            if (!WebSocketApi.INSTANCE.isConnected()) {
                String userId = UserSession.getInstance().getUserId();
                WebSocketApi.INSTANCE.resetSocket(WebSocketApi.INSTANCE.webSocketUrlDefault, userId);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handled before the branch chain: inputShown stops the dispatchTouchEvent that delivered
        // this click from hiding the panel it just showed.
        if (v.getId() == R.id.btn_want_ans) {
            inputShown = true;
            inputPanel.setVisibility(View.VISIBLE);
        }
        if(v.getId() == R.id.btn_comment) {
            DoctorServiceEstimateActivity.start(this, questionId, doctorId, doctorName, doctorPhoto, 5);
            AnalyticsHelper.trackEvent(this, "b_payask_detail_comment");
        } else if(v.getId() == R.id.btn_ask_again) {
            callDoctor(doctorId, askAmount);
            AnalyticsHelper.trackEvent(this, "b_payask_detail_ask");
        } else if(v.getId() == R.id.layout_end_by_session) {
            if (doctorId != null) {
                callDoctor(doctorId, askAmount);
            } else {
                SpecialDocVisitActivity.start(this);
            }
            AnalyticsHelper.trackEvent(this, "b_payask_detail_ask");
        } else if(v.getId() == R.id.btn_want_ans) {
            // 已在上面处理
        } else if(v.getId() == R.id.btn_back) {
            finish();
        } else if(v.getId() == R.id.btn_voice_ask) {
            startVoice();
            AnalyticsHelper.trackEvent(this, "b_payask_detail_voice");
        } else if(v.getId() == R.id.btn_send) {
            // 发送在 dispatchTouchEvent 中处理
        } else if(v.getId() == R.id.btn_choose_image) {
            pickImage();
        } else if(v.getId() == R.id.answer_edit_layout_center) {
            openComplain();
            finish();
        }
    }

    private void openComplain() {
        AnalyticsHelper.trackEvent(this, "b_payask_detail_more_complain");
        ComplainActivity.start(this, 4, questionId, doctorId);
    }

    /**
     * Picks are gated like sends; the chosen photos come back through onActivityResult.
     */
    private void pickImage() {
        if (!checkCanAsk()) {
            return;
        }
        imagePicker.showPickOptions();
        AnalyticsHelper.trackEvent(this, "b_askquestion_detail_uploadimage");
    }

    /**
     * The voice listener is created on first use and reused for later sessions.
     */
    private void startVoice() {
        if (!checkCanAsk()) {
            return;
        }
        if (voiceListener == null) {
            voiceListener = new AskQuestionVoiceInputListener(this);
        }
        SpeechRecognizerHelper.getInstance().startListening(this, voiceListener);
    }

    /**
     * A null data intent ends handling for every request code. Code 5 matches the request code
     * given to DoctorServiceEstimateActivity.start in onClick. Code 6 resets status to open and
     * reloads the detail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 6) {
            status = statusOpen;
            loadDetail();
        } else if (requestCode == 4) {
            // 投诉返回，无需处理
        } else if (requestCode == 5) {
            // Only scores "4" and "5" trigger the rating prompt, and the page closes either way.
            if (resultCode == RESULT_CANCELED) {
                String score = data.getStringExtra("score");
                if (score != null && (score.equals("4") || score.equals("5"))) {
                    RatingPrompt.showGoodRatingIfNeeded(this);
                }
                finish();
            }
        } else {
            // Picker results are dropped when asking is no longer allowed.
            if (!checkCanAsk()) {
                return;
            }
            if (requestCode == 1) {
                imagePicker.onCameraResult(resultCode, data);
            } else if (requestCode == 3) {
                imagePicker.onAlbumResult(resultCode, data);
            }

            // The photo list is read after the picker has taken in the result. One dialog covers
            // all uploads, but each photo gets its own request and callback under the part name
            // "mypic".
            List<com.caldenex.component.uimodules.photoPicker.model.PhotoInfo>  photos = imagePicker.getPhotos();
            if (photos != null && photos.size() > 0) {
                showDialog();
                for(com.caldenex.component.uimodules.photoPicker.model.PhotoInfo photo : photos){
                    UploadImageCallback listener = new UploadImageCallback();
                    final Map<String, File> files = new HashMap<>();
                    files.put("mypic",new File(photo.getPhotoPath()));
                    listener.localPath = photo.getPhotoPath();
                    XywyApiRequests.uploadImages(files,listener,"");
                }
            }
        }
    }

    void uploadBeanImage(AskQuestionBean question) {
        if (question.getType() == 3 && question.getPicture() != null) {
            UploadImageCallback listener = new UploadImageCallback();
            final Map<String, File> files = new HashMap<>();
            listener.localPath = question.getPicture().replaceFirst("^file://", "");
            files.put("mypic",new File(listener.localPath));
            XywyApiRequests.uploadImages(files,listener,"");
        }
    }

    /**
     * Ordering needs a logged-in user; otherwise the login page is opened and nothing is ordered.
     * The dialog is shown only if the base class created one.
     */
    private void callDoctor(String doctorId, String ask_amount) {
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startActivity(AskQuestionActivityNew.this, "navigator_activity_finish");
            return;
        }

        if (loadingDialog != null) {
            loadingDialog.show();
        }
        XywyApiRequests.createOrder(doctorId, ask_amount, new OrderResponseHandler(this, ask_amount), "");
    }

    /**
     * Keys match launchWithType and launchWithFlag; a missing "flag" means status 1 and a missing
     * "type" leaves classType 0 for applyDetail to resolve.
     */
    private void readIntentExtras(Intent intent) {
        status = intent.getIntExtra("flag", 1);
        questionId = intent.getStringExtra("qid");
        orderId = intent.getStringExtra("order_id");
        classType = intent.getIntExtra("type", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews looks up its views, and the extras must be read
        // before initViews branches on status.
        setContentView(R.layout.activity_ask_question_new);
        readIntentExtras(getIntent());

        connectWebSocket();
        initViews();
        bindClickListeners();
        loadDetail();

        if (!receiverRegistered) {
            receiverRegistered = true;
            receiverFilter.addAction("ACTOIN_RECEIVE_MSG");
            receiverFilter.addAction("ACTOIN_CONNECT_DISCONNECT");
            receiverFilter.addAction("ACTION_ASK_THANKS_PAY_SUCCESS");
            registerReceiver(msgReceiver, receiverFilter);

            // The listener is attached after registration, so a broadcast arriving between the two
            // lines reaches the receiver before it has a listener.
            msgReceiver.setListener(new AskQuestionMsgListener(this));
        }

        // Created after loadDetail; it is used only from clicks and activity results, which come
        // later.
        imagePicker = new PhotoPickerManager(this, null, 1, this, 1, 2, 3);
    }

    final void bindClickListeners() {
        findViewById(R.id.btn_comment).setOnClickListener(this);
        findViewById(R.id.btn_ask_again).setOnClickListener(this);
        findViewById(R.id.layout_end_by_session).setOnClickListener(this);
        findViewById(R.id.btn_want_ans).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_voice_ask).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.btn_choose_image).setOnClickListener(this);
        replyBar.setOnClickListener(this);
        inputPanel.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag first keeps a second destroy pass from unregistering twice.
        if (receiverRegistered) {
            receiverRegistered = false;
            unregisterReceiver(msgReceiver);
        }
        super.onDestroy();
    }

    final void loadDetail() {
        showDialog();
        AskQuestionDetailCallback callback = new AskQuestionDetailCallback(this);
        // String.valueOf turns a null questionId into the text "null" instead of throwing.
        XywyApiRequests.getQuesDetail(String.valueOf(questionId), callback, "");
    }

    /**
     * Copies doctor fields only when the detail has a doctor, so earlier values survive a detail
     * without one. The counters always take the server values. The "closed" codes "4", "3" and "1"
     * each force status 8 with their own reason suffix. Code "3" is skipped while status equals
     * statusTimeout.
     */
    List<AskQuestionBean> applyDetail(QuesDetail1707Entity detail) {
        List<AskQuestionBean> questions = new ArrayList<>();
        QuesDetail1707Entity.DataBean.DoctorBean doctor = detail.getData().getDoctor();
        if (doctor != null) {
            doctorName = doctor.getName();
            hospitalName = doctor.getHsptName();
            jobTitle = doctor.getJobTitleName();
            doctorPhoto = doctor.getPhoto();
            departmentName = doctor.getDepaPname();
            doctorId = doctor.getDid();
            askAmount = doctor.getAsk_amount();
        }

        remainAskTimes = detail.getData().getRemain_ask_times();
        remainTime = detail.getData().getRemain_time();
        String serviceStatus = detail.getData().getStatus();
        String closed = detail.getData().getClosed();
        replyAccept = detail.getData().getReply_accept();

        if (closed != null && closed.equals("4")) {
            status = 8;
            closedReason = "-付费超时";
        }
        if (closed != null && closed.equals("3") && status != statusTimeout) {
            status = 8;
            closedReason = "-该问题被举报";
        }
        if (closed != null && closed.equals("1")) {
            status = 8;
            closedReason = "-问题已超时";
        }

        // Only an unknown class type is filled from the server; Integer.parseInt throws
        // NumberFormatException for a non-numeric type.
        if (classType == 0) {
            String classType = detail.getData().getType();
            if (classType != null && classType.length() > 0) {
                this.classType = Integer.parseInt(classType);
            }
        }

        return questions;
    }

    /**
     * Puts the same extras readIntentExtras reads; launchWithFlag below omits "type", leaving
     * classType at 0.
     */
    public static void launchWithType(Context activity, String questionId, String orderId, int status, int type) {
        Intent intent = new Intent();
        intent.putExtra("qid", questionId);
        intent.putExtra("order_id", orderId);
        intent.putExtra("flag", status);
        intent.putExtra("type", type);
        intent.setClass(activity, AskQuestionActivityNew.class);
        activity.startActivity(intent);
    }

    public static void launchWithFlag(Context activity, String questionId, String orderId, int status) {
        Intent intent = new Intent();
        intent.putExtra("qid", questionId);
        intent.putExtra("order_id", orderId);
        intent.putExtra("flag", status);
        intent.setClass(activity, AskQuestionActivityNew.class);
        activity.startActivity(intent);
    }

    /**
     * Sending lives here rather than in onClick. After normal dispatch, every event whose
     * coordinates fall inside the send button's on-screen rectangle sends the current text if the
     * button is visible. Once a send clears the field, later events of the same gesture find it
     * empty and send nothing.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!inputShown) {
            inputPanel.setVisibility(View.GONE);
        }
        inputShown = false;
        boolean ret = super.dispatchTouchEvent(ev);

        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int[] location = new int[2];
        int width = findViewById(R.id.btn_send).getWidth();
        int height = findViewById(R.id.btn_send).getHeight();
        findViewById(R.id.btn_send).getLocationOnScreen(location);

        final Rect inputRect = new Rect(location[0], location[1], location[0] + width, location[1] + height);
        if (inputRect.contains(x, y)) {
            if (findViewById(R.id.btn_send).getVisibility() == View.VISIBLE) { //触摸发送按钮时发送输入内容
                String input = inputEditText.getText().toString();
                if(input != null && input.length() > 0) {
                    sendQuestion(input);
                }
            }
        }
        return ret;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 付费提问
     */
    void sendQuestion(String text) {
        if (!checkCanAsk()) {
            return;
        }
        inputEditText.setText("");
        AskQuestionBean question = new AskQuestionBean();
        question.setContent(text);
        question.setType(1);
        question.setClass_type(classType);
        questionAdapter.addItem(question);
        wrapperAdapter.notifyDataSetChanged();
        Handler handler = new Handler(XywyApp.getInstance().getMainLooper());
        handler.post(new AskQuestionRefreshTask(this));

        showDialog();
        AskSendCallback listener = new AskSendCallback(question);

        // Checked after the new bean has been added to the adapter.
        if(!questionAdapter.hasInput()) {
            remainChatTimes --;
        }

        if(remainAskTimes > 0) {
            remainAskTimes --;
        }

        // The bean is registered with the manager before the server request is made.
        AskQuestionManager.submitQuestion(questionId,question, new AskQuestionControlListener(this));

        XywyApiRequests.addQuestion(questionId, text, null, listener, "");
    }

    @Override
    public void setStatistical() {
        // Page name the base class uses for statistics.
        statistical = "p_payask_detail";
    }

    /**
     * Static forwarders that let code holding only an instance reach applyDetail, convertMessages,
     * sendQuestion and uploadBeanImage.
     */
    static List access$3500(AskQuestionActivityNew activity, QuesDetail1707Entity detail) {
        return activity.applyDetail(detail);
    }

    static List access$3600(AskQuestionActivityNew activity, GetMsg1722Entity response) {
        return activity.convertMessages(response);
    }

    static void access$3700(AskQuestionActivityNew activity, String text) {
        activity.sendQuestion(text);
    }

    static void access$3800(AskQuestionActivityNew activity, AskQuestionBean question) {
        activity.uploadBeanImage(question);
    }

    /**
     * Builds beans from the message history. Each group with content lowers remainChatTimes once.
     * Doctor groups (q_a "1") map types "4", "0" and "1" to bean types 4, 2 and 5. User groups
     * (q_a "2") map "0" to 1 and "1" to 3, the same types sendQuestion and the upload callback
     * use. Other pairs are dropped.
     */
    List<AskQuestionBean> convertMessages(GetMsg1722Entity response) {
        List<AskQuestionBean> questions = new ArrayList<>();
        List<GetMsg1722Entity.DataBean.ListBean> list = response.getData().getList();
        if (list != null) {
            for (GetMsg1722Entity.DataBean.ListBean qa : list) {
                List<GetMsg1722Entity.DataBean.ListBean.ContentBean> content = qa.getContent();
                if (content != null) {
                    remainChatTimes--;
                    for (GetMsg1722Entity.DataBean.ListBean.ContentBean msg : content) {
                        AskQuestionBean question = new AskQuestionBean();
                        question.setClass_type(classType);

                        if (qa.getQ_a().equals("1")) {
                            // The type-4 bean carries the doctor, question and doctor id so its
                            // row can act on them.
                            if (msg.getType().equals("4")) {
                                question.setType(4);
                                question.setDoc_name(doctorName);
                                question.setDoc_photo(doctorPhoto);
                                question.setQid(questionId);
                                question.setDid(doctorId);
                                questions.add(question);
                            } else if ("0".equals(msg.getType())) { //文字
                                question.setType(2);
                                question.setContent(msg.getText());
                                if(doctorPhoto != null) {
                                    question.setPhoto(doctorPhoto);
                                }
                                questions.add(question);
                            } else if ("1".equals(msg.getType())) { //图片
                                question.setType(5);
                                question.setPicture(msg.getUrl());
                                questions.add(question);
                            }
                        } else if (qa.getQ_a().equals("2")) {
                            if (msg.getType().equals("0")) {
                                question.setType(1);
                                question.setContent(msg.getText());
                                questions.add(question);
                            } else if (msg.getType().equals("1")) {
                                question.setType(3);
                                question.setPicture(msg.getUrl());
                                questions.add(question);
                            }
                        }
                    }

                }
            }
        }

        // The list is returned reversed, e.g. server order A, B, C comes back as C, B, A.
        List<AskQuestionBean> reverseQuestions = new ArrayList<>();
        for (int i = questions.size() - 1; i >= 0; --i) {
            reverseQuestions.add(questions.get(i));
        }
        return reverseQuestions;
    }
}
