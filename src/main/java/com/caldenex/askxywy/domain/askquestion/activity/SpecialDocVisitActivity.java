/*
 * Screen where a user writes a question, attaches photos through PhotoPickerManager, picks a
 * patient and then moves on to choosing a doctor. onCreate binds the views, builds the photo
 * manager and registers listeners, and each onResume starts the free-count request. Opening the
 * patient row fills ChoicePatiantAdapter from the shared patients list; confirming a choice copies
 * that patient into RewardModel and selectedPatient. Requests are answered through listener
 * objects built with this activity. loadMinePatients, showAddNoteTip, updateFreeCountText and
 * navigateToDoctorChoice are package-private and are not called from inside this class.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.caldenex.askxywy.model.entity.FreeCount1877Entity;
import com.caldenex.askxywy.model.entity.MinePatientListEntity;
import com.caldenex.askxywy.model.entity.PreHandlerQuestionEntity;
import com.caldenex.askxywy.photo.picker.PhotoPickerManager;
import com.caldenex.askxywy.preferences.SharedPrefsHelper;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.speech.SpeechRecognizerHelper;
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
 * The activity is its own click listener for every clickable view and the photo grid's delete
 * listener, so onClick and onPhotoDeleted are the entry points for user actions.
 */
public class SpecialDocVisitActivity extends BaseActivity implements View.OnClickListener, PhotoGridAdapter.PhotoDeleteListener {
    @Bind(R.id.add_btn)
    TextView mAddBtn;
    @Bind(R.id.patient_detail)
    TextView mPatientDetail;
    /**
     * Set only when a patient is confirmed in the chooser. Otherwise it stays null and is passed
     * as-is to the doctor-choice screen.
     */
    AskQuestionPatientBean selectedPatient;
    @Bind(R.id.patient_layout)
    LinearLayout mPatientLayout;

    @Bind(R.id.add_layout)
    LinearLayout mAddLayout;
    @Bind(R.id.add_pic)
    ImageView mAddPic;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;
    @Bind(R.id.question_pictures_gridview)
    RecyclerView questionPicturesGridview;
    /**
     * These two views are not bound by ButterKnife; initViews looks them up by hand, so they are
     * null until it runs.
     */
    NoMenuEditText questionEdit;
    TextView remainTipView;

    PhotoPickerManager photoManager;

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
    @Bind(R.id.cancel_choice_btn)
    TextView mCancelChoiceBtn;
    @Bind(R.id.confirm_choice_btn)
    TextView mConfirmChoiceBtn;
    ChoicePatiantAdapter patientAdapter;
    /**
     * Both callbacks are created on first need and reused for every later request.
     */
    private ResponseCallback patientCallback;
    private ResponseCallback submitCallback;
    /**
     * onActivityResult uses these codes to route a returned intent to the matching
     * PhotoPickerManager handler, so the three must stay distinct.
     */
    private final int albumRequestCode = 1;
    private final int previewRequestCode = 2;
    private final int cameraRequestCode = 3;
    /**
     * Read by the chooser and by the submit checks; this class only reads it and never adds to it.
     */
    List<MinePatientListEntity.DataBean> patients = new ArrayList<>();
    private RecognizerDialogListener voiceListener = new SpecialDocSpeechListener(this);

    /**
     * Dereferences questionEdit and the bound views, so it must run after ButterKnife.bind and
     * initViews. Item clicks and text changes go to helper classes that are given this activity.
     */
    private void bindListeners() {
        findViewById(R.id.next_step).setOnClickListener(this);
        findViewById(R.id.ib_activity_close).setOnClickListener(this);
        mAddPic.setOnClickListener(this);
        mAddLayout.setOnClickListener(this);
        mAddBtn.setOnClickListener(this);
        mPatientLayout.setOnClickListener(this);
        mChoicePatiantLayout.setOnClickListener(this);
        mCancelChoiceBtn.setOnClickListener(this);
        mConfirmChoiceBtn.setOnClickListener(this);
        findViewById(R.id.voice_input_layout).setOnClickListener(this);
        findViewById(R.id.take_pic_layout).setOnClickListener(this);
        mPatiantLv.setOnItemClickListener(new SpecialDocItemClickListener(this));
        questionEdit.addTextChangedListener(new QuestionTextWatcher(this));
    }

    private void initViews() {
        remainTipView = (TextView) findViewById(R.id.tv_remain_tip);
        questionEdit = (NoMenuEditText) findViewById(R.id.question_edit);
        // Passes this activity as both context and delete listener, together with the three
        // request codes that later results are matched against.
        photoManager = new PhotoPickerManager(this, null, 3, this,
                albumRequestCode, previewRequestCode, cameraRequestCode);
        photoManager.bindRecyclerView(questionPicturesGridview);
    }

