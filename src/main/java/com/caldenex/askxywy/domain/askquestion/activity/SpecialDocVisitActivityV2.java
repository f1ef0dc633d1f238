/*
 * Drives a question-asking screen: the user picks a patient from a pop-up list, writes a question,
 * may attach photos or dictate text, and submits. onCreate sets the layout, binds the @Bind
 * fields, builds the photo picker and wires the listeners, in that order, because initListeners
 * uses questionInput and the bound views. Every onResume sends request 15, read as
 * FreeCount1877Entity and answered by SpecialDocCountCallback. requestFreeCount fetches the user's
 * patient list through PatientListCallback. A submit checks login, the patient list and the
 * question length before getPreAskInfo. goToChooseDoctor then stores the text and photos in the
 * RewardModel singleton and opens the doctor choice screen.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.netease.nis.captcha.R;
import com.caldenex.askxywy.activities.PatientDetailEditActivity;
import com.caldenex.askxywy.domain.askquestion.model.AskQuestionPatientBean;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.reward.adapter.PhotoGridAdapter;
import com.caldenex.askxywy.domain.reward.model.RewardModel;
import com.caldenex.askxywy.photo.picker.PhotoPickerManager;
import com.caldenex.askxywy.speech.SpeechRecognizerHelper;
import com.caldenex.askxywy.model.entity.MinePatientListEntity;
import com.caldenex.askxywy.model.entity.PreHandlerQuestionEntity;
import com.caldenex.askxywy.model.entity.FreeCount1877Entity;
import com.caldenex.askxywy.preferences.SharedPrefsHelper;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.DateUtil;
import com.caldenex.askxywy.util.DateUtils;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.util.TouchUtils;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.activities.LoginActivity;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专科医生问诊页面
 */
public class SpecialDocVisitActivityV2 extends BaseActivity implements View.OnClickListener, PhotoGridAdapter.PhotoDeleteListener {


