/*
 * Screen where a logged-in user writes a question description, attaches photos and submits it to
 * one doctor at a fixed price. onCreate reads the doctor data from the launching intent, inflates
 * the layout, then initViews fills the doctor header and builds a PhotoPickerManager that holds
 * the chosen photos. Album, preview and camera results return through onActivityResult to that
 * picker. Each change to the photos ends in refreshPhotoList, which switches between the empty
 * hint and the grid. On submit, the screen checks login, the agreement flag and the description
 * length, then sends description, price, doctor id and photo files through XywyApiRequests with a
 * PayedInquiryResponseCallback.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.FamilyDoctorCardActivity;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.reward.adapter.PhotoGridAdapter;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.photo.picker.PhotoPickerManager;
import com.caldenex.askxywy.model.entity.FamilyDoctorCardEntity;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import app.session.UserSession;
import app.image.ImageLoaderHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class PayedInquiryDetailActivity extends BaseActivity implements View.OnClickListener, PhotoGridAdapter.PhotoDeleteListener {

    private LinearLayout emptyLayout;
    private RecyclerView photoList;
    private PhotoPickerManager imagePicker;
    private ImageView uploadButton;
    private ImageView agreeCheck;
    private NoMenuEditText descriptionEdit;

    /**
     * Agreement starts accepted. submitInquiry refuses to send while this is false, and
     * toggleAgreement flips it.
     */
    private boolean agreed = true;

    /**
     * Doctor data read by readIntentData before the layout exists. initViews shows the name,
     * description, photo and price. The doctor id and price are sent with the question, and the
     * doctor id also opens the doctor card.
     */
    class InquiryData {
        public int doctorId;
        public String doctorName;
        public String doctorPhoto;
        public String description;
        public int price;

        private InquiryData() {}
    }

    InquiryData inquiryData = new InquiryData();

    boolean isSubmitting = false;

    /**
     * Chooses between the empty placeholder and the photo grid from the picker's current list.
     * INVISIBLE rather than GONE keeps both views' space in the layout. It runs after every picker
     * result and after a photo is deleted from the grid.
     */
    private void refreshPhotoList() {
        List<PhotoInfo> photoInfos = this.imagePicker.getPhotos();
        if (photoInfos.isEmpty()) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.photoList.setVisibility(View.INVISIBLE);
        } else {
            this.emptyLayout.setVisibility(View.INVISIBLE);
            this.photoList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called back by the grid adapter, since this activity is passed to PhotoPickerManager as its
     * delete listener, so removing the last photo brings the empty hint back.
     */
    @Override
    public void onPhotoDeleted() {
        this.refreshPhotoList();
    }

    /**
     * Request codes are handed to PhotoPickerManager in initViews, and onActivityResult uses them
     * to route each result to the matching picker handler.
     */
    private final int REQUEST_CODE_ALBUM = 1;
    private final int REQUEST_CODE_PREVIEW = 2;
    private final int REQUEST_CODE_CAMERA = 3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent returns early, so the picker and the visible list stay as
        // they were.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_ALBUM:
                this.imagePicker.onAlbumResult(resultCode, data);
                this.refreshPhotoList();
                break;
            case REQUEST_CODE_PREVIEW:
                this.imagePicker.onPreviewResult(resultCode, data);
                this.refreshPhotoList();
                break;
            case REQUEST_CODE_CAMERA:
                this.imagePicker.onCameraResult(resultCode, data);
                this.refreshPhotoList();
                break;
            default:
                break;
        }
    }

    /**
     * Flips the flag and the checkbox image together, so the image always matches what
     * submitInquiry will check.
     */
    private void toggleAgreement() {
        if (this.agreed) {
            this.agreed = false;
            this.agreeCheck.setImageResource(R.drawable.checkbox_unchecked);
        } else {
            this.agreed = true;
            this.agreeCheck.setImageResource(R.drawable.checkbox_checked);
        }
    }

    private void submitInquiry() {
        // Without a login model, the login page opens and nothing is validated or sent.
        if (UserSession.getInstance().getLoginModel() == null) {
            AppLinkRouter.openLoginPage(this, "navigator_activity_finish");
            return;
        }

        // Agreement is checked first. If both checks fail, only the agreement toast appears, and
        // the description toast shows only once the box is accepted.
        if (!this.agreed || !isDescriptionValid(getDescriptionText())) {
            if (!this.agreed) {
                IconToastUtils.showShortToast(this, "请勾选同意");
            } else if (!isDescriptionValid(getDescriptionText())) {
                IconToastUtils.showShortToast(this, "请完善描述");
            }
            return;
        }

        // The loading dialog is shown before the upload starts, and the response callback gets
        // this activity.
        showDialog();
        PayedInquiryResponseCallback callback = new PayedInquiryResponseCallback(this);
        List<PhotoInfo> list = this.imagePicker.getPhotos();
        HashMap<String,File> fileHashMap = new HashMap<>();
        // Photo i is stored under keys[i]. The first photo goes to imgfile, the second to imgfile1
        // and the third to imgfile2. An empty list sends an empty map.
        String[] keys = new String[]{"imgfile", "imgfile1", "imgfile2"};
        if(list != null){
            for (int i = 0; i < list.size(); i++) {
                PhotoInfo photoInfo = list.get(i);
                File file = new File(photoInfo.getPhotoPath());
                fileHashMap.put(keys[i],file);
            }
        }
        // Doctor id and price are sent as decimal strings. For example, did 0 and price 20 become
        // "0" and "20". The description is read again from the edit field.
        XywyApiRequests.submitAskWithImage(String.valueOf(inquiryData.doctorId), getDescriptionText(),
                String.valueOf(inquiryData.price), fileHashMap, callback, null);

    }

    /**
     * A description counts as valid only with at least 25 characters. A 24-character text is
     * rejected and a 25-character one accepted. Null and empty are rejected too.
     */
    private boolean isDescriptionValid(String description) {
        if (description == null || description.length() == 0) return false;
        if (description.length() < 25) return false;
        return true;
    }

    private String getDescriptionText() {
        return this.descriptionEdit.getText().toString();
    }

    /**
     * If the serialized card bean is present, it fills name, photo, description and price first.
     * The plain extras below then overwrite those four fields unconditionally, so an intent
     * without them ends with null texts and price 0. The doctor id comes only from "did", which
     * defaults to 0.
     */
    private void readIntentData() {
        Intent intent = getIntent();

        FamilyDoctorCardEntity.DataBean dataBean = (FamilyDoctorCardEntity.DataBean) intent.getSerializableExtra("FamilyDoctorCardEntity");
        if (dataBean != null) {
            inquiryData.doctorName = dataBean.getUserinfo().getUsername();
            inquiryData.doctorPhoto = dataBean.getUserinfo().getPhoto();
            inquiryData.description = dataBean.getUserinfo().getShortinfo();
            inquiryData.price = dataBean.getGivepoint();
        }
        inquiryData.doctorName = intent.getStringExtra("name");
        inquiryData.doctorPhoto = intent.getStringExtra("photo");
        inquiryData.description = intent.getStringExtra("des");
        inquiryData.price = intent.getIntExtra("price", 0);
        inquiryData.doctorId = intent.getIntExtra("did", 0);
    }

    private void bindClickListeners() {
        this.findViewById(R.id.title_view_back_btn).setOnClickListener(this);
        this.findViewById(R.id.btn_do_select).setOnClickListener(this);
        this.findViewById(R.id.btn_do_submit).setOnClickListener(this);
        this.findViewById(R.id.tv_agree_provision).setOnClickListener(this);
        this.findViewById(R.id.call_doctor).setOnClickListener(this);
        this.findViewById(R.id.upload_button).setOnClickListener(this);
    }

    /**
     * Must run after setContentView and readIntentData, because it looks up views and reads
     * inquiryData. Name, description and photo are applied only when non-empty, so the layout's
     * defaults stay otherwise.
     */
    private void initViews() {
        this.emptyLayout = ((LinearLayout) findViewById(R.id.layout_empty));
        this.uploadButton = ((ImageView) findViewById(R.id.upload_button));
        this.photoList = ((RecyclerView) findViewById(R.id.photo_list));
        this.agreeCheck = (ImageView) findViewById(R.id.btn_do_select);
        this.descriptionEdit = (NoMenuEditText) findViewById(R.id.et_qdescirbe);

        if (this.inquiryData.doctorName != null && this.inquiryData.doctorName.length() != 0) {
            ((TextView) findViewById(R.id.txt_doctor_name)).setText(this.inquiryData.doctorName);
        }

        if (this.inquiryData.description != null && this.inquiryData.description.length() != 0) {
            ((TextView) findViewById(R.id.tex_doctor_info)).setText(this.inquiryData.description);
        }

        if (this.inquiryData.doctorPhoto != null && this.inquiryData.doctorPhoto.length() != 0) {
            ImageView imageView = (ImageView) findViewById(R.id.image_doctor);
            ImageLoaderHelper.getInstance().display(this.inquiryData.doctorPhoto, imageView);
        }

        ((TextView) findViewById(R.id.tv_price)).setText("￥" + this.inquiryData.price);

        this.descriptionEdit.addTextChangedListener(new DescriptionWatcher(this));

        // The picker is given this activity as host and delete listener, the value 3 and the three
        // request codes. It is then bound to the grid that refreshPhotoList shows or hides.
        this.imagePicker = new PhotoPickerManager(this,null,3,this,REQUEST_CODE_ALBUM,REQUEST_CODE_PREVIEW,REQUEST_CODE_CAMERA);
        this.imagePicker.bindRecyclerView(this.photoList);
    }

    /**
     * Submit, terms and upload each log an analytics event before acting. The terms link opens
     * ApiUrls.payQuestionUrl in WebActivity, and call_doctor opens the doctor card for
     * inquiryData.doctorId.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_view_back_btn) {
            finish();
        }  else if (v.getId() == R.id.btn_do_select) {
            toggleAgreement();
        } else if (v.getId() == R.id.btn_do_submit) {
            AnalyticsHelper.trackEvent(this, "b_PayQA_sub");
            submitInquiry();
        } else if (v.getId() == R.id.tv_agree_provision) {
            AnalyticsHelper.trackEvent(this, "b_PayQA_agree");
            WebActivity.startActivity(this, ApiUrls.payQuestionUrl);
        } else if (v.getId() == R.id.call_doctor) {
            FamilyDoctorCardActivity.start(this, inquiryData.doctorId, -1, 0);
        } else if (v.getId() == R.id.upload_button) {
            AnalyticsHelper.trackEvent(this, "b_payask_detail_uploadimage");
            this.imagePicker.showPickOptions();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentData();
        setContentView(R.layout.activity_payed_inquiry_detail);
        initViews();
        bindClickListeners();
        // Keeps the soft keyboard hidden when the screen opens, even though the description field
        // exists.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Assigns this screen's page tag to the inherited statistical field.
     */
    @Override
    public void setStatistical() {
        statistical = "p_PayQA";
    }
}
