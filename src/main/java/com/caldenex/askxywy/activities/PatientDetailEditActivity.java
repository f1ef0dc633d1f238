/*
 * Form screen for adding (mode 1) or editing (mode 2) a patient's name, phone, gender and birth.
 * onCreate reads the mode from the launching intent, and in edit mode it also reads the patient
 * fields into the shared patient bean. initViews then sets the title, the delete button and the
 * prefilled form, and bindClickListeners routes every control to onClick. Saving validates the
 * visible fields, then sends an add or edit request whose callback is built with this activity.
 * Name and phone are read from the edit texts at save time, while birth and id come from the bean.
 */
package com.caldenex.askxywy.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.DateUtils;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.model.entity.PatientBean;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.util.PhoneUtil;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.askxywy.widget.dialog.MessageDialog;
import com.caldenex.oauth.widget.BirthPickerDialog;

/**
 * 添加或编辑患者信息
 */
public class PatientDetailEditActivity extends BaseActivity implements View.OnClickListener {



    private RelativeLayout deleteLayout;
    private RelativeLayout birthLayout;
    TextView birthText;
    private RelativeLayout saveLayout;

    private TextView titleText;

    /**
     * Shared patient record. In edit mode it is filled from the intent extras. savePatient sends
     * its birth and id, while the screen shows only an age derived from that birth.
     */
    PatientBean patient = new PatientBean();
    /**
     * 0 means no gender chosen, which validateInput rejects. 1 and 2 match the "1"/"2" strings
     * fillForm accepts, and the value is sent as String.valueOf(gender).
     */
    private int gender = 0;
    /**
     * Returns the birth value held in the bean, not the age text shown in birthText.
     */
    private String getPatientBirth() {
        return patient.getBirth();

    }


    /**
     * Repaints both gender buttons. The chosen side gets the selected shape, its own icon variant
     * and white text, and the other side gets the unselected shape and grey text. With 0, both
     * sides are unselected. Any other value repaints nothing but is still stored in the gender
     * field.
     */
    private void setGender(int gender){
        if(gender==1){
            findViewById(R.id.patient_detail_info_male_layout).setBackgroundResource(R.drawable.shape_gender_selected);
            findViewById(R.id.patient_detail_info_female_layout).setBackgroundResource(R.drawable.shape_gender_unselected);
            findViewById(R.id.patient_detail_info_male_drawable).setBackgroundResource(R.drawable.ivr_male_big);
            findViewById(R.id.patient_detail_info_female_drawable).setBackgroundResource(R.drawable.ivr_female_big_1);
            ((TextView)findViewById(R.id.patient_detail_male_textview)).setTextColor(Color.parseColor("#ffffff"));
            ((TextView)findViewById(R.id.patient_detail_female_textview)).setTextColor(Color.parseColor("#999999"));
        }else  if(gender==2){
            findViewById(R.id.patient_detail_info_male_layout).setBackgroundResource(R.drawable.shape_gender_unselected);
            findViewById(R.id.patient_detail_info_female_layout).setBackgroundResource(R.drawable.shape_gender_selected);
            findViewById(R.id.patient_detail_info_male_drawable).setBackgroundResource(R.drawable.ivr_male_big_1);
            findViewById(R.id.patient_detail_info_female_drawable).setBackgroundResource(R.drawable.ivr_female_big);
            ((TextView)findViewById(R.id.patient_detail_male_textview)).setTextColor(Color.parseColor("#999999"));
            ((TextView)findViewById(R.id.patient_detail_female_textview)).setTextColor(Color.parseColor("#ffffff"));

        }
        else  if(gender==0){
            findViewById(R.id.patient_detail_info_male_layout).setBackgroundResource(R.drawable.shape_gender_unselected);
            findViewById(R.id.patient_detail_info_female_layout).setBackgroundResource(R.drawable.shape_gender_unselected);
            findViewById(R.id.patient_detail_info_male_drawable).setBackgroundResource(R.drawable.ivr_male_big);
            findViewById(R.id.patient_detail_info_female_drawable).setBackgroundResource(R.drawable.ivr_female_big);
            ((TextView)findViewById(R.id.patient_detail_male_textview)).setTextColor(Color.parseColor("#999999"));
            ((TextView)findViewById(R.id.patient_detail_female_textview)).setTextColor(Color.parseColor("#999999"));

        }

        this.gender=gender;

    }