    /**
     * Shows the loading view and starts request 15 with empty parameters, parsing the reply as
     * FreeCount1877Entity. Nothing in this method hides the loading view again.
     */
    private void loadPatients() {
        SpecialDocVisitCountResponseListener listener = new SpecialDocVisitCountResponseListener(this);
        showLoadingView();
        ApiRequests.request(15, new HashMap<>(), null, FreeCount1877Entity.class, listener, "");
    }

    /**
     * Logged-in users get the patient list fetched through the reused callback. Otherwise the
     * success view is shown at once, so the loading state ends without any request.
     */
    final void loadMinePatients() {
        if (UserSession.getInstance().isLoggedIn()) {
            if (patientCallback == null) {
                patientCallback = new SpecialDocPatientListResponseListener(this);
            }
            XywyApiRequests.getMinePatientList(patientCallback, null);
        } else {
            showSuccessView();
        }
    }

    final void showAddNoteTip() {
        // The stored value acts as a run-once marker: the tip shows only while the key is missing
        // or empty, and writing the key's own name as its value stops it from showing again.
        String tip = SharedPrefsHelper.getInstance(this).getString("KEY_PATIENT_ADD_NOTE");
        if (tip == null || tip.length() == 0) {
            SharedPrefsHelper.getInstance(this).putString("KEY_PATIENT_ADD_NOTE", "KEY_PATIENT_ADD_NOTE");

            View targetView = findViewById(R.id.patient_add_tip);
            // The tip says patient info can be changed when patients exist, and that it can be
            // added when the list is empty or null.
            if (patients != null && patients.size() > 0) {
                TextView textView = (TextView) findViewById(R.id.tv_add_id);
                textView.setText("可变更患者信息");
            } else {
                TextView textView = (TextView) findViewById(R.id.tv_add_id);
                textView.setText("可添加患者信息");
            }
            TouchUtils.showTemporarily(targetView, 3);
        }
    }

