/*
 * Shows one question's conversation between a patient and a doctor, and lets the patient add text,
 * voice or picture follow-ups. onCreate runs readIntent, initSocket, initViews, bindClickListeners
 * and loadDoctorInfo in that order, then registers a broadcast receiver. The string codes status,
 * closeStatus and askType, plus the counters remainHours, remainRounds and remainAsks, decide what
 * updateViewState shows in the bottom bar and doctor header, and whether canAsk lets a send
 * through. A text send adds its bubble to the adapter before the server call, and
 * SendResultCallback marks it failed if the call fails. A picture is uploaded first, and
 * UploadImageCallback then adds the bubble and submits the returned URL. parseDetail and
 * convertMessages copy server entities into these fields and build the bubble list.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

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
import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;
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
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.OrderAgainDetail1982Entity;
import com.caldenex.askxywy.model.entity.GetMsg1722Entity;
import com.caldenex.askxywy.model.entity.QuesDetail1707Entity;
import com.caldenex.askxywy.model.entity.UploadImg1248Entity;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;
import com.caldenex.oauth.activities.LoginActivity;
import app.session.UserSession;
import lib.recycler.adapter.base.wrapper.HeaderFooterAdapter;
import lib.recycler.adapter.base.wrapper.LoadMoreWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for every bound view and as the photo grid's delete listener, whose
 * callback is left empty.
 */
