/*
 * Shows one doctor's card: photo, name, star rating, job, department, hospital and descriptive
 * texts. Callers use start, which puts the doctor record under "user_info" and an int mode under
 * "TYPE" into the Intent. onCreate binds the views, then initViews reads the mode and sets up the
 * title bar, then fillViews reads the record and fills the views. This order matters because
 * fillViews checks the mode that initViews stored. Mode 1 fills the honor text, mode 2 hides the
 * honor section, and setStatistical also picks its tag from the mode.
 */
package com.caldenex.askxywy.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.FamilyDoctorCardEntity;

public class DoctorDetailsActivity extends BaseActivity{

    @Bind(R.id.text_title)
    TextView     textTitle;
    @Bind(R.id.tv_left)
    TextView     tvLeft;
    @Bind(R.id.button_backward)
    ImageView    buttonBackward;
    @Bind(R.id.iv_doctor_head)
    ImageView    ivDoctorHead;
    @Bind(R.id.tv_doctor_name)
    TextView     tvDoctorName;
    @Bind(R.id.tb_doctor_star)
    RatingBar    tbDoctorStar;
    @Bind(R.id.tv_doctor_level)
    TextView     tvDoctorLevel;
    @Bind(R.id.tv_doctor_department)
    TextView     tvDoctorDepartment;
    @Bind(R.id.tv_hospital_level)
    TextView     tvHospitalLevel;
    @Bind(R.id.tv_hospital_name)
    TextView     tvHospitalName;
    @Bind(R.id.tv_doctor_special)
    TextView     tvDoctorSpecial;
    @Bind(R.id.tv_doctor_shortinfo)
    TextView     tvDoctorShortinfo;
    @Bind(R.id.tv_doctor_honor)
    TextView     tvDoctorHonor;
    @Bind(R.id.ll_honnor)
    LinearLayout llHonnor;

    /**
     * Doctor record read from the Intent; it stays null until fillViews runs.
     */
    private FamilyDoctorCardEntity.DataBean.UserinfoBean userInfo;
    /**
     * Mode from the "TYPE" extra, 0 when absent; 1 and 2 are the only values the code acts on.
     */
    private int type;

    /**
     * The keys written here are the ones initViews and fillViews read back, so they must change
     * together.
     */
    public static void start(Context context, FamilyDoctorCardEntity.DataBean.UserinfoBean userInfo,int type) {
        Intent intent = new Intent(context, DoctorDetailsActivity.class);
        intent.putExtra("user_info", userInfo);
        intent.putExtra("TYPE",type);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_details);
        // Binding must come before initViews and fillViews, because both use the bound fields.
        ButterKnife.bind(this);

        initViews();
        fillViews();
    }

    private void fillViews() {
        userInfo = (FamilyDoctorCardEntity.DataBean.UserinfoBean) getIntent().getSerializableExtra("user_info");
        // isNetworkUrl accepts only http and https addresses; anything else, including an empty
        // value, shows the bundled default image instead.
        if (URLUtil.isNetworkUrl(userInfo.getPhoto())) {
            ImageDisplayHelper.getInstance().displayPlain(userInfo.getPhoto(), ivDoctorHead);
        } else {
            ivDoctorHead.setImageResource(R.mipmap.defult_square);
        }

        tvDoctorName.setText(userInfo.getUsername());
        // An empty or null star score gives a rating of 0; otherwise the string is parsed, so
        // "4.5" shows 4.5 stars.
        tbDoctorStar.setRating(TextUtils.isEmpty(userInfo.getStarscore())?0:Float.valueOf(userInfo.getStarscore()));
        tvDoctorLevel.setText(userInfo.getJob());
        tvDoctorDepartment.setText(userInfo.getSubject());
        tvHospitalName.setText(userInfo.getHospital());
        // An empty hospital level hides the view rather than showing a blank label.
        if (TextUtils.isEmpty(userInfo.getHosp_level())){
            tvHospitalLevel.setVisibility(View.GONE);
        }else {
            tvHospitalLevel.setText(userInfo.getHosp_level());
        }

        tvDoctorSpecial.setText(textOrDefault(userInfo.getSpecial()));
        tvDoctorShortinfo.setText(textOrDefault(userInfo.getShortinfo()));
        // Only mode 1 fills the honor text. Mode 2 has already hidden that section in initViews,
        // and any other mode leaves the view as the layout defines it.
        if (type ==1){
            tvDoctorHonor.setText(textOrDefault(userInfo.getHonor()));
        }

    }

    private void initViews() {
        textTitle.setText(R.string.family_doctor_card);
        tvLeft.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new FinishOnClickListener(this));
        // Reading the mode here, before fillViews runs, is what lets fillViews branch on it.
        type = getIntent().getIntExtra("TYPE",0);
        if (type ==2){
            llHonnor.setVisibility(View.GONE);
        }
    }

    @Override
    public void setStatistical() {
        if (type ==1){
            statistical = "p_jtyscard_info";
        }else if (type ==2){
            statistical = "p_dhyscard_info";
        }
    }

    /**
     * Returns s when it has text; null and empty both give a fixed Chinese "no introduction yet"
     * message.
     */
    public String textOrDefault(String s){
        return !TextUtils.isEmpty(s) ? s : "暂无介绍";
    }
}