    /**
     * Exactly one of the empty-state add area and the photo grid is visible. INVISIBLE rather than
     * GONE keeps the hidden view's space in the layout.
     */
    private void refreshPictureVisibility() {
        if (photoManager.getPhotos().isEmpty()) {
            llAdd.setVisibility(View.VISIBLE);
            questionPicturesGridview.setVisibility(View.INVISIBLE);
        } else {
            llAdd.setVisibility(View.INVISIBLE);
            questionPicturesGridview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deleting the last photo brings the add area back through the same visibility check.
     */
    @Override
    public void onPhotoDeleted() {
        refreshPictureVisibility();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data returns before any handler runs, leaving the photo list unchanged;
        // resultCode is judged only by the manager.
        if (data == null) return;
        // The final int fields have constant initializers, which makes them compile-time constants
        // and lets them serve as case labels.
        switch (requestCode) {
            case albumRequestCode:
                photoManager.onAlbumResult(resultCode, data);
                refreshPictureVisibility();
                break;
            case previewRequestCode:
                photoManager.onPreviewResult(resultCode, data);
                refreshPictureVisibility();
                break;
            case cameraRequestCode:
                photoManager.onCameraResult(resultCode, data);
                refreshPictureVisibility();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_activity_close:
                finish();
                break;
            case R.id.add_layout:
                AnalyticsHelper.trackEvent(this, "b_askquestion_ask_ljtj");//增加患者信息
                PatientDetailEditActivity.start(this, 1);
                break;
            case R.id.add_pic:
            case R.id.take_pic_layout:
                AnalyticsHelper.trackEvent(this, "b_askquestion_ask_zpsr");//照片输入
                photoManager.showPickOptions();
                break;
            case R.id.patient_layout:
                AnalyticsHelper.trackEvent(this, "b_askquestion_ask_bghz");//变更患者
                // The adapter is built once, with the first patient preselected. Later opens only
                // refresh its copy of the list and keep the earlier selection. Setting the adapter
                // again below redraws the rows, since updatePatients does not notify.
                if (patientAdapter == null) {
                    patientAdapter = new ChoicePatiantAdapter(this.patients);
                } else {
                    patientAdapter.updatePatients(patients);
                }
                mChoicePatiantLayout.setVisibility(View.VISIBLE);
                mPatiantLv.setAdapter(patientAdapter);
                break;
            case R.id.cancel_choice_btn:
            case R.id.choice_patiant_layout:
                mChoicePatiantLayout.setVisibility(View.GONE);
                break;
            case R.id.confirm_choice_btn:
                // Relies on the chooser having been opened first, because that is the only place
                // patientAdapter is created.
                MinePatientListEntity.DataBean selected = patientAdapter.getSelected();
                if (selected != null) {
                    RewardModel.getInstance().setSex(selected.getSex());
                    RewardModel.getInstance().setAge(selected.getBirth());
                    // Sex code "2" shows as 女 and any other value as 男. A blank birth leaves the
                    // age out; otherwise the whole years since that birth are shown, followed by
                    // 岁.
                    String sex = selected.getSex().equals("2") ? "女" : "男";
                    if (selected.getBirth() == null || selected.getBirth().length() <= 0) {
                        mPatientDetail.setText(selected.getName() + "  " + sex);
                    } else {
                        int age = DateUtil.yearsSince(selected.getBirth());
                        mPatientDetail.setText(selected.getName() + "  " + sex + "  " + age + "岁");
                    }
                    // The confirmed choice is also converted and kept for the doctor-choice step.
                    selectedPatient = toAskPatient(selected);
                }
                mChoicePatiantLayout.setVisibility(View.GONE);
                break;
            case R.id.add_btn:
                mChoicePatiantLayout.setVisibility(View.GONE);
                PatientDetailEditActivity.start(this, 1);
                break;
            case R.id.next_step:
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startActivity(this, "navigator_activity_finish");
                    return;
                }
                // Checks run in this order: login, at least one patient, non-blank text, then at
                // least 10 characters of the trimmed text that the request sends.
                if (patients == null || patients.size() == 0) {
                    IconToastUtils.showShortToast(this, "请添加患者信息");
                    return;
                }
                if (TextUtils.isEmpty(questionEdit.getText().toString().trim())) {
                    IconToastUtils.showToast(this, "请填写问题的内容", Toast.LENGTH_SHORT);
                    return;
                }
                // Length counts the characters of the trimmed text. For example, "  头疼三天了怎么办啊啊  "
                // trims to exactly 10 characters and passes, while 9 would be rejected.
                if (questionEdit.getText().toString().trim().length() < 10) {
                    IconToastUtils.showToast(this, "问题描述不能少于10个字", Toast.LENGTH_SHORT);
                    return;
                }
                showLoadingView();
                if (submitCallback == null) {
                    submitCallback = new SpecialDocVisitResponseHandler(this);
                }
                XywyApiRequests.getPreAskInfo(questionEdit.getText().toString().trim(), submitCallback, null);
                break;
            // Runs the same checks and sends the same request as next_step.
            case R.id.tvSubmit:
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startActivity(this, "navigator_activity_finish");
                    return;
                }
                if (patients == null || patients.size() == 0) {
                    IconToastUtils.showShortToast(this, "请添加患者信息");
                    return;
                }
                if (TextUtils.isEmpty(questionEdit.getText().toString().trim())) {
                    IconToastUtils.showToast(this, "请填写问题的内容", Toast.LENGTH_SHORT);
                    return;
                }
                if (questionEdit.getText().toString().trim().length() < 10) {
                    IconToastUtils.showToast(this, "问题描述不能少于10个字", Toast.LENGTH_SHORT);
                    return;
                }
                showLoadingView();
                if (submitCallback == null) {
                    submitCallback = new SpecialDocVisitResponseHandler(this);
                }
                XywyApiRequests.getPreAskInfo(questionEdit.getText().toString().trim(), submitCallback, null);
                break;
            case R.id.voice_input_layout:
                AnalyticsHelper.trackEvent(this, "b_askquestion_ask_yysr");//语音输入
                // The recognizer dialog reports its results to voiceListener, which was built with
                // this activity.
                SpeechRecognizerHelper.getInstance().startListening(this, voiceListener);
                break;
        }
    }


    /**
     * Order matters: setContentView must come before ButterKnife.bind so the views exist, and
     * initViews must run before bindListeners, which uses questionEdit and photoManager's views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_doc_visit);
        ButterKnife.bind(this);
        initViews();
        bindListeners();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are forwarded to the photo manager without calling super.
        photoManager.onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including returns from the login and patient-edit screens that
        // this activity starts.
        loadPatients();
    }

    @Override
    public void setStatistical() {
        // Assigns this screen's page key to the inherited statistical field.
        statistical = "p_askquestion_asktable";
    }


    /**
     * Copies the fields the ask flow needs. The birth string is parsed with the yyyy-MM-dd
     * pattern, so a value such as 1990-05-01 is expected.
     */
    AskQuestionPatientBean toAskPatient(MinePatientListEntity.DataBean bean) {
        AskQuestionPatientBean patient = new AskQuestionPatientBean();
        patient.setBirthday(DateUtils.parseTimestamp(bean.getBirth(), "yyyy-MM-dd"));
        patient.setName(bean.getName());
        patient.setPhone(bean.getPhone());
        patient.setSex(bean.getSex());
        return patient;
    }