public class AskQuestionActivityV1 extends BaseActivity implements View.OnClickListener,
        PhotoGridAdapter.PhotoDeleteListener {
    RecyclerView recyclerView;
    /**
     * Bubble data lives in adapter; headerAdapter wraps it to put the doctor card above the
     * bubbles, and wrapperAdapter wraps that and is the one set on the RecyclerView. This is why
     * item changes are announced through wrapperAdapter.notifyDataSetChanged.
     */
    AskQuestionAdapter adapter;
    private HeaderFooterAdapter headerAdapter;

    LoadMoreWrapper wrapperAdapter;
    private View headerView;
    private RelativeLayout footerLayout;
    /**
     * Read from a "flag" extra and compared with typeFree..typeSix and the literals 7, 8 and 9.
     * Neither start helper below puts a "flag" extra, so through them it stays 0 until
     * onActivityResult sets typeFree or parseDetail sets 8.
     */
    int flag;
    String qid; //问题ID
    private String orderId;
    /**
     * String form of the "type" int extra, later replaced by the server's type in parseDetail.
     * Bubble builders run Integer.parseInt on it, so it must hold a decimal integer before any
     * bubble is created.
     */
    String askType;
    String doctorId;
    String doctorName;
    private String doctorJob;
    private String doctorHospital;
    private String doctorSubject;
    String doctorPhoto;
    String doctorPrice;
    private String patientName;
    private String patientSex;
    private String patientAge;

    private RecognizerDialogListener voiceListener;

    NoMenuEditText inputEdit;

    private PhotoPickerManager photoPicker;
    private RelativeLayout inputPanel;
    private RelativeLayout toggleLayout;
    /**
     * True when the first message in server order, which is the bottom bubble after
     * convertMessages reverses the list, is a doctor text or picture. A successful send resets it
     * to false.
     */
    boolean startsWithReply;
    private TextView changeDoctorText;

    private ImageView doctorAvatar;
    private TextView doctorNameText;
    private TextView doctorJobText;
    private TextView doctorHospitalText;
    private TextView doctorSubjectText;
    private RelativeLayout doctorCardLayout;
    /**
     * Question state code "1".."15" from the intent or parseDetail; updateViewState and
     * convertMessages branch on it. closeStatus refines status "8".
     */
    private String status;
    private String closeStatus;
    private FrameLayout expiredLayout;

    /**
     * Values that flag is compared with; canAsk also rejects 7, 8 and 9 as bare literals.
     */
    private final int typeFree = 1;
    private final int typeReward = 2;
    private final int typeDesignated = 3;
    private final int typeFour = 4;
    private final int typeFive = 5;
    private final int typeSix = 6;

    /**
     * Registered once in onCreate under receiverRegistered, and unregistered in onDestroy only
     * when that flag is still set, so the receiver is never unregistered twice.
     */
    private QuestionMsgReceiver msgReceiver = new QuestionMsgReceiver();
    private IntentFilter msgFilter = new IntentFilter();
    private boolean receiverRegistered = false;

    /**
     * Set only by a click on the panel toggle, so the next dispatchTouchEvent skips hiding the
     * input panel that the click just opened.
     */
    private boolean togglePressed = false;

    /**
     * Default limits until the server answers. remainHours is replaced by remain_time in
     * parseDetail. remainRounds drops once per doctor round in convertMessages. remainAsks drops
     * once per message group there, and once per send while adapter.hasInput() is false.
     */
    private int remainHours = 48;
    int remainRounds = 20;
    private int remainAsks = 4;
    /**
     * Static, so it is shared by every instance. It is true between onResume and the next onPause
     * or onStop.
     */
    public static boolean isResumed = false;
    /**
     * Server reply_accept. The value 0 makes updateViewState show the placeholder doctor header
     * for ask types "1" and "2", and the change-doctor link for other types once remainHours is
     * low.
     */
    private int replyAccept = 1;
    /**
     * Text appended to the closed label for status "8" when closeStatus is neither "3" nor "4";
     * parseDetail fills it.
     */
    private String closeSuffix = "";

    boolean loading = false;
    /**
     * One instance reused by every convertMessages call: its type and content are overwritten and
     * it is appended at most once per list.
     */
    AskQuestionBean noticeBean = new AskQuestionBean();
    private IndexedBundleListener itemListener = new ResendDialogCallback(this);

    /**
     * Result of a follow-up submit. It keeps the bubble that was added optimistically, so a
     * failure can flag that same bubble instead of adding a new one.
     */
    public class SendResultCallback implements ResponseCallback {
        private AskQuestionBean bean;

        public SendResultCallback(AskQuestionBean bean) {
            this.bean = bean;
        }

        @Override
        public void onResponse(BaseData response) {
            // On success the conversation no longer ends with a doctor reply, and the bottom bar
            // is refreshed. On failure the bubble, if any, is marked unsuccessful and the list is
            // redrawn so the adapter can show that state.
            if (RequestBuilder.checkResponse(AskQuestionActivityV1.this, response, true)) {
                startsWithReply = false;
                showSuccessView();
                updateViewState();
            } else {
                showErrorView();
                if (bean != null) {
                    bean.setIs_success(false);
                    wrapperAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The caller sets localPath before starting the upload, so a failed upload can still show the
     * picture from disk.
     */
    public class UploadImageCallback implements ResponseCallback {
        String localPath;

        @Override
        public void onResponse(BaseData response) {
            // Built before the result is checked because both the success and the failure branch
            // add it as a patient picture bubble (type 3).
            AskQuestionBean bean = new AskQuestionBean();
            bean.setClass_type(Integer.parseInt(askType));
            if (RequestBuilder.checkResponse(AskQuestionActivityV1.this, response, true)) {
                UploadImg1248Entity imgEntity = (UploadImg1248Entity) response.getData();
                if (imgEntity != null && imgEntity.getData() != null) {
                    String imgUrl = imgEntity.getData().getUrl();
                    bean.setPicture(imgUrl);
                    bean.setType(3);
                    adapter.addItem(bean);
                    wrapperAdapter.notifyDataSetChanged();
                    recyclerView.smoothScrollToPosition(adapter.getItemCount());
                    // Only a successful upload yields a URL. The bubble is recorded with the
                    // manager, the picker list is cleared so the same photos are not sent again,
                    // and the URL is submitted as a follow-up with no text.
                    AskQuestionManager.submitQuestion(qid, bean, null);
                    photoPicker.clearPhotos();
                    // The same rule as in sendQuestion: a send counts against remainAsks only
                    // while the adapter reports no input.
                    if(!adapter.hasInput())
                    {
                        remainAsks--;
                    }
                    SendResultCallback rc = new SendResultCallback(bean);
                    XywyApiRequests.submitFollowUp(qid, null, imgUrl, rc, "");
                }
            } else {
                // Only this failure branch dismisses the dialog shown before the uploads. On
                // success, hiding it is left to the follow-up submit and its callback.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                bean.setIs_success(false);
                if(localPath != null)
                    bean.setPicture("file://" + localPath);
                else if(photoPicker.getPhotos()!=null && photoPicker.getPhotos().size()>0)
                    bean.setPicture("file://" + photoPicker.getPhotos().get(0).getPhotoPath());
                bean.setType(3);
                adapter.addItem(bean);
                wrapperAdapter.notifyDataSetChanged();
                recyclerView.smoothScrollToPosition(adapter.getItemCount());
                // The server message is shown only when it is non-empty; the failed bubble is
                // shown in either case.
                String msg = response.getMsg();
                if (msg != null && msg.length() > 0) {
                    IconToastUtils.showShortToast(AskQuestionActivityV1.this, msg);
                }
            }
        }
    }

    /**
     * Uses flag, so it must run after readIntent. It also creates the views that
     * bindClickListeners and updateViewState use, so it must run before them.
     */
    final void initViews() {
        changeDoctorText = (TextView) findViewById(R.id.change_doctor_text);
        toggleLayout = (RelativeLayout)findViewById(R.id.rl_inputpanel_toggle);
        inputPanel = (RelativeLayout) findViewById(R.id.input_panel);
        expiredLayout = (FrameLayout)findViewById(R.id.expired_layout);
        recyclerView = (RecyclerView) findViewById(R.id.question_list);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutmanager);
        adapter = new AskQuestionAdapter(this, itemListener);
        // The doctor card is added as a header row and starts hidden; updateViewState decides
        // whether it shows and fills its fields.
        headerAdapter = new HeaderFooterAdapter<>(adapter);

        headerView = View.inflate(this, R.layout.list_item_doctor_avatar, null);
        doctorAvatar = (ImageView) headerView.findViewById(R.id.doc_photo);
        doctorNameText = (TextView) headerView.findViewById(R.id.name_text);
        doctorJobText = (TextView) headerView.findViewById(R.id.job_text);
        doctorSubjectText = (TextView) headerView.findViewById(R.id.subject_text);
        doctorHospitalText = (TextView) headerView.findViewById(R.id.hospital_text);
        doctorCardLayout = (RelativeLayout) headerView.findViewById(R.id.doctor_info_layout);
        headerAdapter.addHeaderView(headerView);
        headerView.setVisibility(View.GONE);
        wrapperAdapter = new LoadMoreWrapper<>(headerAdapter);

        recyclerView.setAdapter(wrapperAdapter);
        footerLayout = (RelativeLayout) findViewById(R.id.bottom_panel);

        // The input panel starts hidden and only the toggle click opens it; see
        // dispatchTouchEvent.
        inputPanel.setVisibility(View.GONE);
        // First bottom bar choice from flag alone. updateViewState later overwrites the same views
        // from status, and a flag outside 1-4, including the default 0, leaves the layout's own
        // visibility.
        if (flag == typeFree) {
            findViewById(R.id.view_width_add_question).setVisibility(View.VISIBLE);
            findViewById(R.id.view_width_invite_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_expired_family).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.bottom_status_tip)).setText("医生可能正在一线工作，您的问题24小时内会得到答复");
        } else if (flag == typeFour) {
            findViewById(R.id.view_width_add_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_invite_question).setVisibility(View.VISIBLE);
            findViewById(R.id.view_width_expired_family).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.bottom_status_tip)).setText("问题关闭-已完成");
        } else if (flag == typeReward) {
            ((FrameLayout)findViewById(R.id.expired_layout)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.bottom_status_tip)).setText("已失效");
        } else if (flag == typeDesignated) {
            findViewById(R.id.view_width_add_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_invite_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_expired_family).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.bottom_status_tip)).setText("待评价");
        }

        inputEdit = (NoMenuEditText) findViewById(R.id.input_edit);
    }

    /**
     * Checks run in a fixed order and stop at the first refusal. flag 5-9 refuses silently, a
     * missing doctorId shows a toast, and the ask cap applies only while the adapter reports no
     * input. Running out of rounds or hours shows the closed notice in changeDoctorText. Example:
     * remainRounds 0 with remainHours 30 returns false and shows "问题已关闭，无法追问".
     */
    private boolean canAsk() {
        if(flag == typeFive ||
                flag == typeSix||
                flag == 7||
                flag == 8||
                flag == 9
                )
        {
            return false;
        }
        if (doctorId == null || doctorId.length() == 0) {
            IconToastUtils.showShortToast(AskQuestionActivityV1.this, "获取医生信息失败，请重新进入问题");
            return false;
        }
        // remainAsks is only enforced here when adapter.hasInput() is false; with input present,
        // any count passes this step.
        if(!adapter.hasInput())
        {
            if(remainAsks<1)
            {
                ToastUtils.showShortText(AskQuestionActivityV1.this, "追问次数已到");
                return false;
            }
        }
        if (remainRounds < 1 || remainHours < 1) {
            changeDoctorText.setText("问题已关闭，无法追问");
            changeDoctorText.setVisibility(View.VISIBLE);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Refreshes only the countdown tip for status "2", with the same text updateViewState writes.
     * It leaves the buttons and header untouched.
     */
    final void updateRoundHint() {
        if("2".equals(status))
        {
            ((TextView) findViewById(R.id.bottom_status_tip)).setText("问题将在" + remainHours + "小时或" + remainRounds + "轮次对话后关闭");
        }
    }

    /**
     * Three independent steps: the price label from askType, then the bottom bar buttons and tip
     * from status, then the header card from askType, replyAccept and doctorId. A status outside
     * the listed codes leaves the bottom views as they were. The method ends by scrolling to the
     * bottom.
     */
    final void updateViewState() {
        toggleLayout.setVisibility(View.GONE);
        if ("1".equals(askType)) {
            ((TextView) findViewById(R.id.doc_price)).setText("免费问诊");
        } else if ("2".equals(askType)) {
            ((TextView) findViewById(R.id.doc_price)).setText("悬赏问诊");
        } else if ("3".equals(askType)) {
            ((TextView) findViewById(R.id.doc_price)).setText("指定医生");
        }

        if ("1".equals(status)) {
            ((TextView) findViewById(R.id.bottom_status_tip)).setText("请在15分钟内完成支付");
            findViewById(R.id.view_width_add_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_invite_question).setVisibility(View.VISIBLE);
            findViewById(R.id.view_width_expired_family).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.right_btn)).setText("去支付");
        } else if ("2".equals(status)) {
            findViewById(R.id.view_width_add_question).setVisibility(View.VISIBLE);
            findViewById(R.id.view_width_invite_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_expired_family).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.bottom_status_tip)).setText("问题将在" + remainHours + "小时或" + remainRounds + "轮次对话后关闭");
            // Threshold for offering a doctor change: 24 remaining hours normally, or 47 when
            // XywyApiRequests.debug is set. Example: askType "1", replyAccept 0 and remainHours 20
            // show the underlined link. With remainHours 30 the link is hidden, and askType "2"
            // never shows it.
            int baseTime = 24;
            if(XywyApiRequests.debug)
            {
                baseTime=47;
            }
            if(!"2".equals(askType) && replyAccept == 0 && remainHours <= baseTime)
            {
                AnalyticsHelper.trackEvent(this, "b_payask_detail_changeDoc");
                changeDoctorText.setText("医生长时间未回复，是否需要换医生>");
                changeDoctorText.setTextColor(Color.parseColor("#2ebef3"));
                changeDoctorText.setVisibility(View.VISIBLE);
                changeDoctorText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                changeDoctorText.setOnClickListener(new ChangeDoctorClickListener(AskQuestionActivityV1.this));
            }else {
                changeDoctorText.setVisibility(View.GONE);
            }
        } else if ("3".equals(status)) {
            findViewById(R.id.view_width_add_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_invite_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_expired_family).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.bottom_status_tip)).setText("请对本次服务进行评价");
        } else if ("4".equals(status)) {
            findViewById(R.id.view_width_add_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_invite_question).setVisibility(View.VISIBLE);
            findViewById(R.id.view_width_expired_family).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.bottom_status_tip)).setText("已完成");
        } else if ("5".equals(status)) {
            ((TextView) findViewById(R.id.bottom_status_tip)).setText("问题审核中");
            findViewById(R.id.view_width_add_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_invite_question).setVisibility(View.VISIBLE);
            findViewById(R.id.view_width_expired_family).setVisibility(View.GONE);
        } else if ("6".equals(status)) {
            String litext = "";
            if ("1".equals(askType)) {
                litext = "问题关闭";
            } else {
                litext = "投诉成功";
            }
            ((TextView) findViewById(R.id.bottom_status_tip)).setText(litext);
            findViewById(R.id.view_width_add_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_invite_question).setVisibility(View.VISIBLE);
            findViewById(R.id.view_width_expired_family).setVisibility(View.GONE);
        } else if ("8".equals(status)) {
            // closeStatus "4" gets the unpaid-timeout text and a pay button, "3" the complaint
            // text, and any other value "问题关闭" plus closeSuffix. closeStatus "1" also turns the
            // right button into a pay button.
            String litext = "";
            if ("4".equals(closeStatus)) {
                litext = "问题关闭-超时未支付";
                ((TextView) findViewById(R.id.right_btn)).setText("去支付");
            } else if("3".equals(closeStatus)){
                litext = "投诉成功";
            }else {
                litext = "问题关闭"+closeSuffix;
            }
            if ("1".equals(closeStatus)) {
                ((TextView) findViewById(R.id.right_btn)).setText("去支付");
            }
            ((TextView) findViewById(R.id.doc_count)).setTextColor(Color.parseColor("#b8b8b8"));
            ((TextView) findViewById(R.id.bottom_status_tip)).setText(litext);
            findViewById(R.id.view_width_add_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_invite_question).setVisibility(View.VISIBLE);
            findViewById(R.id.view_width_expired_family).setVisibility(View.GONE);
        } else if ("9".equals(status)) {
            String litext = "系统正在为您分配医生，请稍候";
            ((TextView) findViewById(R.id.bottom_status_tip)).setText(litext);
            ((TextView) findViewById(R.id.doc_count)).setTextColor(Color.parseColor("#b8b8b8"));
            findViewById(R.id.view_width_add_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_invite_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_expired_family).setVisibility(View.GONE);
        } else if ("10".equals(status)) {
            String litext = "退款审核中";
            ((TextView) findViewById(R.id.bottom_status_tip)).setText(litext);
            findViewById(R.id.view_width_add_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_invite_question).setVisibility(View.VISIBLE);
            findViewById(R.id.view_width_expired_family).setVisibility(View.GONE);
        } else if ("11".equals(status)) {
            String litext = "退款审核中";
            ((TextView) findViewById(R.id.bottom_status_tip)).setText(litext);
            findViewById(R.id.view_width_add_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_invite_question).setVisibility(View.VISIBLE);
            findViewById(R.id.view_width_expired_family).setVisibility(View.GONE);
        } else if ("12".equals(status)) {
            String litext = "退款失败";
            findViewById(R.id.view_width_add_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_invite_question).setVisibility(View.VISIBLE);
            findViewById(R.id.view_width_expired_family).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.bottom_status_tip)).setText(litext);
        } else if ("13".equals(status)) {
            String litext = "退款审核中";
            findViewById(R.id.view_width_add_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_invite_question).setVisibility(View.VISIBLE);
            findViewById(R.id.view_width_expired_family).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.bottom_status_tip)).setText(litext);
        } else if ("14".equals(status)) {
            String litext = "退款失败";
            findViewById(R.id.view_width_add_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_invite_question).setVisibility(View.VISIBLE);
            findViewById(R.id.view_width_expired_family).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.bottom_status_tip)).setText(litext);
        } else if ("15".equals(status)) {
            String litext = "退款成功";
            findViewById(R.id.view_width_add_question).setVisibility(View.GONE);
            findViewById(R.id.view_width_invite_question).setVisibility(View.VISIBLE);
            findViewById(R.id.view_width_expired_family).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.bottom_status_tip)).setText(litext);
        }

        // Placeholder header when a reward question ("2") is still being assigned (status "9") or
        // not yet accepted. The avatar and text fields are reset because the same header view may
        // have shown a real doctor before.
        if (("9".equals(status) && "2".equals(askType)) ||
                ("2".equals(askType) && replyAccept == 0)) {
            headerView.setVisibility(View.VISIBLE);
            doctorAvatar.setImageResource(R.drawable.member_default_user_photo);
            doctorNameText.setText("");
            doctorJobText.setText("");
            doctorHospitalText.setText("");
            doctorSubjectText.setText("");
            // The price picks the header title by exact float match. An empty price counts as 3,
            // so it gets the random-assignment title. Example: "5" gives 5.0f and the 二甲以上 title,
            // while "5.5" matches none and keeps 悬赏问诊医生. A non-numeric price makes
            // Float.parseFloat throw.
            float price = 3.0f;
            if(doctorPrice!=null && doctorPrice.length()>0)
            {
                price = Float.parseFloat(doctorPrice);
            }
            String docTitle = "悬赏问诊医生";
            if(price == 3.0f)
            {
                docTitle = "系统随机指派医生";
            }else if(price == 5.0f)
            {
                docTitle = "二甲以上医生";
            }else if(price == 10.0f)
            {
                docTitle = "三甲以上医生";
            }
            ((TextView) headerView.findViewById(R.id.job_title_text)).setText(docTitle);
            if (doctorPrice != null && doctorPrice.length() > 0) {
                headerView.findViewById(R.id.price_text).setVisibility(View.VISIBLE);
                headerView.findViewById(R.id.price_unit).setVisibility(View.VISIBLE);
                ((TextView)headerView.findViewById(R.id.price_text)).setText(doctorPrice);
            } else {
                headerView.findViewById(R.id.price_text).setVisibility(View.GONE);
                headerView.findViewById(R.id.price_unit).setVisibility(View.GONE);
            }
        } else if (("9".equals(status) && "1".equals(askType)) ||
                ("1".equals(askType) && replyAccept == 0)) {
            headerView.setVisibility(View.VISIBLE);
            doctorAvatar.setImageResource(R.drawable.member_default_user_photo);
            doctorNameText.setText("");
            doctorJobText.setText("");
            doctorHospitalText.setText("");
            doctorSubjectText.setText("");
            ((TextView) headerView.findViewById(R.id.job_title_text)).setText("免费问诊医生");
            headerView.findViewById(R.id.price_text).setVisibility(View.GONE);
            headerView.findViewById(R.id.price_unit).setVisibility(View.GONE);
        } else if (doctorId != null && !"0".equals(doctorId)) {
            headerView.setVisibility(View.VISIBLE);
            if (doctorPhoto != null && doctorPhoto.length() > 0) {
                ImageDisplayHelper.getInstance().displayDefault(doctorPhoto, doctorAvatar);
            } else {
                doctorAvatar.setImageResource(R.drawable.user_limit_photo);
            }
            if (doctorName != null && doctorName.length() > 0) {
                doctorNameText.setText(doctorName);
            } else {
                doctorNameText.setText("");
            }
            if (doctorJob != null && doctorJob.length() > 0) {
                doctorJobText.setText(doctorJob);
            } else {
                doctorJobText.setText("");
            }
            if (doctorHospital != null && doctorHospital.length() > 0) {
                doctorHospitalText.setText(doctorHospital);
            } else {
                doctorHospitalText.setText("");
            }
            if (doctorSubject != null && doctorSubject.length() > 0) {
                doctorSubjectText.setText(doctorSubject);
            } else {
                doctorSubjectText.setText("");
            }
            if (doctorPrice != null && doctorPrice.length() > 0) {
                headerView.findViewById(R.id.price_text).setVisibility(View.VISIBLE);
                headerView.findViewById(R.id.price_unit).setVisibility(View.VISIBLE);
                ((TextView)headerView.findViewById(R.id.price_text)).setText(doctorPrice);
            } else {
                headerView.findViewById(R.id.price_text).setVisibility(View.GONE);
                headerView.findViewById(R.id.price_unit).setVisibility(View.GONE);
            }
            ((TextView) headerView.findViewById(R.id.job_title_text)).setText("");
        }

        // Called after every state refresh, so a reload or a send leaves the newest bubble in
        // view.
        recyclerView.smoothScrollToPosition(adapter.getItemCount());

    }

    /**
     * Picture picking is refused by the same rules as text. The picked images come back through
     * onActivityResult request codes 1 and 3.
     */
    private void pickImage() {
        if (!canAsk())
            return;
        photoPicker.showPickOptions();
        AnalyticsHelper.trackEvent(this, "b_askquestion_detail_uploadimage");
    }

    /**
     * The listener is created on first use and reused for later voice sessions.
     */
    private void startVoiceInput() {
        if (!canAsk())
            return;
        if (voiceListener == null) {
            voiceListener = new AskQuestionVoiceInputListenerV1(this);
        }
        SpeechRecognizerHelper.getInstance().startListening(this, voiceListener);
    }

    /**
     * Needs initViews to have run first, because toggleLayout and inputPanel are fields assigned
     * there.
     */
    final void bindClickListeners() {
        findViewById(R.id.evaluate_btn).setOnClickListener(this);
        findViewById(R.id.oper_btn).setOnClickListener(this);
        findViewById(R.id.view_width_invite_question).setOnClickListener(this);
        findViewById(R.id.rl_inputpanel_toggle).setOnClickListener(this);
        findViewById(R.id.left_quite).setOnClickListener(this);
        findViewById(R.id.take_voice).setOnClickListener(this);
        findViewById(R.id.send_btn).setOnClickListener(this);
        findViewById(R.id.lt_picture).setOnClickListener(this);
        toggleLayout.setOnClickListener(this);
        inputPanel.setOnClickListener(this);
    }

    /**
     * Sending is triggered from here rather than from the send button's onClick. Every event of a
     * gesture whose point falls inside the visible button, not just the release, calls
     * sendQuestion with non-empty text. Once sendQuestion proceeds it empties inputEdit, so later
     * events of that gesture find no content.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a tap of the toggle, this runs first and hides the panel. The click raised inside
        // super.dispatchTouchEvent then sets togglePressed and shows it again. On the next event
        // the flag keeps the panel open once and is cleared.
        if(!togglePressed)
        {
            inputPanel.setVisibility(View.GONE);
        }
        togglePressed = false;
        boolean re = super.dispatchTouchEvent(ev);
        int x=(int) ev.getX();
        int y=(int) ev.getY();

        int location[]=new int[2];
        int w=findViewById(R.id.send_btn).getWidth();
        int h=findViewById(R.id.send_btn).getHeight();
        findViewById(R.id.send_btn).getLocationOnScreen(location);

        // The button bounds are in screen coordinates from getLocationOnScreen, and the touch
        // point is tested against that rectangle.
        Rect rect=new Rect(location[0],location[1],location[0]+w,location[1]+h);
        if(rect.contains(x,y) && findViewById(R.id.send_btn).getVisibility() == View.VISIBLE)//判断当前触摸的点是否在发送按钮的矩形范围内
        {
            String content = inputEdit.getText().toString();
            if (content != null && content.length() > 0) {
                sendQuestion(content);
            }
        }
        return re;
    }

    /**
     * Results without data are ignored entirely. Request 6 switches flag to typeFree and reloads
     * the question. Request 4 is accepted and does nothing. Request 5 is the rating screen. Any
     * other code is treated as a picker result and is subject to canAsk.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        if (requestCode == 6) {
            flag = typeFree;
            loadDoctorInfo();
            return;
        }
        if (requestCode == 4) {
        }else if (requestCode == 5) {
            // Only RESULT_CANCELED closes this screen. A score of "4" or "5" first shows the rating
            // prompt.
            if (resultCode == RESULT_CANCELED) {
                // A score of "4" or "5" may show the good-rating prompt before the screen closes;
                // any other score just closes it.
                String score = data.getStringExtra("score");
                if(score !=null && (score.equals("4") || score.equals("5")))
                {
                    RatingPrompt.showGoodRatingIfNeeded(this);
                }
                finish();
            }
        } else {
            if (!canAsk())
                return;
            switch (requestCode) {
                case 1://相册
                    photoPicker.onAlbumResult(resultCode, data);
                    break;
                case 3://拍照
                    photoPicker.onCameraResult(resultCode, data);
                    break;
            }
            // The picker's list is re-read after it handles the result. One dialog covers every
            // upload started below.
            List<PhotoInfo> mDataList = photoPicker.getPhotos();
            if (mDataList != null && mDataList.size() > 0) {
                showDialog();
                // Each photo gets its own request under the "mypic" key and its own callback that
                // knows its path, so a failure re-shows the matching local file.
                for (PhotoInfo info : mDataList) {
                    UploadImageCallback st = new UploadImageCallback();
                    Map<String, File> fs = new HashMap<String, File>();
                    fs.put("mypic", new File(info.getPhotoPath()));
                    st.localPath = info.getPhotoPath();
                    XywyApiRequests.uploadImages(fs, st, "");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handled before the main chain so the panel opens even though the chain's own toggle
        // branch is empty.
        if(v.getId() == R.id.rl_inputpanel_toggle)
        {
            togglePressed = true;
            inputPanel.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.evaluate_btn) {
            DoctorServiceEstimateActivity.start(this, qid, doctorId, doctorName, doctorPhoto, 5);
            AnalyticsHelper.trackEvent(this, "b_payask_detail_comment");
        } else if (v.getId() == R.id.oper_btn) {
            // For reward questions ("2") with an order, status "8" fetches the order-again detail
            // (request 25, with order_id and qid) before going on, and other statuses go straight
            // to payment. Without an order it opens SpecialDocVisitActivity. Every other ask type
            // asks the current doctor again.
            if ("2".equals(askType)) {
                if (orderId != null) {
                    if ("8".equals(status)) {
                        ImageListFillCallback fillcallback = new ImageListFillCallback(this);
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("order_id", orderId);
                        params.put("qid", qid);
                        ApiRequests.request(25, params, null, OrderAgainDetail1982Entity.class, fillcallback, "");
                        showDialog();
                    } else {
                        AskPayLauncher.launchPayAssigned(this, orderId, doctorPrice, 1);
                    }
                } else {
                    SpecialDocVisitActivity.start(this);
                }
            }else
            {
                askDoctor(doctorId, doctorPrice);
            }
            AnalyticsHelper.trackEvent(this, "b_payask_detail_ask");
        } else if (v.getId() == R.id.view_width_invite_question) {
            // A known doctor (doctorId set and not "0") takes priority. Next is a reward order,
            // handled like the operate button but with QuestionDetailFillCallback. Otherwise
            // SpecialDocVisitActivity opens.
            if (doctorId != null && !"0".equals(doctorId)) {
                askDoctor(doctorId, doctorPrice);
            } else if ("2".equals(askType) && orderId != null) {
                if ("8".equals(status)) {
                    QuestionDetailFillCallback fillcallback = new QuestionDetailFillCallback(this);
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("order_id", orderId);
                    params.put("qid", qid);
                    ApiRequests.request(25, params, null, OrderAgainDetail1982Entity.class, fillcallback, "");
                    showDialog();
                } else {
                    AskPayLauncher.launchPayAssigned(this, orderId, doctorPrice, 1);
                }
            } else {
                SpecialDocVisitActivity.start(this);
            }
            AnalyticsHelper.trackEvent(this, "b_payask_detail_ask");
        } else if(v.getId() == R.id.rl_inputpanel_toggle)
        {

        }else if (v.getId() == R.id.left_quite) {
            finish();
        } else if (v.getId() == R.id.take_voice) {
            startVoiceInput();
            AnalyticsHelper.trackEvent(this, "b_payask_detail_voice");
        } else if (v.getId() == R.id.send_btn) {
            // 发送由dispatchTouchEvent处理
        } else if (v.getId() == R.id.lt_picture) {
            pickImage();
        } else if (v.getId() == R.id.input_panel) {
            // A tap on the opened input panel starts the complaint screen and closes this one.
            openComplaint();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question_v1);

        // Fields from the intent must be in place before initViews reads flag and loadDoctorInfo
        // reads qid.
        readIntent(getIntent());

        initSocket();
        initViews();
        bindClickListeners();

        loadDoctorInfo();
        if (!receiverRegistered) {
            receiverRegistered = true;
            // These action strings must match the sending side character for character, including
            // their spelling. The receiver's listener is set right after registration.
            msgFilter.addAction("ACTOIN_RECEIVE_MSG");
            msgFilter.addAction("ACTOIN_CONNECT_DISCONNECT");
            msgFilter.addAction("ACTION_ASK_THANKS_PAY_SUCCESS");
            registerReceiver(msgReceiver, msgFilter);
            msgReceiver.setListener(new QuestionMessageListener(this));
        }
        // Created last; the picker is used only later, from pickImage and onActivityResult.
        photoPicker = new PhotoPickerManager(this, null, 1,this, 1, 2, 3);
    }

    @Override
    protected void onDestroy() {
        // Checked so a receiver that was never registered is not unregistered.
        if(receiverRegistered)
        {
            receiverRegistered = false;
            unregisterReceiver(msgReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on both pause and stop so the static flag is false whenever this screen is not
        // in the foreground.
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResumed = false;
    }

    @Override
    public void onPhotoDeleted() {

    }

    @Override
    public void setStatistical() {
        // Page name stored in the inherited statistical field.
        statistical = "p_payask_detail";
    }

    final void initSocket() {
        // Opens the shared socket only for a logged-in user without a live connection, using the
        // user id as the route on the default URL.
        if (UserSession.getInstance().isLoggedIn() && !WebSocketApi.INSTANCE.isConnected()) {
            String router = UserSession.getInstance().getUserId();
            WebSocketApi.INSTANCE.resetSocket(WebSocketApi.INSTANCE.webSocketUrlDefault, router);
        }
    }

    private void openComplaint() {
        AnalyticsHelper.trackEvent(this, "b_payask_detail_more_complain");
        ComplainActivity.start(this, 4, qid, doctorId);
    }

    /**
     * Optimistic send: the text bubble (type 1) is added and shown before the server call. A
     * refresh task is posted to the main looper, and SendResultCallback later marks the bubble
     * failed if the call fails. A send refused by canAsk leaves the typed text in place.
     */
    void sendQuestion(String content) {
        if (!canAsk())
            return;
        // Clearing the field before the checks below also stops repeated touch events of one
        // gesture from sending the same text again.
        inputEdit.setText("");

        AskQuestionBean bean = new AskQuestionBean();
        bean.setContent(content);
        bean.setType(1);
        bean.setClass_type(Integer.parseInt(askType));
        adapter.addItem(bean);
        wrapperAdapter.notifyDataSetChanged();
        Handler handler = new Handler(XywyApp.getInstance().getMainLooper());
        handler.post(new AskQuestionRefreshTaskV1(this));
        showDialog();
        SendResultCallback st = new SendResultCallback(bean);
        // Decremented before the request completes, so a failed send still uses up an ask.
        if(!adapter.hasInput())
        {
            remainAsks--;
        }
        AskQuestionManager.submitQuestion(qid, bean, new AskQuestionControlCallbackImpl(this));
        XywyApiRequests.submitFollowUp(qid, content, null, st, "");
    }

    /**
     * Passes the ask type under "type" and the doctor as a Serializable inside a nested Bundle
     * under "doctor", the layout readIntent expects.
     */
    public static void start(Context context, String qid, String orderId,
            DoctorBean doctor, int flag, String status, String closeStatus) {
        Intent mIntent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("doctor", doctor);
        mIntent.putExtra("qid", qid);
        mIntent.putExtra("doctor", mBundle);
        mIntent.putExtra("type", flag);
        mIntent.putExtra("status", status);
        mIntent.putExtra("order_id", orderId);
        mIntent.putExtra("close_status", closeStatus);
        mIntent.setClass(context, AskQuestionActivityV1.class);
        context.startActivity(mIntent);
    }

    /**
     * Without a qid, loadDoctorInfo skips the detail request and renders straight from the
     * intent's status and doctor data.
     */
    public static void start(Context context, DoctorBean doctor, int flag, String status, String orderId, String closeStatus) {
        Intent mIntent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("doctor", doctor);
        mIntent.putExtra("doctor", mBundle);
        mIntent.putExtra("type", flag);
        mIntent.putExtra("status", status);
        mIntent.putExtra("order_id", orderId);
        mIntent.putExtra("close_status", closeStatus);
        mIntent.setClass(context, AskQuestionActivityV1.class);
        context.startActivity(mIntent);
    }

    void submitQuestion(String qid, String orderType, String docId, String txt,
            String docType, String description, String deptId) {
        // payType comes from orderType: "3" gives "1", "5" gives "2", "10" gives "3", and any
        // other value keeps "1". The ask is submitted with the fixed value "2" in its third
        // argument.
        TimestampResponseListener st = new TimestampResponseListener(this, orderType);
        String payType = "1";
        if ("3".equals(orderType)) {
            payType = "1";
        } else if ("5".equals(orderType)) {
            payType = "2";
        } else if ("10".equals(orderType)) {
            payType = "3";
        }
        XywyApiRequests.submitAsk(qid, txt, "2", docId, docType, deptId, description, orderType, payType, st, null);
    }

    /**
     * Re-uploads only picture bubbles (type 3). The stored picture is used as a file path, without
     * any file:// prefix.
     */
    void uploadPicture(AskQuestionBean bean) {
        if (bean.getType() == 3 && bean.getPicture() != null) {
            UploadImageCallback st = new UploadImageCallback();
            Map<String, File> fs = new HashMap<String, File>();
            // The stripped path is stored as localPath, so a repeated failure re-adds the bubble
            // with the same file.
            st.localPath = bean.getPicture().replaceFirst("^file://", "");
            fs.put("mypic", new File(st.localPath));
            XywyApiRequests.uploadImages(fs, st, "");
        }
    }

    private void askDoctor(String docId, String price) {
        // When UserSession.getInstance().isLoggedIn() is false the login screen opens and no order request is made.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startActivity(this, "navigator_activity_finish");
        } else {
            // The dialog is shown only if BaseActivity created one. The listener receives the
            // price along with the order result.
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            OrderStatusResponseListener myListener = new OrderStatusResponseListener(this, price);
            XywyApiRequests.getQuesOrders(docId, price, myListener, "");
        }
    }

    final void loadDoctorInfo() {
        // With a qid, the detail request drives the refresh through its listener behind a dialog.
        // Without one, the intent data is rendered at once.
        if (qid != null && qid.length() > 0) {
            showDialog();
            QuestionDetailResponseListener st = new QuestionDetailResponseListener(this);
            XywyApiRequests.getQuesDetail(String.valueOf(qid), st, "");
        } else {
            updateViewState();
        }

    }

    private void readIntent(Intent intent) {
        // Each field is replaced only when its extra exists, so missing extras keep the defaults,
        // such as a null askType and flag 0.
        if (intent.hasExtra("flag")) {
            flag = intent.getIntExtra("flag", 1);
        }
        if (intent.hasExtra("qid")) {
            qid = intent.getStringExtra("qid");
        }
        if (intent.hasExtra("order_id")) {
            orderId = intent.getStringExtra("order_id");
        }
        if (intent.hasExtra("type")) {
            // A "type" extra holding a non-int value makes getIntExtra return 0, so askType
            // becomes "0".
            askType = String.valueOf(intent.getIntExtra("type", 0));
        }
        if (intent.hasExtra("status")) {
            status = intent.getStringExtra("status");
        }
        if (intent.hasExtra("close_status")) {
            closeStatus = intent.getStringExtra("close_status");
        }
        if (intent.hasExtra("doctor")) {
            // The doctor is unpacked from the nested Bundle that the start helpers build. Each
            // doctor field is copied as is, null included.
            Bundle bundle = intent.getBundleExtra("doctor");
            if (bundle != null) {
                DoctorBean doctorBean = (DoctorBean) bundle.get("doctor");
                if (doctorBean != null) {
                    doctorId = doctorBean.getDoctor_id();
                    doctorName = doctorBean.getName();
                    doctorJob = doctorBean.getJob();
                    doctorHospital = doctorBean.getHospital();
                    doctorSubject = doctorBean.getSubject();
                    doctorPhoto = doctorBean.getPhoto();
                    doctorPrice = doctorBean.getPrice();
                }
            }
        }
    }

    /**
     * Each entry with non-null content uses up one ask. Entries with Q_a "1" are the doctor: type
     * "4" becomes a bubble of type 4 carrying the doctor's data, "0" becomes text bubble 2 and "1"
     * picture bubble 5. Entries with Q_a "2" are the patient: "0" becomes text bubble 1 and "1"
     * picture bubble 3. Content of other types adds nothing.
     */
    List<AskQuestionBean> convertMessages(
            GetMsg1722Entity msgEntity) {
        List<AskQuestionBean> messages = new ArrayList<AskQuestionBean>();
        List<GetMsg1722Entity.DataBean.ListBean> list = msgEntity.getData()
                .getList();
        // A round is counted at the first doctor text or picture after patient content, and
        // prevType starts at 1 so the first reply counts too. Example: patient, doctor, doctor,
        // patient, doctor gives two rounds, so remainRounds goes from 20 to 18. Type "4" doctor
        // items never count.
        int prevType = 1;
        if (list != null) {
            for (GetMsg1722Entity.DataBean.ListBean bean : list) {
                List<GetMsg1722Entity.DataBean.ListBean.ContentBean> content = bean.getContent();
                if (content != null) {
                    remainAsks--;
                    for (GetMsg1722Entity.DataBean.ListBean.ContentBean b : content) {
                        AskQuestionBean msg = new AskQuestionBean();
                        msg.setClass_type(Integer.parseInt(askType));
                        if (bean.getQ_a().equals("1")) {// 医生
                            if (b.getType().equals("4")) {
                                msg.setType(4);
                                msg.setDoc_name(doctorName);
                                msg.setDoc_photo(doctorPhoto);
                                msg.setQid(qid);
                                msg.setDid(doctorId);
                                messages.add(msg);
                            } else if ("0".equals(b
                                    .getType())) {
                                if (prevType == 1) {
                                    remainRounds--;
                                    prevType = 0;
                                }
                                msg.setType(2);
                                msg.setContent(b.getText());
                                if (doctorPhoto != null)
                                    msg.setPhoto(doctorPhoto);
                                messages.add(msg);
                            } else if ("1".equals(b
                                    .getType())) {
                                if (prevType == 1) {
                                    remainRounds--;
                                    prevType = 0;
                                }
                                msg.setType(5);
                                msg.setPicture(b.getUrl());
                                messages.add(msg);
                            }
                        } else if (bean.getQ_a().equals("2")) { // 患者
                            if (b.getType()
                                    .equals("0")) {
                                msg.setType(1);
                                msg.setContent(b
                                        .getText());
                                messages.add(msg);
                            } else if (b.getType()
                                    .equals("1")) {
                                msg.setType(3);
                                msg.setPicture(b
                                        .getUrl());
                                messages.add(msg);
                            }
                            // Set for every patient content item, including types that add no
                            // bubble, so the next doctor reply starts a new round.
                            prevType = 1;
                        }
                    }
                }
            }
        }

        // messages.get(0) is the first item in server order, which after the reversal below
        // becomes the bottom bubble.
        if (messages.size() > 0) {
            AskQuestionBean m = messages.get(0);
            if (m.getType() == 2 || m.getType() == 5) {
                startsWithReply = true;
            } else {
                startsWithReply = false;
            }
        }
        List<AskQuestionBean> orderedMessages = new ArrayList<AskQuestionBean>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            orderedMessages.add(messages.get(i));
        }
        // A patient summary bubble always goes first, even when empty. Example: name "张三", sex
        // "1", age "30" gives "患者： 张三  男  30岁". Any non-empty sex other than "1" is shown as 女.
        AskQuestionBean info = new AskQuestionBean();
        info.setType(1);
        String content = "";
        if (patientName != null && patientName.length() > 0) {
            content += patientName;
        }
        if (patientSex != null && patientSex.length() > 0) {
            if ("1".equals(patientSex)) {
                content += "  " + "男";
            } else {
                content += "  " + "女";
            }
        }
        if (patientAge != null && patientAge.length() > 0) {
            content += "  " + patientAge + "岁";
        }
        if (content.length() > 0) {
            content = "患者：" + " " + content;
        }
        info.setContent(content);
        orderedMessages.add(0, info);
        // At most one notice is appended after the messages, chosen by status. Status "6" adds it
        // only for askType "1", "9" only for types other than "1" and "2", and "8" only when
        // closeStatus is "3". The refund statuses always get theirs.
        if ("6".equals(status)) {
            if ("1".equals(askType)) {
                noticeBean.setType(6);
                noticeBean.setContent("该问题因以下原因暂不能操作:\n1、医生不擅长此类问题；\n2、非医疗健康类问题；"
                        + "\n3、对话中含有敏感词汇；\n4、涉及法律禁止问题；\n5、其他无效问题。\n请耐心等待人工审核，"
                        + "如需帮助请联系客服 400-000-0000");
                orderedMessages.add(noticeBean);
            }
        } else if ("5".equals(status)) {
            noticeBean.setType(6);
            noticeBean.setContent("该问题因以下原因暂不能操作:\n1、医生不擅长此类问题；\n2、非医疗健康类问题；"
                    + "\n3、对话中含有敏感词汇；\n4、涉及法律禁止问题；\n5、其他无效问题。\n请耐心等待人工审核，"
                    + "如需帮助请联系客服 400-000-0000");
            orderedMessages.add(noticeBean);
        } else if ("9".equals(status)) {
            if (!"1".equals(askType) && !"2".equals(askType)) {
                noticeBean.setType(6);
                noticeBean.setContent("该问题因以下原因暂不能操作:\n1、医生不擅长此类问题；\n2、非医疗健康类问题；"
                        + "\n3、对话中含有敏感词汇；\n4、涉及法律禁止问题；\n5、其他无效问题。\n请耐心等待人工审核，"
                        + "如需帮助请联系客服 400-000-0000");
                orderedMessages.add(noticeBean);
            }
        } else if ("8".equals(status)) {
            if ("3".equals(closeStatus)) {
                noticeBean.setType(6);
                noticeBean.setContent("该问题因以下原因被关闭："
                        + "\n1、医生不擅长此类问题；\n2、非医疗健康类问题；"
                        + "\n3、对话中含有敏感词汇；\n4、涉及法律禁止问题；\n5、其他无效问题。\n请耐心等待人工审核，"
                        + "如需帮助请联系客服 400-000-0000");
                orderedMessages.add(noticeBean);
            }
        } else if ("10".equals(status) || "11".equals(status) || "13".equals(status)) {
            noticeBean.setType(6);
            noticeBean.setContent("该问题正在退款审核中，退款原因："
                    + "\n1、问题未能在24小时内被解决（可能是医生较忙或问题为无效、非法、非医疗健康类问题等原因导致）。"
                    + "\n2、您和医生的对话含有敏感词汇。"
                    + "\n如需帮助请联系客服 400-000-0000");
            orderedMessages.add(noticeBean);
        } else if ("15".equals(status)) {
            // The refund text embeds doctorPrice as received. Example: "30" reads
            // "退款成功，退款金额30元。…".
            String refundContent = "退款成功，退款金额" + doctorPrice + "元。\n1-7个工作日内退回您的付款账号。";
            noticeBean.setType(6);
            noticeBean.setContent(refundContent);
            orderedMessages.add(noticeBean);
        } else if ("12".equals(status)||"14".equals(status)) {
            noticeBean.setType(6);
            noticeBean.setContent("退款失败\n如需帮助请联系客服 400-000-0000");
            orderedMessages.add(noticeBean);
        }
        return orderedMessages;
    }

    /**
     * Its effect is on the fields: the returned list is always empty. Callers render afterwards
     * with updateViewState, which reads the values stored here.
     */
    List<AskQuestionBean> parseDetail(
            QuesDetail1707Entity quesDetailEntity) {
        ArrayList<AskQuestionBean> messages = new ArrayList<AskQuestionBean>();
        QuesDetail1707Entity.DataBean.DoctorBean doctor = quesDetailEntity.getData().getDoctor();
        // The doctor fields change only when the response carries a doctor. Price, patient data,
        // remaining time, status, closeStatus and replyAccept are always overwritten, even with
        // null.
        if (doctor != null) {
            doctorName = doctor.getName();
            doctorHospital = doctor.getHsptName();
            doctorJob = doctor.getJobTitleName();
            doctorPhoto = doctor.getPhoto();
            doctorSubject = doctor.getDepaPname();
            doctorId = doctor.getDid();
        }
        doctorPrice = quesDetailEntity.getData().getAmount();
        patientName = quesDetailEntity.getData().getPatient_name();
        patientAge = quesDetailEntity.getData().getPatient_age();
        patientSex = quesDetailEntity.getData().getPatient_sex();
        remainHours = quesDetailEntity.getData().getRemain_time();
        status = quesDetailEntity.getData().getStatus();
        closeStatus = quesDetailEntity.getData().getClosed();
        replyAccept = quesDetailEntity.getData().getReply_accept();

        // Each closed code sets flag to 8, which makes canAsk refuse sends, and picks the
        // closed-label suffix. Code "3" is skipped when flag is already typeSix.
        if (closeStatus!= null && closeStatus.equals(  "4")) {
            flag = 8;
            closeSuffix = "-付费超时";
        }
        if (closeStatus!= null && closeStatus.equals(  "3") && flag!=typeSix) {
            flag = 8;
            closeSuffix = "-该问题被举报";
        }
        if (closeStatus!= null && closeStatus.equals( "1")) {
            flag = 8;
            closeSuffix = "-问题已超时";
        }

        // Set last, so the server's type replaces the intent's. Later Integer.parseInt calls need
        // it to be numeric.
        askType = quesDetailEntity.getData().getType();
        return messages;
    }
}