    /**
     * Only 1 and 2 change the title; any other mode keeps whatever text the layout gives it.
     */
    private void updateTitle(int mode) {

        if(mode==1){
            titleText.setText("添加患者");
        }

        if(mode==2){
            titleText.setText("编辑患者");
        }

    }


    /**
     * Checks fields in a fixed order and stops at the first failure, showing one toast for it. The
     * order is: name present and at most 10 characters, age text present, gender chosen, phone
     * present, and phone accepted by PhoneUtil.isValidPhone. For example, an 11-character name
     * gives the length toast even if the phone is also empty.
     */
    private boolean validateInput() {

        if (getNameText() == null || getNameText().length() == 0) {
            IconToastUtils.showShortToast(PatientDetailEditActivity.this,"请输入称呼");
            return false;
        } else if (getNameText().length() > 10) {
            IconToastUtils.showShortToast(PatientDetailEditActivity.this,"称呼限制10个字符");
            return false;
        } else if (getBirthText() == null || getBirthText().length() == 0) {
            IconToastUtils.showShortToast(PatientDetailEditActivity.this,"请输入年龄");
            return false;

        } else if (gender == 0) {
            IconToastUtils.showShortToast(PatientDetailEditActivity.this,"请选择性别");
            return false;

        } else if (getPhoneText() == null || getPhoneText().length() == 0) {
            IconToastUtils.showShortToast(PatientDetailEditActivity.this,"请输入手机号");
            return false;

        } else if (!PhoneUtil.isValidPhone(getPhoneText())) {
            IconToastUtils.showShortToast(PatientDetailEditActivity.this,"请输入正确的手机号");
            return false;
        }

        return true;
    }





    /**
     * 1 is add and 2 is edit, set by readIntent before initViews runs. It selects the title,
     * delete button, form prefill, statistics key, save request and exit dialog.
     */
    private int mode;

    /**
     * Must run after setContentView and readIntent, since it looks up views and then applies mode
     * and patient. setGender(gender) here runs with 0, clearing both gender buttons before
     * fillForm may select one.
     */
    private void initViews() {
        titleText = (TextView) findViewById(R.id.patient_detail_title_textview);
        deleteLayout = (RelativeLayout) findViewById(R.id.patient_detail_info_delete_layout);

        birthLayout = (RelativeLayout) findViewById(R.id.patient_detail_info_birth_layout);
        birthText = (TextView) findViewById(R.id.patient_detail_info_birth_show_textview);
        saveLayout = (RelativeLayout) findViewById(R.id.patient_detail_info_save_layout);

        setGender(gender);
        updateTitle(mode);
        setDeleteVisible(mode);
        fillForm(patient);
    }