    /**
     * Keeps its own copy of the list, so changes to the activity's list appear only after
     * updatePatients. It tracks a single selected entry, which defaults to the first patient.
     */
    class ChoicePatiantAdapter extends BaseAdapter {
        private List<MinePatientListEntity.DataBean> patients = new ArrayList<>();
        private MinePatientListEntity.DataBean selected;

        /**
         * With an empty list, selected stays null and getCount is 0, so getView is never asked for
         * a row.
         */
        public ChoicePatiantAdapter(List<MinePatientListEntity.DataBean> patients) {
            this.patients.clear();
            this.patients.addAll(patients);
            if (this.patients.size() > 0) {
                selected = this.patients.get(0);
            }
        }

        public void updatePatients(List<MinePatientListEntity.DataBean> patients) {
            this.patients.clear();
            this.patients.addAll(patients);
        }

        @Override
        public int getCount() {
            return this.patients.size();
        }

        @Override
        public MinePatientListEntity.DataBean getItem(int position) {
            return this.patients.get(position);
        }

        /**
         * Storing the item and notifying redraws every row, so only the row with the matching id
         * shows the checked icon.
         */
        public void selectItem(int position) {
            selected = getItem(position);
            notifyDataSetChanged();
        }

        public MinePatientListEntity.DataBean getSelected() {
            return selected;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled through the holder kept in the view's tag; a fresh view is
            // inflated and bound only when convertView is null.
            MinePatientListEntity.DataBean patient = patients.get(position);
            if (convertView == null) {
                convertView = View.inflate(SpecialDocVisitActivity.this, R.layout.item_special_doc, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mName.setText(patient.getName());
            String sex;
            // In the row, sex code "1" is male and anything else is female.
            if (patient.getSex().equals("1")) {
                sex = "男";
            } else {
                sex = "女";
            }
            if (patient.getBirth() != null && patient.getBirth().length() > 0) {
                // Shows the whole years without a unit: if yearsSince returns 34, the info reads
                // "(男 34)". With no birth string it reads "(男)".
                int birth = DateUtil.yearsSince(patient.getBirth());
                holder.mInfo.setText("(" + sex + " " + birth + ")");
            } else {
                holder.mInfo.setText("(" + sex + ")");
            }
            // Rows are matched to the selection by id, not by reference, so after updatePatients
            // swaps in new objects the check stays on the same patient.
            if (selected.getId().equals(patient.getId()))
                holder.mCheckImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_doctor_checked));
            else
                holder.mCheckImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_doctor_unchecked));
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.append_name)
            TextView mName;
            @Bind(R.id.info)
            TextView mInfo;
            @Bind(R.id.check_img)
            ImageView mCheckImg;

            /**
             * Binding runs once per inflated row; after that the holder is reused through the tag.
             */
            ViewHolder(View convertView) {
                ButterKnife.bind(this, convertView);
            }
        }
    }


    /**
     * Colors only the number. The text has five characters before it ("今日仅剩" plus a space), so the
     * span runs from 5 to 5 plus the digit count. For example, 12 colors characters 5 to 7.
     */
    void updateFreeCountText(boolean isFreeLeft, int freeLeftCount) {
        String text;
        if (isFreeLeft) {
            String numStr = String.valueOf(freeLeftCount);
            text = "今日仅剩 " + numStr + " 个免费名额，请抓紧机会";
            Spannable sp = new SpannableString(text);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9201")), 5, numStr
                    .length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置字体颜色
            remainTipView.setText(sp);
        } else {
            String tip = "今日免费名额已抢完，您可以通过指定或悬赏方式提问";
            Spannable sp = new SpannableString(tip);
            // Fixed offsets color the two-character words 指定 (15 to 17) and 悬赏 (18 to 20) of this
            // exact string, so any change to the wording needs new offsets.
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9201")), 15, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9201")), 18, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            remainTipView.setText(sp);
        }
    }

    /**
     * Uses a plain explicit intent with no extras and adds no NEW_TASK flag, so the context passed
     * in should be an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SpecialDocVisitActivity.class);
        context.startActivity(intent);
    }

    /**
     * Stores the untrimmed question text and the current photos in the RewardModel singleton, then
     * starts the doctor-choice screen with selectedPatient and the two sub ids. entity.getData()
     * must not be null.
     */
    void navigateToDoctorChoice(PreHandlerQuestionEntity entity) {
        RewardModel.getInstance().setQuestionDescribe(questionEdit.getText().toString());
        RewardModel.getInstance().setPictureList(photoManager.getPhotos());
        SpecialyDocChoiceDocActivity.start(this, selectedPatient, entity.getData().getSub_id(), entity.getData().getSub_id2());
    }
}