    @Bind(R.id.add_layout)
    LinearLayout mAddLayout;
    @Bind(R.id.patient_detail)
    TextView mPatientDetail;
    @Bind(R.id.patient_layout)
    LinearLayout mPatientLayout;
    @Bind(R.id.add_pic)
    ImageView mAddPic;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;
    @Bind(R.id.question_pictures_gridview)
    RecyclerView questionPicturesGridview;
    @Bind(R.id.voice_input)
    TextView mVoiceInput;
    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.take_pic)
    TextView mTakePic;
    @Bind(R.id.patiant_lv)
    ListView mPatiantLv;
    @Bind(R.id.choice_patiant_layout)
    LinearLayout mChoicePatiantLayout;
    @Bind(R.id.add_btn)
    TextView mAddBtn;
    @Bind(R.id.cancel_choice_btn)
    TextView mCancelChoiceBtn;
    @Bind(R.id.confirm_choice_btn)
    TextView mConfirmChoiceBtn;


    /**
     * Found by id in initViews rather than bound by ButterKnife. initListeners adds a text watcher
     * to it, so initViews must run first.
     */
    NoMenuEditText questionInput;
    TextView freeCountText;

    /**
     * Holds the chosen photos. refreshPictureVisibility, onActivityResult and goToChooseDoctor all
     * read or update it.
     */
    PhotoPickerManager picturePicker;
    ChoicePatiantAdapter patientAdapter;
    /**
     * Set only when the confirm button accepts a patient, and null until then. goToChooseDoctor
     * passes it on as it is.
     */
    AskQuestionPatientBean selectedPatient;
    /**
     * Each callback is created on first use and reused for every later request of its kind.
     */
    private ResponseCallback submitQuestionCallback, freeCountCallback;

    /**
     * The request codes are given to PhotoPickerManager and matched in onActivityResult. Each is a
     * final field with a constant initializer, which lets it serve as a switch case label.
     */
    private final int albumRequestCode = 1, previewRequestCode = 2, cameraRequestCode = 3;


    /**
     * No shown method reassigns it, so it is never null. Submit refuses while it is empty, and the
     * adapter copies its contents each time the patient panel opens.
     */
    List<MinePatientListEntity.DataBean> patientList = new ArrayList<>();

    private RecognizerDialogListener recognizerListener;


    public SpecialDocVisitActivityV2() {
        // The listener is given this activity, and it is handed to SpeechRecognizerHelper each
        // time voice input is tapped.
        recognizerListener = new SpecialDocVoiceInputListener(this);

    }

    /**
     * Sends clicks from both the bound fields and the views found by id to onClick. It must run
     * after ButterKnife.bind and initViews, because mAddPic and questionInput are null before
     * those.
     */
    private void initListeners() {
        findViewById(R.id.next_step).setOnClickListener(this); // submit
        findViewById(R.id.ib_activity_close).setOnClickListener(this); // back
        mAddPic.setOnClickListener(this);
        mAddLayout.setOnClickListener(this);
        mAddBtn.setOnClickListener(this);
        mPatientLayout.setOnClickListener(this);
        mChoicePatiantLayout.setOnClickListener(this);
        mCancelChoiceBtn.setOnClickListener(this);
        mConfirmChoiceBtn.setOnClickListener(this);
        findViewById(R.id.voice_input_layout).setOnClickListener(this); // voice input
        findViewById(R.id.take_pic_layout).setOnClickListener(this); // take picture
        mPatiantLv.setOnItemClickListener(new AdapterItemClickListener(this));
        questionInput.addTextChangedListener(new QuestionTextWatcher(this));
    }

    private void initViews() {
        freeCountText = (TextView) findViewById(R.id.tv_remain_tip);
        questionInput = (NoMenuEditText) findViewById(R.id.question_edit);
        // The three request codes passed here come back in onActivityResult, which calls the
        // picker's matching handler.
        picturePicker = new PhotoPickerManager(this, null, 3, this, albumRequestCode, previewRequestCode, cameraRequestCode);
        picturePicker.bindRecyclerView(questionPicturesGridview);
    }

    /**
     * Shows the loading view and sends request type 15 with empty parameters;
     * SpecialDocCountCallback handles the reply. Because onResume calls this, the request is sent
     * again each time the screen returns to the front, for example after the patient edit screen
     * closes.
     */
    private void loadPatients() {
        SpecialDocCountCallback requestCallback = new SpecialDocCountCallback(this);
        showLoadingView();
        ApiRequests.request(15, new HashMap<String, String>(), null, FreeCount1877Entity.class, requestCallback, "");
    }

    /**
     * For a logged-in user this fetches the patient list through getMinePatientList. A guest sends
     * nothing and goes straight to the success view.
     */
    final void requestFreeCount() {
        UserSession userSession = UserSession.getInstance();
        if (userSession.isLoggedIn()) {
            if (freeCountCallback == null) {
                freeCountCallback = new PatientListCallback(this);
            }
            XywyApiRequests.getMinePatientList(freeCountCallback, null);
        } else {
            showSuccessView();
        }
    }


    /**
     * 添加提醒
     */
    final void showAddNoteTip() {
        // The key is also stored as its own value, so any non-empty read means the tip was already
        // shown. It is written before the tip is displayed, so the tip appears only once while the
        // preference stays set.
        String shownKey = "KEY_PATIENT_ADD_NOTE";
        SharedPrefsHelper prefsHelper = SharedPrefsHelper.getInstance(this);
        String noteText = prefsHelper.getString(shownKey);

        if (noteText == null || noteText.length() == 0) {
            prefsHelper.putString(shownKey, shownKey);
            View anchorView = findViewById(R.id.patient_add_tip);
            // The wording depends on the list: with patients it offers to change the patient info,
            // and with none it offers to add it.
            if (patientList != null && patientList.size() > 0) {
                ((TextView) findViewById(R.id.tv_add_id)).setText("可变更患者信息");
            } else {
                ((TextView) findViewById(R.id.tv_add_id)).setText("可添加患者信息");
            }
            TouchUtils.showTip(anchorView, 3);
        }
    }


    /**
     * Switches between the empty add area and the photo grid. INVISIBLE is used rather than GONE,
     * so both views keep their layout space and the panel does not change size.
     */
    private void refreshPictureVisibility() {
        if (picturePicker.getPhotos().isEmpty()) {
            llAdd.setVisibility(View.VISIBLE);
            questionPicturesGridview.setVisibility(View.INVISIBLE);
        } else {
            llAdd.setVisibility(View.INVISIBLE);
            questionPicturesGridview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after a photo is deleted from the grid, so removing the last photo brings the add area
     * back.
     */
    @Override
    public void onPhotoDeleted() {
        refreshPictureVisibility();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data nothing reaches the picker, whatever the result code, and the photo list
        // and visibility stay as they were.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case albumRequestCode:
                picturePicker.onAlbumResult(resultCode, data);
                refreshPictureVisibility();
                break;
            case previewRequestCode:
                picturePicker.onPreviewResult(resultCode, data);
                refreshPictureVisibility();
                break;
            case cameraRequestCode:
                picturePicker.onCameraResult(resultCode, data);
                refreshPictureVisibility();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_activity_close: // back
                finish();
                break;
            case R.id.next_step: // submit
                UserSession userSession = UserSession.getInstance();
                // A guest is sent to login with "navigator_activity_finish" as the navigation
                // argument, and no checks run.
                if (!userSession.isLoggedIn()) {//登录
                    LoginActivity.startActivity(this, "navigator_activity_finish");
                } else {
                    // The checks run in order, and only the first failure is shown: no patients,
                    // then empty trimmed text, then fewer than 10 characters after trimming. For
                    // example "  头痛三天了  " trims to 5 characters and is rejected by the third
                    // check.
                    if (patientList == null || patientList.size() == 0) {
                        IconToastUtils.showShortToast(this, "请添加患者信息");
                    } else if (TextUtils.isEmpty(questionInput.getText().toString().trim())) {
                        IconToastUtils.showToast(this, "请填写问题的内容", Toast.LENGTH_SHORT);
                    } else if (questionInput.getText().toString().trim().length() < 10) {
                        IconToastUtils.showToast(this, "问题描述不能少于10个字", Toast.LENGTH_SHORT);
                    } else {
                        showLoadingView();
                        if (submitQuestionCallback == null) {
                            submitQuestionCallback = new PreHandlerResponseCallback(this);
                        }
                        // Sends the trimmed text, while goToChooseDoctor later stores the
                        // untrimmed text.
                        XywyApiRequests.getPreAskInfo(questionInput.getText().toString().trim(), submitQuestionCallback, null);
                    }
                }

                break;
            case R.id.voice_input_layout: // voice input
                AnalyticsHelper.trackEvent(this, "b_askquestion_ask_yysr");
                SpeechRecognizerHelper.getInstance().startListening(SpecialDocVisitActivityV2.this, recognizerListener);
                break;
            case R.id.take_pic_layout: // take picture
                AnalyticsHelper.trackEvent(this, "b_askquestion_ask_zpsr");
                picturePicker.showPickOptions();
                break;

            case R.id.patient_layout: // mPatientLayout

                AnalyticsHelper.trackEvent(this, "b_askquestion_ask_bghz");
                // Builds the adapter the first time the panel opens. On later opens it only
                // refreshes the adapter's copy of patientList and keeps the earlier selection.
                if (patientAdapter == null) {
                    patientAdapter = new ChoicePatiantAdapter(patientList);
                } else {
                    patientAdapter.replacePatients(patientList);
                }
                mChoicePatiantLayout.setVisibility(View.VISIBLE);
                mPatiantLv.setAdapter(patientAdapter);
                break;
            case R.id.add_pic: // mAddPic
                AnalyticsHelper.trackEvent(this, "b_askquestion_ask_zpsr");
                picturePicker.showPickOptions();
                break;
            case R.id.add_btn: // mAddBtn
                mChoicePatiantLayout.setVisibility(View.GONE);
                PatientDetailEditActivity.start(this, 1);
                break;
            case R.id.add_layout: // mAddLayout
                AnalyticsHelper.trackEvent(this, "b_askquestion_ask_ljtj");
                PatientDetailEditActivity.start(this, 1);
                break;
            case R.id.cancel_choice_btn: // mCancelChoiceBtn
                mChoicePatiantLayout.setVisibility(View.GONE);
                break;
            case R.id.choice_patiant_layout: // mChoicePatiantLayout
                mChoicePatiantLayout.setVisibility(View.GONE);
                break;
            case R.id.confirm_choice_btn: // mConfirmChoiceBtn
                MinePatientListEntity.DataBean patient = patientAdapter.getSelectedPatient();

                if (patient != null) {
                    RewardModel.getInstance().setSex(patient.getSex());
                    RewardModel.getInstance().setAge(patient.getBirth());
                    String sexStr;
                    // Here code "2" shows as 女 and every other code as 男, whereas getView tests
                    // for "1" to show 男.
                    if (patient.getSex().equals("2")) {
                        sexStr = "女";
                    } else {
                        sexStr = "男";
                    }
                    // With no birth string only the name and sex are shown. Otherwise the age from
                    // DateUtil.yearsSince is added, followed by 岁.
                    if (patient.getBirth() == null || patient.getBirth().length() <= 0) {
                        mPatientDetail.setText(patient.getName() + "  " + sexStr);
                    } else {
                        mPatientDetail.setText(patient.getName() + "  " + sexStr + "  " + DateUtil.yearsSince(patient.getBirth()) + "岁");
                    }
                    // RewardModel is given the sex and birth before selectedPatient is replaced.
                    selectedPatient = buildAskPatient(patient);
                }
                // The panel closes whether or not a patient was selected.
                mChoicePatiantLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_doc_visit_v2);
        // setContentView must come before ButterKnife.bind, because bind looks the fields up in
        // the inflated layout.
        ButterKnife.bind(this);
        initViews();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadPatients();
    }


    @Override
    public void setStatistical() {
        // Sets the page key in the inherited statistical field.
        statistical = "p_askquestion_asktable";
    }


    /**
     * Turns a list entry into the bean that is passed on. The birth string is read with the
     * pattern yyyy-MM-dd.
     */
    AskQuestionPatientBean buildAskPatient(MinePatientListEntity.DataBean patient) {
        AskQuestionPatientBean questionPatient = new AskQuestionPatientBean();
        questionPatient.setBirthday(DateUtils.parseTimestamp(patient.getBirth(), "yyyy-MM-dd"));
        questionPatient.setName(patient.getName());
        questionPatient.setPhone(patient.getPhone());
        questionPatient.setSex(patient.getSex());
        return questionPatient;
    }

    /**
     * Highlights the count in orange. "今日仅剩 " is 5 characters long, so the span starts at 5 and
     * covers the digits of heat. For example, heat 12 colours indexes 5 to 7, which is "12".
     */
    void showFreeCountText(boolean hasFreeCount, int heat) {
        if (hasFreeCount) {
            String heatNumberString = String.valueOf(heat);
            String rawText = "今日仅剩 " + heatNumberString + " 个免费名额，请抓紧机会";
            Spannable spannable = new SpannableString(rawText);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9201")), 5, heatNumberString.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            freeCountText.setText(spannable);
        } else {
            Spannable spannable = new SpannableString("今日免费名额已抢完，您可以通过指定或悬赏方式提问");
            // set foreground color to orange.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9201")), 15, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Indexes 15–17 and 18–20 cover 指定 and 悬赏 in the sentence above, so any change to that
            // wording must move these bounds too.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9201")), 18, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            freeCountText.setText(spannable);
        }
    }

    /**
     * Stores the untrimmed question and the current photo list in RewardModel. It then opens
     * SpecialyDocChoiceDocActivity with selectedPatient, which is null if no patient was ever
     * confirmed, and with the two sub ids from the pre-ask reply.
     */
    void goToChooseDoctor(PreHandlerQuestionEntity preHandlerQuestion) {
        RewardModel rewardModel = RewardModel.getInstance();
        rewardModel.setQuestionDescribe(questionInput.getText().toString());
        rewardModel.setPictureList(picturePicker.getPhotos());
        SpecialyDocChoiceDocActivity.start(this, selectedPatient, preHandlerQuestion.getData().getSub_id(), preHandlerQuestion.getData().getSub_id2());
    }

    /**
     * Keeps its own copy of the patient list plus the chosen entry. The first patient is selected
     * at the start, and getView marks the row whose id equals the selection's id.
     */
    class ChoicePatiantAdapter extends BaseAdapter {

        private List<MinePatientListEntity.DataBean> patients = new ArrayList<>();

        private MinePatientListEntity.DataBean selectedPatient;

        /**
         * The list is copied, so later changes to the activity's list show up only after
         * replacePatients.
         */
        public ChoicePatiantAdapter(List<MinePatientListEntity.DataBean> patientList) {
            patients.clear();
            patients.addAll(patientList);
            if (patients.size() > 0) {
                selectedPatient = patients.get(0);
            }
        }

        /**
         * Keeps an existing selection even if that patient is missing from the new list; only a
         * null selection is reset to the first entry. onClick calls setAdapter right after this,
         * which redraws the list.
         */
        public void replacePatients(List<MinePatientListEntity.DataBean> patientList) {
            patients.clear();
            patients.addAll(patientList);
            if (selectedPatient == null && patients.size() > 0) {
                selectedPatient = patients.get(0);
            }
        }

        @Override
        public int getCount() {
            return patients.size();
        }

        @Override
        public MinePatientListEntity.DataBean getItem(int position) {
            return patients.get(position);
        }

        /**
         * Redraws the list so the check mark moves to the row at this position.
         */
        public void selectPatient(int position) {
            selectedPatient = getItem(position);
            notifyDataSetChanged();
        }

        public MinePatientListEntity.DataBean getSelectedPatient() {
            return selectedPatient;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            MinePatientListEntity.DataBean item = getItem(position);
            if (convertView == null) {
                convertView = View.inflate(SpecialDocVisitActivityV2.this, R.layout.item_special_doc, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mName.setText(item.getName());
            String sex;
            // Sex "1" shows as 男 and any other value as 女. The age comes from DateUtil.yearsSince
            // and is left out when there is no birth string.
            if (item.getSex().equals("1")) {
                sex = "男";
            } else {
                sex = "女";
            }
            if (item.getBirth() == null || item.getBirth().length() <= 0) {
                holder.mInfo.setText("(" + sex + ")");
            } else {
                holder.mInfo.setText("(" + sex + " " + DateUtil.yearsSince(item.getBirth()) + ")");
            }

            // Rows are matched to the selection by id, not by object identity, so an equal entry
            // from a new list still shows as checked.
            if (selectedPatient.getId().equals(item.getId())) {
                holder.mCheckImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_doctor_checked));
            } else {
                holder.mCheckImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_doctor_unchecked));
            }
            return convertView;
        }

        class ViewHolder {

            @Bind(R.id.append_name)
            TextView mName;
            @Bind(R.id.info)
            TextView mInfo;
            @Bind(R.id.check_img)
            ImageView mCheckImg;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
