/*
 * Lets the user send an updated question for an order. The user chooses a patient, writes a
 * description of at least ten trimmed characters and may attach pictures from the gallery or
 * camera or use voice input. onResume reloads the patient list each time, and the chooser's
 * confirm button turns the picked list entry into the patient that submit sends. Submitting fires
 * the add-patient request and one upload per picture at the same time. UploadCallback gathers the
 * returned urls and counts the answers; submitQuestion sends the description with those urls under
 * a qid and closes the screen.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.PatientDetailEditActivity;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionManager;
import com.caldenex.askxywy.domain.askquestion.model.AskQuestionPatientBean;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.reward.adapter.PhotoGridAdapter;
import com.caldenex.askxywy.domain.reward.model.RewardModel;
import com.caldenex.askxywy.model.entity.MinePatientListEntity;
import com.caldenex.askxywy.model.entity.Ques1716Entity;
import com.caldenex.askxywy.model.entity.UploadImg1248Entity;
import com.caldenex.askxywy.photo.picker.PhotoPickerManager;
import com.caldenex.askxywy.speech.SpeechRecognizerHelper;
import com.caldenex.askxywy.preferences.SharedPrefsHelper;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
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
import app.session.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UpdateQuestionActivity extends BaseActivity implements View.OnClickListener,
        PhotoGridAdapter.PhotoDeleteListener {

    @Bind(R.id.mAddLayout)
    LinearLayout mAddLayout;
    @Bind(R.id.mPatientDetail)
    TextView mPatientDetail;
    @Bind(R.id.mPatientLayout)
    LinearLayout mPatientLayout;
    @Bind(R.id.mEtQuestionDescribe)
    NoMenuEditText mEtQuestionDescribe;
    @Bind(R.id.mAddPic)
    ImageView mAddPic;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;
    @Bind(R.id.mXrvAskQuestionPicGv)
    RecyclerView questionPicturesGridview;
    @Bind(R.id.tv_voice_input)
    TextView mVoiceInput;
    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.tv_take_pic)
    TextView mTakePic;
    @Bind(R.id.lv_patiants)
    ListView mPatiantLv;
    @Bind(R.id.patiants_choice_layout)
    LinearLayout mChoicePatiantLayout;
    @Bind(R.id.mAddBtn)
    TextView mAddBtn;
    @Bind(R.id.mCancelChoiceBtn)
    TextView mCancelChoiceBtn;
    @Bind(R.id.mConfirmChoiceBtn)
    TextView mConfirmChoiceBtn;
    /**
     * Patient used on submit. The chooser's confirm button sets it through toAskPatient, and
     * submit reads its phone, name, birthday and sex.
     */
    AskQuestionPatientBean selectedPatient;
    PhotoPickerManager photoPicker;
    ChoicePatiantAdapter patientChoiceAdapter;
    /**
     * Patient rows shown in the chooser. Submit refuses to go on while this list is empty, and
     * showPatientNoteHint picks its wording from whether it has entries.
     */
    List<MinePatientListEntity.DataBean> patientList = new ArrayList<>();
    /**
     * These response callbacks are built on first use and then reused by later loads and submits.
     */
    private ResponseCallback patientListCallback;
    private ResponseCallback submitCallback;
    ResponseCallback addQuestionCallback;
    /**
     * Registered in onCreate and again on each submit. Removed once every picture upload has
     * answered, or at once when there are no pictures. Released in onDestroy.
     */
    private final String conditionKey = "CONDITION_UPLOAD_PIC";
    /**
     * 从本地选择照片
     */
    private final int requestCodeGallery = 1;
    /**
     * Each request code is handed to the photo picker and matched in onActivityResult, so the
     * three must stay distinct.
     */
    private final int requestCodePreview = 2;
    private final int requestCodeCamera = 3;
    /**
     * Number of picture uploads in the current submit that have answered, whether they succeeded
     * or failed. It is reset to 0 at each submit.
     */
    private int uploadedCount = 0;
    /**
     * Urls from successful uploads, in the order the answers arrive rather than the order of the
     * pictures. The list is cleared at each submit.
     */
    List<String> uploadedUrls = new ArrayList<>();
    /**
     * 语音识别其回调
     **/
    private RecognizerDialogListener voiceListener = new UpdateQuestionSpeechListener(this);
    /**
     * Read from the order_id extra in onCreate. It is null when the extra is missing.
     */
    String orderId;


    /**
     * @param context
     * @param id 订单id
     */
    public static void startActivity(Context context,String id){
        // Uses the same order_id key that loadOrderId reads, so the two keys must match.
        Intent mIntent=new Intent();
        mIntent.putExtra("order_id",id);
        mIntent.setClass(context,UpdateQuestionActivity.class);
        context.startActivity(mIntent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_question);
        // The layout and view binding must come before initPhotoPicker and bindListeners, because
        // both use the bound views.
        ButterKnife.bind(this);
        loadOrderId();
        initPhotoPicker();
        bindListeners();
        // 注册图片上传完成条件
        KeyedWaitManager.getInstance().registerKey(conditionKey);
    }

    private void loadOrderId() {
        orderId=getIntent().getStringExtra("order_id");
    }

    private void bindListeners() {
        findViewById(R.id.update_bt).setOnClickListener(this);
        findViewById(R.id.mTvCancel).setOnClickListener(this);
        mAddPic.setOnClickListener(this);
        mAddLayout.setOnClickListener(this);
        mAddBtn.setOnClickListener(this);
        mPatientLayout.setOnClickListener(this);
        mChoicePatiantLayout.setOnClickListener(this);
        mCancelChoiceBtn.setOnClickListener(this);
        mConfirmChoiceBtn.setOnClickListener(this);
        findViewById(R.id.ll_voice_input).setOnClickListener(this);
        findViewById(R.id.ll_take_pic).setOnClickListener(this);
        // 列表项的点击事件
        mPatiantLv.setOnItemClickListener(new UpdateQuestionItemClickListener(this));
        // 监听问题描述的变化
        mEtQuestionDescribe.addTextChangedListener(new DescriptionTextWatcher(this));
    }

    private void initPhotoPicker() {
        // The three request codes passed here are the ones onActivityResult switches on, so a
        // result reaches the matching picker handler.
        photoPicker = new PhotoPickerManager(UpdateQuestionActivity.this, null,
                3, this, requestCodeGallery, requestCodePreview,
                requestCodeCamera);
        photoPicker.bindRecyclerView(questionPicturesGridview);
    }

    /**
     * @Description: 请求接口获取患者列表
     */
    private void loadPatients() {
        // Does nothing while logged out, so patientList keeps whatever it held before.
        if (!UserSession.getInstance().isLoggedIn()) return;
        // 拉取网络数据
        showLoadingView();
        if (patientListCallback == null) {
            patientListCallback = new UpdatePatientResponseListener(this);
        }
        XywyApiRequests.getMinePatientList(patientListCallback, null);
    }

    /**
     * 控制加号下的气泡显示
     */
    final void showPatientNoteHint() {
        // Runs only once. The first call stores a non-empty marker under KEY_PATIENT_ADD_NOTE, and
        // later calls find it and skip. The tip wording reflects patientList as it stands at that
        // call: entries give the change text, an empty list gives the add text.
        String noted = SharedPrefsHelper.getInstance(this).getString(
                "KEY_PATIENT_ADD_NOTE");
        if (TextUtils.isEmpty(noted)) {
            SharedPrefsHelper.getInstance(this).putString("KEY_PATIENT_ADD_NOTE",
                    "KEY_PATIENT_ADD_NOTE");
            View tipView = findViewById(R.id.mPatientNote);
            if (patientList != null && patientList.size() > 0) {
                ((TextView) findViewById(R.id.tvPatientTips)).setText("可变更患者信息");
            } else {
                ((TextView) findViewById(R.id.tvPatientTips)).setText("可添加患者信息");
            }
            TouchUtils.expandTouchArea(tipView, 3);
        }
    }

    private void updatePictureVisibility() {
        // With no photos the add prompt shows, otherwise the grid shows. INVISIBLE keeps the
        // hidden view's space in the layout.
        if (photoPicker.getPhotos().isEmpty()) {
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

        // Any result without an intent is dropped here, before the picker or the visibility update
        // runs.
        if (null == data) {
            return;
        }

        switch (requestCode) {
            // 相册
            case requestCodeGallery:
                // Each picker result can change the photo list, so visibility is refreshed after
                // each one.
                photoPicker.onAlbumResult(resultCode, data);
                updatePictureVisibility();
                break;
            // 裁剪
            case requestCodePreview:
                photoPicker.onPreviewResult(resultCode, data);
                updatePictureVisibility();
                break;
            // 拍照
            case requestCodeCamera:
                photoPicker.onCameraResult(resultCode, data);
                updatePictureVisibility();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTvCancel:// 返回
                finish();
                break;
            case R.id.update_bt:
            {
                // 检验登录状态、患者信息和问题描述
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startActivity(UpdateQuestionActivity.this, "navigator_activity_finish");
                    return;
                }
                // Submit needs at least one loaded patient in the list.
                if (patientList == null || patientList.size() == 0) {
                    IconToastUtils.showShortToast(UpdateQuestionActivity.this, "请添加患者信息");
                    return;
                }
                // Both checks trim the text, as it is sent trimmed.
                if (TextUtils.isEmpty(mEtQuestionDescribe.getText().toString().trim())) {
                    IconToastUtils.showToast(UpdateQuestionActivity.this, "请填写问题的内容",
                            Toast.LENGTH_SHORT);
                    return;
                } else if (mEtQuestionDescribe.getText().toString().trim().length() < 10) {
                    IconToastUtils.showToast(UpdateQuestionActivity.this, "问题描述不能少于10个字",
                            Toast.LENGTH_SHORT);
                    return;
                }
                // Per-submit state is reset before any request goes out. This way the answers from
                // this submit count from zero, and the wait key is in place before an upload
                // answer or the no-picture branch removes it.
                showLoadingView();
                uploadedCount = 0;
                uploadedUrls.clear();
                KeyedWaitManager.getInstance().registerKey(conditionKey);

                if (addQuestionCallback == null) {
                    addQuestionCallback = new UpdateQuestionResponseListener(this);
                }
                if (submitCallback == null) {
                    submitCallback = new UploadImagesResponseListener(UpdateQuestionActivity.this);
                }
                // 选择患者后添加到医生患者表中，然后再发问题
                XywyApiRequests.addPatientWithBirth(selectedPatient.getPhone(),
                        selectedPatient.getName(), selectedPatient.getBirthday(),
                        selectedPatient.getSex(), submitCallback, null);
                // 上传图片
                List<PhotoInfo> pictures = photoPicker.getPhotos();
                // Sends one request per picture, each with its own UploadCallback and a one-entry
                // file map under the form key mypic. The answers may come back in any order.
                if (pictures != null && pictures.size() > 0) {
                    Iterator<PhotoInfo> pictureIter = pictures.iterator();
                    while (pictureIter.hasNext()) {
                        UploadCallback uploadCompleteListener = new UploadCallback();
                        PhotoInfo photoInfo = pictureIter.next();
                        Map<String, File> files = new HashMap<>();
                        files.put("mypic", new File(photoInfo.getPhotoPath()));
                        XywyApiRequests.uploadImages(files, uploadCompleteListener, "");
                    }
                } else {

                    // 没有图片，上传条件直接完成
                    KeyedWaitManager.getInstance().removeKey(conditionKey);
                }
            }
                break;
            case R.id.mPatientLayout:// 选择患者
                AnalyticsHelper.trackEvent(UpdateQuestionActivity.this,
                        "b_askquestion_ask_bghz");
                // The adapter is made once; later opens only swap in the current list, and the
                // earlier selection stays as it was.
                if (patientChoiceAdapter == null) {
                    patientChoiceAdapter = new ChoicePatiantAdapter(patientList);
                } else {
                    patientChoiceAdapter.setPatients(patientList);
                }
                mChoicePatiantLayout.setVisibility(View.VISIBLE);
                mPatiantLv.setAdapter(patientChoiceAdapter);
                break;
            case R.id.mAddBtn:
                // Hides the chooser before opening the patient edit screen, so it is closed when
                // the user comes back.
                mChoicePatiantLayout.setVisibility(View.GONE);
                PatientDetailEditActivity.start(UpdateQuestionActivity.this,
                        1);
                break;
            case R.id.mAddLayout:
                AnalyticsHelper.trackEvent(UpdateQuestionActivity.this,
                        "b_askquestion_ask_ljtj");
                PatientDetailEditActivity.start(UpdateQuestionActivity.this,
                        1);
                break;
            case R.id.ll_take_pic:
            // Both the take-picture row and the add-picture icon open the same pick options.
            case R.id.mAddPic:
                AnalyticsHelper.trackEvent(UpdateQuestionActivity.this,
                        "b_askquestion_ask_zpsr");
                photoPicker.showPickOptions();
                break;
            case R.id.ll_voice_input:
                AnalyticsHelper.trackEvent(UpdateQuestionActivity.this,
                        "b_askquestion_ask_yysr");
                SpeechRecognizerHelper.getInstance().startListening(
                        UpdateQuestionActivity.this, voiceListener);
                break;
            case R.id.mCancelChoiceBtn:
                mChoicePatiantLayout.setVisibility(View.GONE);
                break;
            case R.id.patiants_choice_layout:
                mChoicePatiantLayout.setVisibility(View.GONE);
                break;
            case R.id.mConfirmChoiceBtn:// 选择患者后，更新患者信息
                MinePatientListEntity.DataBean p = patientChoiceAdapter.getSelectedPatient();
                // A null selection only closes the chooser. Otherwise sex and birth go to
                // RewardModel, a summary line is shown and the patient is kept for submit.
                if (p != null) {
                    RewardModel.getInstance().setSex(
                            p.getSex());
                    RewardModel.getInstance().setAge(
                            p.getBirth());
                    String sex ;
                    // Sex code "2" shows as 女 and any other value as 男. With a birth string the
                    // line reads the name, two spaces, the sex, two spaces, then the years from
                    // DateUtil.yearsSince followed by 岁.
                    if (p.getSex().equals("2")){
                        sex = "女";}
                    else {
                        sex = "男";
                    }
                    // A null or empty birth leaves the age out of the line.
                    if (p.getBirth() !=null && p.getBirth().length() > 0){
                        mPatientDetail.setText(p.getName()
                                + "  "
                                + sex
                                + "  "
                                + DateUtil.yearsSince(p.getBirth()) + "岁");
                    }else {
                        mPatientDetail.setText(p.getName()
                                + "  "
                                + sex);
                    }


                    selectedPatient = toAskPatient(p);
                }
                mChoicePatiantLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        // Releases the wait key that onCreate and each submit register, whatever state the uploads
        // are in.
        KeyedWaitManager.getInstance().releaseKey(conditionKey);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the patient edit screen fetches the list
        // again.
        loadPatients();
    }

    @Override
    public void setStatistical() {
        // Page name that the base activity uses for statistics.
        statistical = "p_askquestion_asktable";
    }




    @Override
    public void onPhotoDeleted() {
        // Deleting from the grid may leave it empty, so the add prompt may need to show again.
        updatePictureVisibility();
    }

    /**
     * Copies name, phone and sex unchanged and parses the birth string with the yyyy-MM-dd
     * pattern. What comes back for an empty or badly formed birth depends on
     * DateUtils.parseTimestamp.
     */
    AskQuestionPatientBean toAskPatient(MinePatientListEntity.DataBean patient) {
        AskQuestionPatientBean p = new AskQuestionPatientBean();
        p.setBirthday(DateUtils.parseTimestamp(patient.getBirth(),
                "yyyy-MM-dd"));
        p.setName(patient.getName());
        p.setPhone(patient.getPhone());
        p.setSex(patient.getSex());
        return p;
    }

    /**
     * 填加患者成功后，提交问题
     *
     * @param entity
     */
    void submitQuestion(Ques1716Entity entity) {
        // Sends the trimmed description and whatever uploadedUrls holds at this moment under the
        // qid carried by entity, then closes the screen straight away.
        AskQuestionManager.sendQuestion(entity.getData().getQid(), mEtQuestionDescribe.getText()
                .toString().trim(), 1, uploadedUrls, null);

        finish();
    }

    /**
     * List adapter for the patient chooser. It keeps its own copy of the rows and one selected
     * entry, and shows the checked icon on each row whose id equals the selection's id.
     */
    class ChoicePatiantAdapter extends BaseAdapter {

        private List<MinePatientListEntity.DataBean> patients = new ArrayList<MinePatientListEntity.DataBean>();

        private MinePatientListEntity.DataBean selectedPatient;

        /**
         * Copies the given list and preselects its first entry. An empty list leaves the selection
         * null.
         */
        public ChoicePatiantAdapter(List<MinePatientListEntity.DataBean> patients) {
            this.patients.clear();
            this.patients.addAll(patients);
            if (this.patients.size() > 0) {
                selectedPatient = this.patients.get(0);
            }
        }

        /**
         * Replaces the rows but keeps the current selection, even when that patient is absent from
         * the new list.
         */
        public void setPatients(List<MinePatientListEntity.DataBean> patientList) {
            patients.clear();
            patients.addAll(patientList);
        }

        @Override
        public int getCount() {
            return patients.size();
        }

        @Override
        public MinePatientListEntity.DataBean getItem(int position) {
            return patients.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the row view and its holder when convertView is given, so the holder binding
            // runs once per inflated row.
            MinePatientListEntity.DataBean p = patients.get(position);
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(UpdateQuestionActivity.this, R.layout.item_patient, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mName.setText(p.getName());
            String sex ;
            // Here sex code "1" shows as 男 and any other value as 女. The info reads, for example,
            // (男 N) with N from DateUtil.yearsSince, or (男) when birth is null or empty.
            if (p.getSex().equals("1")){
                sex = "男";}
            else {
                sex = "女";
            }
            if (p.getBirth() !=null && p.getBirth().length() > 0){
                holder.mInfo.setText("(" + sex + " " + DateUtil.yearsSince(p.getBirth()) + ")");
            }else {
                holder.mInfo.setText("(" + sex + ")");
            }
            // Rows are matched by id, not by object, so an entry with the same id in a reloaded
            // list still shows as checked.
            if (selectedPatient.getId().equals(p.getId())) {
                holder.mCheckImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_checked));
            } else {
                holder.mCheckImg
                        .setImageDrawable(getResources().getDrawable(R.drawable.ic_nocheck));
            }
            return convertView;
        }

        /**
         * @Description: 选中项
         * @param index
         */
        public void selectItem(int index) {
            // Moves the selection and redraws all rows, so the check icon follows the new entry.
            selectedPatient = getItem(index);
            notifyDataSetChanged();
        }

        public MinePatientListEntity.DataBean getSelectedPatient() {
            return selectedPatient;
        }

        class ViewHolder {
            @Bind(R.id.mNameTv)
            TextView mName;

            @Bind(R.id.info)
            TextView mInfo;

            @Bind(R.id.mCheckImg)
            ImageView mCheckImg;

            ViewHolder(View view) {
                // Fills the three row views through the row view binder. A missing id fails here.
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * Handles the answer for one picture upload. A success adds the returned url, and a failure
     * shows the server message when there is one; either way the answer is counted. For example,
     * with 3 photos where the second upload fails, the third answer brings the count to 3 and
     * removes the wait key, while uploadedUrls holds 2 urls.
     */
    public class UploadCallback implements ResponseCallback {

        @Override
        public void onResponse(BaseData response) {
            if (RequestBuilder.checkResponse(UpdateQuestionActivity.this, response, true)) {
                UploadImg1248Entity uploadEntity = (UploadImg1248Entity) response.getData();
                if (uploadEntity != null && uploadEntity.getData() != null) {
                    String url = uploadEntity.getData().getUrl();
                    uploadedUrls.add(url);
                }
            } else {
                String str = response.getMsg();
                if (str != null && str.length() > 0) {
                    IconToastUtils.showShortToast(UpdateQuestionActivity.this, str);
                }
            }
            uploadedCount += 1;
            // Compares against the photo count at the moment the answer arrives, not at submit
            // time. The >= still removes the key if the count passes the current number of photos.
            if (uploadedCount >= photoPicker.getPhotos().size()) {
                KeyedWaitManager.getInstance().removeKey(conditionKey);
            }
        }
    }
}
