/*
 * A screen where a logged-in user writes a question, picks which saved patient it is about, adds
 * photos from the album or camera, or dictates text by voice, then submits with one of two pay
 * buttons. onCreate reads the extras that launch puts in, builds the views, wires the click
 * listeners and registers a wait key. Each onResume reloads data from the server. submitQuestion
 * checks the input and requests pre-ask info with a handler that carries the pay type.
 * uploadPicturesAndSubmit sends the chosen patient and uploads each photo, counting upload replies
 * in shared fields until all have answered and the wait key can be removed. A patient chooser
 * overlay, backed by ChoicePatiantAdapter, sets selectedPatient, which that upload step reads.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.netease.nis.captcha.R;
import com.caldenex.askxywy.activities.PatientDetailEditActivity;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.askquestion.model.AskQuestionPatientBean;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.reward.adapter.PhotoGridAdapter;
import com.caldenex.askxywy.domain.reward.model.RewardModel;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.FreeCount1877Entity;
import com.caldenex.askxywy.model.entity.MinePatientListEntity;
import com.caldenex.askxywy.model.entity.UploadImg1248Entity;
import com.caldenex.askxywy.photo.picker.PhotoPickerManager;
import com.caldenex.askxywy.preferences.SharedPrefsHelper;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.speech.SpeechRecognizerHelper;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.DateUtil;
import com.caldenex.askxywy.util.DateUtils;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.util.KeyedWaitManager;
import com.caldenex.askxywy.util.TouchUtils;
import app.session.UserSession;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialDocVisitActivityV1 extends BaseActivity implements View.OnClickListener, PhotoGridAdapter.PhotoDeleteListener {
    /**
     * Gives the inherited statistical field this page's tracking name.
     */
    @Override
    public void setStatistical() {
        statistical = "p_askquestion_zdwz_askpaypage";
    }

    private RelativeLayout backLayout;


    /**
     * Created on the first call to loadUserData and reused on every later call.
     */
    private ResponseCallback loadCallback;


    NoMenuEditText questionInput;
    /**
     * Filled from the "id" extra in onCreate.
     */
    String questionTargetId;

    //情景
    private final String uploadTag = "CONDITION_UPLOAD_PIC_SpecialDocVisitActivityV1";
    /**
     * These three request codes are handed to PhotoPickerManager and matched again in
     * onActivityResult, so they must stay distinct from each other.
     */
    private final int REQUEST_CODE_PICK_PHOTO = 1;
    private final int REQUEST_CODE_PREVIEW = 2;
    private final int REQUEST_CODE_CAMERA = 3;

    /**
     * submitQuestion refuses to go on while this is null or empty, and the chooser adapter copies
     * its contents each time the patient row is tapped.
     */
    List<MinePatientListEntity.DataBean> patientList = new ArrayList<>();
    /**
     * Reset to zero at the start of each upload pass and raised once for every upload reply,
     * whether it succeeded or failed.
     */
    private int uploadedCount = 0;
    /**
     * Holds the URL of each upload that succeeded, in the order the replies arrive, which need not
     * match the order of the photos.
     */
    List<String> uploadedUrls = new ArrayList<>();

    PhotoPickerManager photoPickerHelper;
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
     * Built the first time the chooser opens and reused on later openings.
     */
    ChoicePatiantAdapter patientAdapter;

    /**
     * Must run after initViews, because backLayout and questionInput are only assigned there;
     * calling it earlier would dereference null fields.
     */
    private void setListeners() {
        findViewById(R.id.title_right_btn_phone).setOnClickListener(this);
        findViewById(R.id.title_right_btn).setOnClickListener(this);
        backLayout.setOnClickListener(this);
        mAddPic.setOnClickListener(this);
        mAddLayout.setOnClickListener(this);
        mAddBtn.setOnClickListener(this);
        mPatientLayout.setOnClickListener(this);
        mChoicePatiantLayout.setOnClickListener(this);
        mCancelChoiceBtn.setOnClickListener(this);
        mConfirmChoiceBtn.setOnClickListener(this);
        findViewById(R.id.voice_input_layout).setOnClickListener(this);
        findViewById(R.id.take_pic_layout).setOnClickListener(this);
        mPatiantLv.setOnItemClickListener(new PatientItemClickListener(this));
        questionInput.addTextChangedListener(new QuestionTextWatcher(this));
    }

    private TextView nameText;
    private TextView serviceText;
    private TextView hoursText;
    private ImageView photoView;
    private TextView priceText;

    private String patientName;
    private String patientPhoto;
    String price;

    /**
     * Depends on ButterKnife.bind having filled questionPicturesGridview, and on onCreate having
     * read the name, photo and price extras first.
     */
    private void initViews() {
        priceText = (TextView) findViewById(R.id.price);
        nameText = (TextView) findViewById(R.id.name);
        serviceText = (TextView) findViewById(R.id.service);
        hoursText = (TextView) findViewById(R.id.hours);
        photoView = (ImageView) findViewById(R.id.avatar);
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        questionInput = (NoMenuEditText) findViewById(R.id.question_content);

        hoursText.setText("48小时");
        serviceText.setText("图文问诊服务");
        // A null name shows as an empty label rather than the text "null".
        if (null != patientName) {
            nameText.setText(patientName);
        } else {
            nameText.setText("");
        }
        // With a null or empty photo path the avatar keeps whatever image the layout gives it.
        if (null != patientPhoto && patientPhoto.length() > 0) {
            ImageDisplayHelper.getInstance().displayDefault(patientPhoto, photoView);
        }
        // Without a price, both the value and its label are hidden instead of showing an empty
        // price.
        if (null != price) {
            priceText.setText(price);
        } else {
            priceText.setVisibility(View.GONE);
            findViewById(R.id.price_lable).setVisibility(View.GONE);
        }

        // The three request codes given here are the ones onActivityResult later routes back to
        // the picker's album, preview and camera handlers.
        photoPickerHelper = new PhotoPickerManager(this, null, 3, this, REQUEST_CODE_PICK_PHOTO, REQUEST_CODE_PREVIEW, REQUEST_CODE_CAMERA);
        photoPickerHelper.bindRecyclerView(questionPicturesGridview);
    }

    /**
     * Shows the loading view, then sends request 15 with no parameters; the reply goes to
     * SpecialDocSubmitResponseHandler. Because onResume calls this, the request repeats each time
     * the screen comes back into view, for example on return from the patient editor.
     */
    private void loadDoctorInfo() {
        SpecialDocSubmitResponseHandler callback = new SpecialDocSubmitResponseHandler(this);
        showLoadingView();
        ApiRequests.request(15, new HashMap<String, String>(), null, FreeCount1877Entity.class, callback, "");
    }

    /**
     * 获取就诊人列表
     */
    final void loadUserData() {
        // A logged-out user gets no request at all; the page switches straight to its success
        // view.
        if (UserSession.getInstance().isLoggedIn()) {
            //加载就诊人信息
            if (null == loadCallback) {
                loadCallback = new PatientListResponseHandler(this);
            }
            XywyApiRequests.getMinePatientList(loadCallback, null);
        } else {
            showSuccessView();
        }
    }

    /**
     * Shows the add-patient hint at most once, because the preference is written before the hint
     * is displayed, so later calls find it set. The hint reads "can change" when patients exist
     * and "can add" otherwise.
     */
    final void showAddPatientTip() {
        String patient_add_noted = SharedPrefsHelper.getInstance(this).getString("KEY_PATIENT_ADD_NOTE");
        if (null == patient_add_noted || patient_add_noted.length() == 0) {
            //有列表 说明用户添加过就诊人
            SharedPrefsHelper.getInstance(this).putString("KEY_PATIENT_ADD_NOTE", "KEY_PATIENT_ADD_NOTE");
            View view = findViewById(R.id.patient_add_tip);
            if (null != patientList && patientList.size() > 0) {
                ((TextView) findViewById(R.id.tv_add_id)).setText("可变更患者信息");
            } else {
                ((TextView) findViewById(R.id.tv_add_id)).setText("可添加患者信息");
            }
            TouchUtils.showTip(view, 3);
        }
    }


    /**
     * 如果没有就把llAdd显示
     */
    private void refreshPictureVisibility() {
        // An empty photo list shows the add prompt and hides the grid. INVISIBLE is used rather
        // than GONE, so both views keep their space in the layout.
        if (photoPickerHelper.getPhotos().isEmpty()) {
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
        // A result with no Intent is dropped before routing, so a cancelled pick, or a camera
        // result returned without data, never reaches the picker.
        if (data == null)
            return;

        // Every branch refreshes the add prompt and grid after the picker has changed its photo
        // list.
        switch (requestCode) {
            case REQUEST_CODE_PICK_PHOTO:
                photoPickerHelper.onAlbumResult(resultCode, data);
                refreshPictureVisibility();
                break;
            case REQUEST_CODE_PREVIEW:
                photoPickerHelper.onPreviewResult(resultCode, data);
                refreshPictureVisibility();
                break;
            case REQUEST_CODE_CAMERA:
                photoPickerHelper.onCameraResult(resultCode, data);
                refreshPictureVisibility();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_btn_phone:
                AnalyticsHelper.trackEvent(this, "b_qa_zdwz_askpaypage_alipay");
                // Both pay buttons go through the same checks in submitQuestion and differ only in
                // the pay type passed, 0 here and 1 below.
                submitQuestion(0);
                break;
            case R.id.title_right_btn:
                AnalyticsHelper.trackEvent(this, "b_qa_zdwz_askpaypage_weipay");
                submitQuestion(1);
                break;
            case R.id.back_layout:
                finish();
                break;
            // Closes the chooser before opening the patient editor, so the overlay is not still
            // showing on return.
            case R.id.add_btn:
                mChoicePatiantLayout.setVisibility(View.GONE);
                toPatientDetailActivity();
                break;
            case R.id.confirm_choice_btn:
                // Returns null only when the adapter was built from an empty list. In that case
                // nothing is changed and the overlay simply closes.
                MinePatientListEntity.DataBean selected = patientAdapter.getSelected();
                if (null != selected) {
                    RewardModel.getInstance().setSex(selected.getSex());
                    RewardModel.getInstance().setAge(selected.getBirth());
                    String gender;
                    // Sex "2" is shown as female and any other value as male.
                    if (selected.getSex().equals("2")) {
                        gender = "女";
                    } else {
                        gender = "男";
                    }
                    // The age is appended only when a birth date is present, giving for example
                    // "name  女  30岁"; without one the line is just the name and gender.
                    if (null != selected.getBirth() && selected.getBirth().length() > 0) {
                        mPatientDetail.setText(selected.getName() + "  " + gender + "  " + DateUtil.yearsSince(selected.getBirth()) + "岁");
                    } else {
                        mPatientDetail.setText(selected.getName() + "  " + gender);
                    }
                    // This is the bean that uploadPicturesAndSubmit sends with the question.
                    selectedPatient = toPatientBean(selected);
                }
                mChoicePatiantLayout.setVisibility(View.GONE);
                break;
            case R.id.cancel_choice_btn:
                mChoicePatiantLayout.setVisibility(View.GONE);
                break;
            // Tapping the dimmed overlay itself closes the chooser, just as cancel does.
            case R.id.choice_patiant_layout:
                mChoicePatiantLayout.setVisibility(View.GONE);
                break;
            case R.id.add_pic:
                AnalyticsHelper.trackEvent(this, "b_askquestion_ask_zpsr");
                photoPickerHelper.showPickOptions();
                break;
            case R.id.take_pic_layout:
                AnalyticsHelper.trackEvent(this, "b_askquestion_ask_zpsr");
                photoPickerHelper.showPickOptions();
                break;
            case R.id.patient_layout:
                AnalyticsHelper.trackEvent(this, "b_askquestion_ask_bghz");
                // On a rebuild the constructor preselects the first patient. On reuse, setItems
                // keeps the earlier selection, which getView matches by id against the new copy.
                if (null == patientAdapter) {
                    patientAdapter = new ChoicePatiantAdapter(patientList);
                } else {
                    patientAdapter.setItems(patientList);
                }
                mChoicePatiantLayout.setVisibility(View.VISIBLE);
                // Setting the adapter again each time the chooser opens makes the list redraw with
                // the freshly copied items.
                mPatiantLv.setAdapter(patientAdapter);
                break;
            case R.id.add_layout:
                AnalyticsHelper.trackEvent(this, "b_askquestion_ask_ljtj");
                toPatientDetailActivity();
                break;
            case R.id.voice_input_layout:
                AnalyticsHelper.trackEvent(this, "b_askquestion_ask_yysr");

                SpeechRecognizerHelper.getInstance().startListening(SpecialDocVisitActivityV1.this, voiceListener);
                break;

        }
    }

    /**
     * 去添加/修改就诊人信息
     */
    private void toPatientDetailActivity() {
        PatientDetailEditActivity.start(this, 1);
    }

    /**
     * Built when the field is initialised, with this activity passed in, and reused for every
     * voice-input session.
     */
    private RecognizerDialogListener voiceListener = new VoiceInputListener(this);

    /**
     * 选择就诊人
     */
    AskQuestionPatientBean selectedPatient;

    /**
     * The order matters: views are bound, then the extras are read, then initViews displays them,
     * then setListeners wires the views that initViews assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faster_diseaseinfo_ara);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //android版本不低于23时 更改状态栏颜色
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            //设置状态栏深色字体
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        patientName = getIntent().getStringExtra("name");
        patientPhoto = getIntent().getStringExtra("photo");
        questionTargetId = getIntent().getStringExtra("id");
        price = getIntent().getStringExtra("price");
        initViews();
        setListeners();
        // Paired with releaseKey in onDestroy, so the key does not outlive the screen.
        KeyedWaitManager.getInstance().registerKey(uploadTag);

    }

    @Override
    public void onDestroy() {
        KeyedWaitManager.getInstance().releaseKey(uploadTag);
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so doctor info is fetched again after each return from another
        // screen.
        loadDoctorInfo();
    }


    /**
     * 上传图片和提交页面分开执行
     */
    final void uploadPicturesAndSubmit(int payType) {
        // The order callback keeps the pay type and is wrapped by the upload callback given to the
        // patient request. The counter and URL list are reset so a repeated submit does not mix in
        // replies from an earlier pass.
        SpecialDocOrderCallback callback = new SpecialDocOrderCallback(this, payType);
        SpecialDocUploadCallback docResponse = new SpecialDocUploadCallback(this, callback);
        uploadedCount = 0;
        uploadedUrls.clear();
        // Registered again for each pass. It is removed only after every photo reply has arrived,
        // or at once when there are no photos.
        KeyedWaitManager.getInstance().registerKey(uploadTag);

        //上传就诊人信息
        XywyApiRequests.addPatientWithBirth(selectedPatient.getPhone(), selectedPatient.getName(), selectedPatient.getBirthday(), selectedPatient.getSex(), docResponse, null);

        //上传图片
        List<PhotoInfo> list = photoPickerHelper.getPhotos();
        if (null != list && list.size() > 0) {
            // Each photo is sent as its own request under the form field "mypic". All the
            // callbacks share the activity's counter and URL list, so replies can complete in any
            // order.
            for (PhotoInfo p : list) {
                UploadPicCallback imgResponse = new UploadPicCallback();
                Map<String, File> filesMap = new HashMap<>();
                filesMap.put("mypic", new File(p.getPhotoPath()));
                XywyApiRequests.uploadImages(filesMap, imgResponse, "");
            }

        } else {
            //不上传图片
            KeyedWaitManager.getInstance().removeKey(uploadTag);
        }
    }


    /**
     * The checks run in order: a patient exists, the trimmed text is not empty, and the trimmed
     * text, which is what gets sent, has at least 10 characters.
     */
    public void submitQuestion(int payType) {
        // Checks that at least one patient exists in the list. It does not check whether one was
        // confirmed in the chooser.
        if (null == patientList || patientList.size() == 0) {
            //请添加就诊人信息 不可以提问
            IconToastUtils.showShortToast(XywyApp.getAppContext(), "请添加患者信息");
            return;
        }
        if (TextUtils.isEmpty(questionInput.getText().toString().trim())) {
            IconToastUtils.showToast(XywyApp.getAppContext(), "请填写问题的内容", 0);
            return;
        }
        if (questionInput.getText().toString().trim().length() < 10) {
            IconToastUtils.showToast(XywyApp.getAppContext(), "问题描述不能少于10个字", 0);
            return;
        }
        // Shows the loading view only after every check has passed, so a failed check leaves the
        // page as it was.
        showLoadingView();
        // The callback is built on each submit, so it carries the pay type of the button just tapped.
        XywyApiRequests.getPreAskInfo(questionInput.getText().toString().trim(),
                new SpecialDocVisitPreHandlerResponseHandler(this, payType), null);
    }

    /**
     * Handles one photo's upload reply. A good reply adds its URL when the entity and its data are
     * both present. A failed reply shows the server message if it is non-empty. Either way the
     * reply is counted, and once the count reaches the current number of photos the wait key is
     * removed. For example, with 3 photos the third reply brings the count to 3 and frees the key,
     * even if one of them failed.
     */
    public class UploadPicCallback implements ResponseCallback {
        @Override
        public void onResponse(BaseData result) {
            if (RequestBuilder.checkResponse(SpecialDocVisitActivityV1.this, result, false)) {
                UploadImg1248Entity uploadImg1248Entity = (UploadImg1248Entity) result.getData();
                if (null != uploadImg1248Entity && null != uploadImg1248Entity.getData()) {
                    String url = uploadImg1248Entity.getData().getUrl();
                    uploadedUrls.add(url);
                }

            } else {
                String msg = result.getMsg();
                if (null != msg && msg.length() > 0) {
                    IconToastUtils.showShortToast(XywyApp.getAppContext(), msg);
                }
            }
            // Failures are counted too, so a failed upload cannot leave the key registered.
            uploadedCount++;
            if (uploadedCount >= photoPickerHelper.getPhotos().size()) {
                KeyedWaitManager.getInstance().removeKey(uploadTag);
            }
        }
    }

    /**
     * Puts the four extras under the same keys that onCreate reads. A null price hides the price
     * row on the new screen.
     */
    public static void launch(Context context, String name, String photo, String id, String price) {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("photo", photo);
        intent.putExtra("id", id);
        intent.putExtra("price", price);
        intent.setClass(context, SpecialDocVisitActivityV1.class);
        context.startActivity(intent);
    }

    /**
     * Copies the chooser's patient into the bean sent with the question, turning the "yyyy-MM-dd"
     * birth string into a timestamp through DateUtils.parseTimestamp.
     */
    final AskQuestionPatientBean toPatientBean(MinePatientListEntity.DataBean patientBean) {
        AskQuestionPatientBean bean = new AskQuestionPatientBean();
        bean.setBirthday(DateUtils.parseTimestamp(patientBean.getBirth(), "yyyy-MM-dd"));
        bean.setName(patientBean.getName());
        bean.setPhone(patientBean.getPhone());
        bean.setSex(patientBean.getSex());
        return bean;
    }

    /**
     * Called after the user removes a photo from the grid, so removing the last one brings the add
     * prompt back.
     */
    @Override
    public void onPhotoDeleted() {
        refreshPictureVisibility();
    }

    /**
     * Keeps its own copy of the patient list and one selected patient, which getView marks by
     * comparing ids.
     */
    class ChoicePatiantAdapter extends BaseAdapter {

        private List<MinePatientListEntity.DataBean> items = new ArrayList<>();

        /**
         * Preselects the first patient. An empty list leaves the selection null, and getView is
         * then never called because the count is zero.
         */
        public ChoicePatiantAdapter(List<MinePatientListEntity.DataBean> patientList) {
            items.clear();
            items.addAll(patientList);
            if (items.size() > 0) {
                selectedBean = items.get(0);
            }
        }

        private MinePatientListEntity.DataBean selectedBean;

        /**
         * Replaces the items without notifying the list and without touching the selection; the
         * caller sets the adapter again afterwards, which triggers the redraw.
         */
        public void setItems(List<MinePatientListEntity.DataBean> patientList) {
            items.clear();
            items.addAll(patientList);
        }


        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            MinePatientListEntity.DataBean entity = items.get(position);

            ViewHolder viewHolder;
            if (null == convertView) {
                convertView = View.inflate(SpecialDocVisitActivityV1.this, R.layout.adapter_patiant_element, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.mName.setText(entity.getName());
            String gender;
            // Here only sex "1" is shown as male and any other value as female.
            if (entity.getSex().equals("1")) {
                gender = "男";
            } else {
                gender = "女";
            }
            if (null != entity.getBirth() && entity.getBirth().length() > 0) {
                viewHolder.mInfo.setText("(" + gender + " " + DateUtil.yearsSince(entity.getBirth()) + ")");
            } else {
                viewHolder.mInfo.setText("(" + gender + ")");
            }
            // Compares by id, so a selection taken from an earlier copy of the list still matches
            // the same patient in a new copy.
            if (selectedBean.getId().equals(entity.getId())) {
                viewHolder.mCheckImg.setImageDrawable(getResources().getDrawable(R.mipmap.patiant_set_confirm));
            } else {
                viewHolder.mCheckImg.setImageDrawable(getResources().getDrawable(R.mipmap.patiant_set_not_confirm));
            }
            return convertView;
        }

        @Override
        public MinePatientListEntity.DataBean getItem(int i) {
            return items.get(i);
        }

        /**
         * Marks the patient at that position and redraws, so only that row shows the confirmed
         * check image.
         */
        public void setSelected(int position) {
            selectedBean = getItem(position);
            SpecialDocVisitActivityV1.ChoicePatiantAdapter.this.notifyDataSetChanged();
        }

        public MinePatientListEntity.DataBean getSelected() {
            return selectedBean;
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as the id; it is not a patient id.
            return i;
        }

        /**
         * Caches one row's three views, filled by ButterKnife from the inflated row.
         */
        class ViewHolder {
            @Bind(R.id.name)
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
