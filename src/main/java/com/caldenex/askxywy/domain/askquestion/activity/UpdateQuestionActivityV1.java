/*
 * Lets a logged-in user describe a question for a doctor, choose one of their saved patients,
 * attach photos and submit. onCreate binds the views, reads the order id and doctor from the
 * intent and wires up listeners, and each onResume reloads the patient list. Confirming a patient
 * in the overlay list sets patientInfo. Submit checks the input, sends the patient details and
 * uploads each photo with its own UploadPicCallback. Those callbacks share uploadedCount and
 * uploadedUrls and clear the uploadTag wait key once every photo has answered; submitQuestion
 * sends the trimmed text with the collected URLs and closes the screen.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.session.UserSession;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.PatientDetailEditActivity;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionManager;
import com.caldenex.askxywy.domain.askquestion.model.AskQuestionPatientBean;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.reward.adapter.PhotoGridAdapter;
import com.caldenex.askxywy.domain.reward.model.RewardModel;
import com.caldenex.askxywy.speech.SpeechRecognizerHelper;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.MinePatientListEntity;
import com.caldenex.askxywy.model.entity.Ques1716Entity;
import com.caldenex.askxywy.model.entity.UploadImg1248Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.preferences.SharedPrefsHelper;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.DateUtil;
import com.caldenex.askxywy.util.DateUtils;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.util.KeyedWaitManager;
import com.caldenex.askxywy.util.TouchUtils;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;
import com.caldenex.oauth.activities.LoginActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateQuestionActivityV1 extends BaseActivity implements View.OnClickListener, PhotoGridAdapter.PhotoDeleteListener {
    /**
     * Registered with KeyedWaitManager in onCreate and on each submit, and released in onDestroy.
     * It is removed once every upload callback has run, or straight away when no photos are
     * attached.
     */
    private final String uploadTag = "CONDITION_UPLOAD_PIC";
    /**
     * Patients offered in the chooser. Submit refuses while this list is empty, and
     * showAddNoteHint picks its wording from whether it has entries. ChoicePatiantAdapter copies
     * it rather than sharing it.
     */
    List<MinePatientListEntity.DataBean> patientList = new ArrayList<>();
    RelativeLayout contentLayout;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;
    // used to add photos
    @Bind(R.id.iv_add_pic)
    ImageView mAddPic;

    /**
     * Sent through addPatientWithBirth on submit; buildPatient fills it when a choice is
     * confirmed.
     */
    AskQuestionPatientBean patientInfo;
    String orderId;
    private DoctorBean doctor;

    //UI部分
    @Bind(R.id.mAddLayout)
    LinearLayout mAddLayout;
    @Bind(R.id.mPatientDetail)
    TextView mPatientDetail;
    @Bind(R.id.mPatientLayout)
    LinearLayout mPatientLayout;
    @Bind(R.id.et_question)
    NoMenuEditText mEtQuestionDescribe;
    @Bind(R.id.question_pictures_gird_view)
    RecyclerView questionPicturesGridview;
    @Bind(R.id.mVoiceInput)
    TextView mVoiceInput;
    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.mTakePic)
    TextView mTakePic;
    ChoicePatiantAdapter patientAdapter;
    @Bind(R.id.mPatiantLv)
    ListView mPatiantLv;
    @Bind(R.id.mChoicePatiantLayout)
    LinearLayout mChoicePatiantLayout;
    @Bind(R.id.mAddBtn)
    TextView mAddBtn;
    @Bind(R.id.mCancelChoiceBtn)
    TextView mCancelChoiceBtn;
    @Bind(R.id.mConfirmChoiceBtn)
    TextView mConfirmChoiceBtn;

    /**
     * These codes are given to PhotoPickerManager in bindDoctorInfo and matched again in
     * onActivityResult, so the three values must stay distinct.
     */
    private final int requestCodeCamera = 1;
    private final int requestCodeGallery = 2;
    private final int requestCodePreview = 3;

    com.caldenex.askxywy.photo.picker.PhotoPickerManager photoHelper;

    /**
     * Response handlers are created on first use and then reused for later requests.
     */
    ResponseCallback questionCallback;
    private ResponseCallback patientListCallback;
    private ResponseCallback patientCallback;

    /**
     * Shared by all UploadPicCallback instances of one submit. uploadedCount counts replies,
     * whether they succeed or fail, and uploadedUrls collects the returned URLs in arrival order
     * rather than photo order. Both are reset before each submit's uploads.
     */
    private int uploadedCount = 0;
    List<String> uploadedUrls = new ArrayList<>();

    private RecognizerDialogListener voiceListener = new UpdateQuestionV1SpeechListener(this);

    /**
     * 从上一个页面取得的参数
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("order_id")) {
            orderId = intent.getStringExtra("order_id");
        }
        // The doctor is nested inside a Bundle under the same "doctor" key, matching how start()
        // packs it. A missing bundle leaves doctor null, and bindDoctorInfo then skips the whole
        // header.
        if (intent.hasExtra("doctor")) {
            Bundle bundle = intent.getBundleExtra("doctor");
            if (null != bundle) {
                doctor = (DoctorBean) bundle.get("doctor");
            }
        }
    }

    private void bindListeners() {
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.mSubmitQuestion).setOnClickListener(this);
        mAddPic.setOnClickListener(this);
        mAddLayout.setOnClickListener(this);
        mAddBtn.setOnClickListener(this);

        mPatientLayout.setOnClickListener(this);
        mChoicePatiantLayout.setOnClickListener(this);
        mCancelChoiceBtn.setOnClickListener(this);
        mConfirmChoiceBtn.setOnClickListener(this);
        findViewById(R.id.ll_voice_input).setOnClickListener(this);
        findViewById(R.id.ll_take_pic).setOnClickListener(this);

        //病人列表条目做出选择
        mPatiantLv.setOnItemClickListener(new UpdateQuestionItemClickListenerV1(this));

        // The text watcher and the layout listener both receive this activity.
        mEtQuestionDescribe.addTextChangedListener(new DescribeTextWatcher(this));
        mEtQuestionDescribe.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
    }

    /**
     * 从上一个页面传过来的医生信息
     */
    private void bindDoctorInfo() {
        // Each doctor field is shown only when it is non-null, and the photo also needs a
        // non-empty string. The fee row is shown with the price when one exists and hidden
        // otherwise.
        if (null != doctor) {//  医生信息
            //          头像
            if (doctor.getPhoto() != null && doctor.getPhoto().length() > 0) {
                ImageDisplayHelper.getInstance().displayAvatar(doctor.getPhoto(), (ImageView) findViewById(R.id.iv_doctor_avatar));
            }
            if (doctor.getName() != null) {
                ((TextView) findViewById(R.id.mName)).setText(doctor.getName());
            }
            if (doctor.getJob() != null) {
                ((TextView) findViewById(R.id.tv_doctor_title)).setText(doctor.getJob());
            }
            if (doctor.getHospital() != null) {
                ((TextView) findViewById(R.id.tv_hospital)).setText(doctor.getHospital());
            }
            if (doctor.getSubject() != null) {
                ((TextView) findViewById(R.id.tv_doctor_department)).setText(doctor.getSubject());
            }
            if (doctor.getPrice() != null) {//        价格
                findViewById(R.id.ll_consulation_fee).setVisibility(View.VISIBLE);
                TextView tv_doctor_fee = (TextView) findViewById(R.id.tv_doctor_fee);
                tv_doctor_fee.setText(doctor.getPrice());
            } else {
                findViewById(R.id.ll_consulation_fee).setVisibility(View.GONE);
            }
        }
        // photoHelper is created here whether or not a doctor was passed. onClick,
        // onActivityResult, refreshPicturePanel and UploadPicCallback all use it, so this method
        // must run in onCreate before any of them.
        photoHelper = new com.caldenex.askxywy.photo.picker.PhotoPickerManager(
                this, null, 3, this,
                requestCodeGallery, requestCodePreview, requestCodeCamera);
        photoHelper.bindRecyclerView(questionPicturesGridview);
        contentLayout = (RelativeLayout) this.findViewById(R.id.root);
    }

    /**
     * 初始化，异步获取病人列表数据源
     */
    private void loadPatientList() {
        // Does nothing when logged out, so no loading view appears; the submit path sends the user
        // to login instead.
        if (UserSession.getInstance().isLoggedIn()) {
            this.showLoadingView();
            if (null == this.patientListCallback) {
                this.patientListCallback = new UpdateQuestionPatientListResponseListener(this);
            }
            XywyApiRequests.getMinePatientList(this.patientListCallback, null);
        }
    }

    /**
     * 首次进入时提示可添加或变更患者信息
     */
    final void showAddNoteHint() {
        // Stores the key as its own value, so later calls see a non-empty value and skip the hint.
        String note = SharedPrefsHelper.getInstance(this).getString("KEY_PATIENT_ADD_NOTE");
        if (note == null || note.length() == 0) {
            SharedPrefsHelper.getInstance(this).putString("KEY_PATIENT_ADD_NOTE", "KEY_PATIENT_ADD_NOTE");
            View view = this.findViewById(R.id.rl_audio_note);
            // The wording is only right if patientList has already been loaded when this runs.
            if (patientList != null && patientList.size() > 0) {
                ((TextView) (this.findViewById(R.id.tv_note_title))).setText("可变更患者信息");
            } else {
                ((TextView) (this.findViewById(R.id.tv_note_title))).setText("可添加患者信息");
            }
            TouchUtils.expandTouchArea(view, 3);
        }
    }

    /**
     * 更新本地图片
     */
    private void refreshPicturePanel() {
        // INVISIBLE rather than GONE keeps the space of both views, so the panel size stays the
        // same as photos come and go.
        if (photoHelper.getPhotos().isEmpty()) {//没有图片时，llAdd可见，questionPicturesGridview不可见
            llAdd.setVisibility(View.VISIBLE);
            questionPicturesGridview.setVisibility(View.INVISIBLE);
        } else {
            llAdd.setVisibility(View.INVISIBLE);
            questionPicturesGridview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that comes back with no intent returns before dispatch, so the photoHelper
        // handlers never receive null data.
        if (data == null) {
            return;
        }
        // After photoHelper applies each result, the panel is refreshed so that the add button and
        // the grid match whether any photo is now attached.
        switch (requestCode) {//  图片类型分发
            case requestCodeGallery:
                photoHelper.onAlbumResult(resultCode, data);
                refreshPicturePanel();
                break;
            case requestCodePreview:
                photoHelper.onPreviewResult(resultCode, data);
                refreshPicturePanel();
                break;
            case requestCodeCamera:
                photoHelper.onCameraResult(resultCode, data);
                refreshPicturePanel();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.iv_add_pic:
                AnalyticsHelper.trackEvent(this, "b_askquestion_ask_zpsr");
                photoHelper.showPickOptions();
                break;
            case R.id.mPatientLayout:
                AnalyticsHelper.trackEvent(this, "b_askquestion_ask_bghz");
                // The adapter is built once, and later opens replace its rows with the current
                // patientList but keep the earlier selection. setAdapter runs on every open, so
                // the list rebuilds its rows.
                if (null != patientAdapter) {
                    patientAdapter.replacePatients(patientList);
                } else {
                    patientAdapter = new ChoicePatiantAdapter(patientList);
                }
                mChoicePatiantLayout.setVisibility(View.VISIBLE);
                mPatiantLv.setAdapter(patientAdapter);
                break;
            case R.id.mChoicePatiantLayout:
                mChoicePatiantLayout.setVisibility(View.GONE);
                break;
            case R.id.mCancelChoiceBtn:
                mChoicePatiantLayout.setVisibility(View.GONE);
                break;
            case R.id.mAddBtn:
                mChoicePatiantLayout.setVisibility(View.GONE);
                PatientDetailEditActivity.start(this, 1);
                break;
            case R.id.mAddLayout:
                AnalyticsHelper.trackEvent(this, "b_askquestion_ask_ljtj");
                PatientDetailEditActivity.start(this, 1);
                break;
            case R.id.mConfirmChoiceBtn:
                // The adapter's selection starts as the first patient and changes through
                // selectPatient.
                MinePatientListEntity.DataBean patient = patientAdapter.getSelectedPatient();
                if (patient != null) {
                    RewardModel.getInstance().setSex(patient.getSex());
                    RewardModel.getInstance().setAge(patient.getBirth());
                    // Sex code "2" shows 女 and any other code shows 男. With a birth date the line
                    // reads name, sex and the result of DateUtil.yearsSince with 岁; without one it
                    // reads only name and sex.
                    String sex = !patient.getSex().equals("2") ? "男" : "女";
                    if (patient.getBirth() != null && patient.getBirth().length() > 0) {
                        mPatientDetail.setText(patient.getName() + "  " + sex + "  " + DateUtil.yearsSince(patient.getBirth()) + "岁");
                    } else {
                        mPatientDetail.setText(patient.getName() + "  " + sex);
                    }
                    patientInfo = buildPatient(patient);
                }
                mChoicePatiantLayout.setVisibility(View.GONE);
                break;
            case R.id.ll_voice_input:
                AnalyticsHelper.trackEvent(this, "b_askquestion_ask_yysr");
                SpeechRecognizerHelper.getInstance().startListening(this, voiceListener);
                break;
            case R.id.ll_take_pic:
                AnalyticsHelper.trackEvent(this, "b_askquestion_ask_zpsr");
                photoHelper.showPickOptions();
                break;
            case R.id.mSubmitQuestion:// 进入到提交问题流程
            {
                // The checks run in order, and each returns early: login, at least one patient,
                // non-blank text, then at least 10 characters. For example, "  head hurts  " trims
                // to "head hurts", which is exactly 10 characters and passes.
                if (!UserSession.getInstance().isLoggedIn()) {// 用户是否登录
                    LoginActivity.startActivity(this, "navigator_activity_finish");
                    return;
                }
                if (patientList==null||patientList.size() == 0) {
                    IconToastUtils.showShortToast(this, "请添加患者信息");//用户信息判断
                    return;
                }
                if (TextUtils.isEmpty(mEtQuestionDescribe.getText().toString().trim())) {//问题不空
                    IconToastUtils.showToast(this, "请填写问题的内容", Toast.LENGTH_SHORT);
                    return;
                }
                // Length is taken on the trimmed text, which is what gets sent.
                if (mEtQuestionDescribe.getText().toString().trim().length() < 10) {//问题字数
                    IconToastUtils.showToast(this, "问题描述不能少于10个字", Toast.LENGTH_SHORT);
                    return;
                }
                this.showLoadingView();
                if (this.questionCallback == null) {
                    this.questionCallback = new UpdateQuestionResponseHandler(this);
                }
                if (this.patientCallback == null) {
                    this.patientCallback = new UpdateQuestionSubmitResponseHandler(this);
                }
                // The patient request is sent first, and the uploads follow without waiting for
                // its reply; patientCallback receives the result.
                XywyApiRequests.addPatientWithBirth(patientInfo.getPhone(), patientInfo.getName(), patientInfo.getBirthday(),
                        patientInfo.getSex(), this.patientCallback, null);
                // Resetting and re-registering here makes this submit's callbacks count only their
                // own replies; with 3 photos the key is removed when the third reply arrives.
                uploadedCount = 0;
                uploadedUrls.clear();
                KeyedWaitManager.getInstance().registerKey(this.uploadTag);
                List<PhotoInfo> photos = photoHelper.getPhotos();
                if (photos != null && photos.size() > 0) {
                    // Each photo gets its own request, sent under the form key "mypic", and its
                    // own callback; all of those callbacks update the same activity fields.
                    for (PhotoInfo info : photos) {
                        UpdateQuestionActivityV1.UploadPicCallback callback = new UpdateQuestionActivityV1.UploadPicCallback();
                        Map<String, File> map = new HashMap<String, File>();
                        map.put("mypic", new File(info.getPhotoPath()));
                        XywyApiRequests.uploadImages(map, callback, "");
                    }
                } else {
                    // With no photos there is nothing to wait for, so the key is removed at once.
                    KeyedWaitManager.getInstance().removeKey(this.uploadTag);
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v1_activity_update_question);
        // Binding must come before bindDoctorInfo and bindListeners, which use the bound fields.
        ButterKnife.bind(this);
        readIntentExtras();
        bindDoctorInfo();
        bindListeners();
        KeyedWaitManager.getInstance().registerKey(this.uploadTag);
    }

    @Override
    public void onDestroy() {
        KeyedWaitManager.getInstance().releaseKey(this.uploadTag);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the chooser after returning from
        // PatientDetailEditActivity, where patients are added.
        loadPatientList();
    }

    @Override
    public void setStatistical() {
        statistical = "p_askquestion_asktable";
    }

    @Override
    public void onPhotoDeleted() {
        // Keeps the add button and the grid in step after PhotoGridAdapter removes a photo.
        refreshPicturePanel();
    }

    /**
     * Copies the name, phone and sex code unchanged and parses the birth string with the pattern
     * yyyy-MM-dd, e.g. "1990-05-01", to get the birthday.
     */
    AskQuestionPatientBean buildPatient(MinePatientListEntity.DataBean patient) {
          AskQuestionPatientBean bean = new AskQuestionPatientBean();
          bean.setBirthday(DateUtils.parseTimestamp(patient.getBirth(), "yyyy-MM-dd"));
          bean.setName(patient.getName());
          bean.setPhone(patient.getPhone());
          bean.setSex(patient.getSex());
          return bean;
    }

    /**
     * Wraps the doctor in a Bundle under "doctor" and puts that bundle in the intent under the
     * same key. readIntentExtras unpacks it in the same two steps, so the two must change
     * together.
     */
    public static void start(Context context, String orderId, DoctorBean bean) {
        Intent intent = new Intent();
        intent.putExtra("order_id", orderId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("doctor", bean);
        intent.putExtra("doctor", bundle);
        intent.setClass(context, UpdateQuestionActivityV1.class);
        context.startActivity(intent);
    }

    void submitQuestion(Ques1716Entity entity) {
        // Sends the created question id, the trimmed description, the value 1 and uploadedUrls as
        // it stands at the moment of the call, then closes the screen.
        AskQuestionManager.sendQuestion(entity.getData().getQid(),
                mEtQuestionDescribe.getText().toString().trim(), 1, uploadedUrls, null);
        finish();
    }

     /**
      * Keeps its own copy of the list, so later changes to patientList show only after
      * replacePatients.
      */
     class ChoicePatiantAdapter extends BaseAdapter {
        private List<MinePatientListEntity.DataBean> patients = new ArrayList<>();
        private MinePatientListEntity.DataBean selectedPatient;

        public ChoicePatiantAdapter(List<MinePatientListEntity.DataBean> patients) {
            this.patients.clear();
            this.patients.addAll(patients);

            // The first patient starts selected; with an empty list, selectedPatient stays null.
            if (this.patients.size() > 0) {
                this.selectedPatient = this.patients.get(0);
            }
        }

        /**
         * Keeps the current selection and does not call notifyDataSetChanged; the caller sets the
         * adapter again to redraw.
         */
        public void replacePatients(List<MinePatientListEntity.DataBean> patients) {
            this.patients.clear();
            this.patients.addAll(patients);
        }

        @Override
        public int getCount() {
            return patients.size();
        }

        @Override
        public MinePatientListEntity.DataBean getItem(int i) {
            return patients.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The list position also serves as the item id.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            MinePatientListEntity.DataBean patient = patients.get(i);
            ViewHolder holder;

            // Rows are recycled: a new row is inflated only when convertView is null, and its
            // ViewHolder is stored in the tag so later calls can reuse it.
            if (convertView == null) {
                convertView = View.inflate(UpdateQuestionActivityV1.this, R.layout.v1_item_choice_patient_choice, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mName.setText(patient.getName());
            // In this row, sex code "1" shows 男 and any other code shows 女. The age follows in
            // brackets when a birth date exists, e.g. "(男 30)".
            String sex = patient.getSex().equals("1") ? "男" : "女";
            if (patient.getBirth() != null && patient.getBirth().length() > 0) {
                holder.mInfo.setText("(" + sex + " " + DateUtil.yearsSince(patient.getBirth()) + ")");
            } else {
                holder.mInfo.setText("(" + sex + ")");
            }

            // Rows are matched by id rather than by object, so the check mark survives
            // replacePatients handing in new objects that carry the same ids.
            if (selectedPatient.getId().equals(patient.getId())) {
                holder.mCheckImg.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_checked));
            } else {
                holder.mCheckImg.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_normal));
            }

            return convertView;
        }

        /**
         * Takes a list position, and notifyDataSetChanged redraws the rows so that only the new
         * row shows as checked.
         */
        public void selectPatient(int index) {
            selectedPatient = getItem(index);
            notifyDataSetChanged();
        }

        public MinePatientListEntity.DataBean getSelectedPatient() {
            return selectedPatient;
        }

        class ViewHolder {
            @Bind(R.id.info)
            TextView mInfo;
            @Bind(R.id.mName)
            TextView mName;
            @Bind(R.id.mCheckImg)
            ImageView mCheckImg;

            /**
             * ButterKnife.bind fills the three fields through the generated ViewHolder binder.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * One instance is created per photo. It counts every reply, whether it succeeds or fails, so
     * the wait key is cleared even when an upload fails.
     */
    public class UploadPicCallback implements ResponseCallback {

        @Override
        public void onResponse(BaseData object) {
            if (RequestBuilder.checkResponse(UpdateQuestionActivityV1.this, object, true)) {
                // Here the payload is already a parsed entity; a reply without data adds no URL
                // but still counts.
                UploadImg1248Entity entity = (UploadImg1248Entity) object.getData();
                if (null != entity && null != entity.getData()) {
                    String url = entity.getData().getUrl();
                    uploadedUrls.add(url);
                }
            } else {
                // On failure, the server message is shown only when it is non-empty.
                String errorMsg = object.getMsg();
                if (errorMsg != null && errorMsg.length() > 0)
                    IconToastUtils.showShortToast(UpdateQuestionActivityV1.this, errorMsg);
            }
            uploadedCount++;
            // Compares against the current number of photos. For example, 3 photos with one failed
            // upload give 2 URLs and clear the key on the third reply.
            if (uploadedCount >= photoHelper.getPhotos().size()) {
                KeyedWaitManager.getInstance().removeKey(uploadTag);
            }
        }
    }
}