    /**
     * The delete button is shown only when editing an existing patient.
     */
    private void setDeleteVisible(int mode) {
        if (mode == 1) {
            deleteLayout.setVisibility(View.GONE);
        }

        if (mode == 2) {
            deleteLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Needs initViews first, because the layout fields it uses are assigned there.
     */
    private void bindClickListeners() {
        birthLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);

        findViewById(R.id.patient_detail_info_male_layout).setOnClickListener(this);
        findViewById(R.id.patient_detail_info_female_layout).setOnClickListener(this);
        findViewById(R.id.patient_detail_info_back_layout).setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_detail_info);
        // readIntent must come before initViews, which reads mode and patient to set up the
        // screen.
        readIntent(getIntent());
        initViews();
        bindClickListeners();


    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Picks the statistics key by mode. If called while mode is still 0, before readIntent,
     * nothing is assigned.
     */
    @Override
    public void setStatistical() {
        if (mode == 2) {
            statistical = "p_edithealthyinfo";
        } else if (mode == 1) {
            statistical = "p_addhealthyinfo";
        }

    }




    /**
     * The mode goes in the "flag" extra that readIntent reads, and it is also the request code, so
     * the caller's onActivityResult receives 1 or 2. The gender string should be "1" or "2" for
     * fillForm to select a button.
     */
    public static void startEditForResult(Activity context, int mode, String nameString, String phoneString
            , String genderString, String birthString, String id) {
        Intent intent = new Intent();
        intent.putExtra("flag", mode);
        intent.putExtra("name", nameString);
        intent.putExtra("phone", phoneString);
        intent.putExtra("gender", genderString);
        intent.putExtra("birth", birthString);
        intent.putExtra("id", id);
        intent.setClass(context, PatientDetailEditActivity.class);
        context.startActivityForResult(intent, mode);
    }

    /**
     * Only the mode is passed. In edit mode the bean's fields stay null, so fillForm leaves the
     * form empty.
     */
    public static void start(Context context, int mode) {
        Intent intent = new Intent();
        intent.putExtra("flag", mode);
        intent.setClass(context, PatientDetailEditActivity.class);
        context.startActivity(intent);
    }



    /**
     * Passes only the mode, which also serves as the request code.
     */
    public static void startForResult(Activity activity, int mode) {
        Intent intent = new Intent();
        intent.putExtra("flag", mode);
        intent.setClass(activity, PatientDetailEditActivity.class);
        activity.startActivityForResult(intent, mode);
    }

    private void readIntent(Intent intent) {
        // With no "flag" extra, the screen opens in add mode.
        mode = intent.getIntExtra("flag", 1);

        // Only edit mode copies patient extras. In add mode the bean stays empty and patientID is
        // null at save.
        if (mode == 2) {
            patient.setName(intent.getStringExtra("name"));
            patient.setPhone(intent.getStringExtra("phone"));
            patient.setGender(intent.getStringExtra("gender"));
            patient.setBirth(intent.getStringExtra("birth"));
            patient.setId(intent.getStringExtra("id"));
        }

    }

    /**
     * Acts only in edit mode and sets each field only when it is non-empty. A gender string other
     * than "1" or "2" leaves gender at 0. The birth is shown as an age computed by
     * DateUtils.getAgeFromBirthday, so the screen and the bean hold different forms of the same
     * value.
     */
    private void fillForm(PatientBean patient) {
        if (patient != null && mode == 2) {

            if (patient.getName() != null && patient.getName().length() > 0) {
                ((NoMenuEditText) findViewById(R.id.patient_detail_info_name_editText)).setText(patient
                        .getName());
            }
            if (patient.getPhone() != null && patient.getPhone().length() > 0) {
                ((NoMenuEditText) findViewById(R.id.patient_detail_info_phone_editText)).setText(patient
                        .getPhone());
            }
            if (patient.getGender() != null && patient.getGender().length() > 0) {

                if(patient.getGender().equals("1")){
                    setGender(1);
                }else if(patient.getGender().equals("2")){
                    setGender(2);
                }
            }
            if (patient.getBirth() != null && patient.getBirth().length() > 0) {

                String age = "" + DateUtils.getAgeFromBirthday(patient.getBirth());
                ((TextView) findViewById(R.id.patient_detail_info_birth_show_textview))
                        .setText(age);
            } else {
                ((TextView) findViewById(R.id.patient_detail_info_birth_show_textview))
                        .setText("");
            }
        }
    }



    /**
     * Dispatches by view id. Gender clicks only repaint and store gender; nothing is sent until
     * save.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.patient_detail_info_birth_layout) {
            showBirthPicker();
        } else if (view.getId() == R.id.patient_detail_info_save_layout) {
            savePatient();
        } else if (view.getId() == R.id.patient_detail_info_delete_layout) {
            showDeleteDialog();
            // Tracked as soon as the dialog opens, whatever the user then chooses.
            AnalyticsHelper.trackEvent(this, "b_edithealthyinfo_delete");

        } else if (view.getId() == R.id.patient_detail_info_male_layout) {
            setGender(1);
        } else if (view.getId() == R.id.patient_detail_info_female_layout) {
            setGender(2);
        } else if (view.getId() == R.id.patient_detail_info_back_layout) {
            confirmExit();
        }


    }


    /**
     * 保存患者
     */
    private void savePatient() {

        // On failed validation, no loading dialog is shown and no request is sent.
        if (!validateInput()) {
            return;
        }

        // The loading dialog opens before the request is issued.
        showDialog();
        String name = getNameText();
        String phone = getPhoneText();

        String birth = getPatientBirth();

        String patientID = null;
        if (patient != null) {
            patientID = patient.getId();
        }

        // Add sends no id and uses PatientDetailEditResponseCallback. Edit sends patientID and
        // uses PatientDetailResponseCallback. The three nulls and the trailing empty string are
        // the same in both calls.
        if (mode == 1) {

            AnalyticsHelper.trackEvent(this, "b_addhealthyinfo_save");

            PatientDetailEditResponseCallback callback = new PatientDetailEditResponseCallback(PatientDetailEditActivity.this);
            XywyApiRequests.addPatientDetailed(phone, name, null, null, null,birth, String.valueOf(gender), callback, "");


        } else if (mode == 2) {
            AnalyticsHelper.trackEvent(this, "b_edithealthyinfo_save");

            PatientDetailResponseCallback callback = new PatientDetailResponseCallback(PatientDetailEditActivity.this);
            XywyApiRequests.editPatientDetails(patientID, phone, name, null, null, null, birth, String.valueOf(gender), callback, "");
        }
    }


    /**
     * The left button ("删除") gets the delete listener and the right one the cancel listener. Both
     * listeners are built with this activity and the dialog.
     */
    private void showDeleteDialog() {

        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setButtonTexts("删除", "取消");
        messageDialog.setTitleText("删除该患者信息？");

        messageDialog.setButtonColors("#2ebef3", "#333333");

        messageDialog.setButtonListeners(
                new PatientDeleteClickListener(this,messageDialog),
                new PatientRemindCancelListener(this,messageDialog));
        messageDialog.show();

    }


    private void showBirthPicker() {
        // The cast holds because createBottomDialog always builds a BirthPickerDialog.
        BirthPickerDialog tipDialog = (BirthPickerDialog) createBottomDialog();
        tipDialog.setBirthPickerListener(new PatientDetailBirthPickerListener(this,tipDialog));
        tipDialog.show();

    }


    /**
     * Builds a title-less dialog with a transparent background, anchored to the bottom, spanning
     * the display width and dismissed by touching outside. requestWindowFeature has to be called
     * before the dialog's content is set, as Android requires.
     */
    private Dialog createBottomDialog() {
        Dialog dialog = new BirthPickerDialog(PatientDetailEditActivity.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();

        // Width in pixels of the default display, so the sheet fills the screen horizontally.
        params.width = getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(params);

        return dialog;
    }




    /**
     * Tracks the add-page back event in every mode. Modes 1 and 2 ask for confirmation, with
     * cancel on the left and confirm on the right, and each mode uses its own pair of listener
     * classes. Any other mode finishes at once.
     */
    private void confirmExit() {
        AnalyticsHelper.trackEvent(this, "b_addhealthyinfo_back");

        if (mode == 1) {
            MessageDialog messageDialog = new MessageDialog(this);
            messageDialog.setButtonTexts("取消", "确认");
            messageDialog.setTitleText("您确认放弃添加吗？");

            messageDialog.setButtonColors("#2ebef3", "#333333");

            messageDialog.setButtonListeners(
                    new PatientDetailRemindCancelListener(this,messageDialog),
                    new PatientDetailRemindConfirmListener(this,messageDialog));
            messageDialog.show();


        } else if (mode == 2) {

            MessageDialog messageDialog = new MessageDialog(this);
            messageDialog.setButtonTexts("取消", "确认");
            messageDialog.setTitleText("您确认放弃编辑吗？");

            messageDialog.setButtonColors("#2ebef3", "#333333");

            messageDialog.setButtonListeners(
                    new PatientDetailRemindDismissListener(this,messageDialog),
                    new PatientDetailEditFinishListener(this,messageDialog));
            messageDialog.show();

        } else {
            finish();

        }



    }

    /**
     * Each getter reads the current view text on every call; nothing is cached.
     */
    private String getNameText() {
        return ((NoMenuEditText) findViewById(R.id.patient_detail_info_name_editText)).getText().toString();
    }



    private String getPhoneText() {
        return ((NoMenuEditText) findViewById(R.id.patient_detail_info_phone_editText)).getText().toString();
    }




    /**
     * Returns the displayed age text, which fillForm derives from the birth.
     */
    private String getBirthText() {
        return ((TextView) findViewById(R.id.patient_detail_info_birth_show_textview)).getText().toString();
    }





}
