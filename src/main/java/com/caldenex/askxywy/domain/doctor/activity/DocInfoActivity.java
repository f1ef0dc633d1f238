/*
 * Shows one doctor's profile from a DoctorBean passed in the launching intent. launch serializes
 * the bean into a nested Bundle. onCreate unpacks it into the doctor field and then calls
 * populateViews, which looks up every view and fills it from the bean. The only click it handles
 * is the back button, which finishes the screen. populateViews reads doctor without a null check,
 * so it must run after doctor is assigned.
 */
package com.caldenex.askxywy.domain.doctor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.DoctorDetailPage1822Entity;

public class DocInfoActivity extends BaseActivity implements View.OnClickListener{
    /**
     * The bean goes into an inner Bundle under "data", and that Bundle is stored as the intent
     * extra "data". onCreate reads it back with getBundleExtra("data") and then
     * getSerializable("data"), so both keys must stay in step with this method.
     */
    public static void launch(Activity ctx,DoctorBean doctorBean){
        Intent intent = new Intent();
        Bundle sdata = new Bundle();
        sdata.putSerializable("data", doctorBean);
        intent.putExtra("data", sdata);
        intent.setClass(ctx, DocInfoActivity.class);
        ctx.startActivity(intent);
    }
    private LinearLayout reasonPanel;
    private LinearLayout reasonList;
    private ImageView starBadgeBg;
    private ImageView starBadge;
    private TextView titleText ;
    private ImageView avatar ;
    private TextView nameText ;
    private TextView jobText ;
    private TextView departmentText ;
    private TextView levelText ;
    private TextView hospitalText;
    private TextView hospitalShortText;
    private TextView departmentShortText;
    private TextView addressText ;
    private TextView phoneText ;
    private TextView subjectText;
    private TextView introText ;
    private TextView introEmptyText;
    private TextView subjectEmptyText;
    /**
     * Set in onCreate before populateViews runs; populateViews dereferences it directly.
     */
    private DoctorBean doctor;
    /**
     * Missing text fields become empty strings, except hospital level, which hides its view
     * instead. Subject and introduction switch between the text view and an "empty" placeholder
     * view. The reasons list is built only when the bean has reasons.
     */
    private void populateViews(){
        reasonPanel = (LinearLayout) findViewById(R.id.reason_panel);
        reasonList = (LinearLayout) findViewById(R.id.reason_list);
        starBadgeBg = (ImageView) findViewById(R.id.tab_iv_specialize);
        starBadge = (ImageView) findViewById(R.id.tab_iv_hot);
        titleText = (TextView) findViewById(R.id.DocInfoActivity_title);
        avatar = (ImageView) findViewById(R.id.home_item_docPhoto);
        nameText = (TextView) findViewById(R.id.home_item_doctorName);
        jobText = (TextView) findViewById(R.id.home_item_docJob); 
        departmentText = (TextView) findViewById(R.id.department_en);
        levelText = (TextView) findViewById(R.id.doctor_level);
        hospitalText = (TextView) findViewById(R.id.hospital_fullname);
        hospitalShortText = (TextView) findViewById(R.id.doctor_hospital);
        departmentShortText = (TextView) findViewById(R.id.home_item_docDep);
        addressText = (TextView) findViewById(R.id.hospital_addr);
        phoneText = (TextView) findViewById(R.id.doc_tel);
        introText = (TextView) findViewById(R.id.doctor_intro);
        subjectText = (TextView) findViewById(R.id.doctor_subject);
        introEmptyText = (TextView) findViewById(R.id.doctor_intro_empty);
        subjectEmptyText = (TextView) findViewById(R.id.doctor_subject_empty);
        // With a name N, the title becomes N followed by "医生的个人信息". With no name, a generic title
        // is used and the name view is blanked.
        if(doctor.getName()!=null) {
            titleText.setText(doctor.getName()+"医生的个人信息");
            nameText.setText(doctor.getName());
        }
        else {
            titleText.setText("医生个人信息");
            nameText.setText("");
        }
        // An empty photo string counts as no photo. No image is requested, and the avatar keeps
        // whatever the layout gives it.
        if(doctor.getPhoto()!=null&&doctor.getPhoto().length()>0){
            ImageDisplayHelper.getInstance().displayDefault(doctor.getPhoto(),avatar);
        }
        // For a star doctor only the foreground badge is made visible, and starBadgeBg keeps its
        // layout visibility. A non-star doctor hides both.
        if(doctor.isStar()){
            starBadge.setVisibility(View.VISIBLE);
        }else{
            starBadgeBg.setVisibility(View.GONE);
            starBadge.setVisibility(View.GONE);
        }
        if(doctor.getJob()!=null){
            jobText.setText(doctor.getJob());
        }else{
            jobText.setText("");
        }
        if(doctor.getDepartment()!=null){
            departmentText.setText(doctor.getDepartment());
            departmentShortText.setText(doctor.getDepartment());
        }
        else{
            departmentShortText.setText("");
            departmentText.setText("");
        }
        if(doctor.getHospital_level()!=null){
            levelText.setText(doctor.getHospital_level());
        }else{
            levelText.setVisibility(View.GONE);
        }
        if(doctor.getHospital()!=null){
            hospitalText.setText(doctor.getHospital());
            hospitalShortText.setText(doctor.getHospital());
        }
        else{
            hospitalText.setText("");
            hospitalShortText.setText("");
        }
        if(doctor.getHos_addr()!=null){
            addressText.setText(doctor.getHos_addr());
        }
        else{
            addressText.setText("");
        }
        // An empty string is treated the same as null, for both subject and introduction.
        if(doctor.getSubject()==null||doctor.getSubject().length()<=0){
            subjectEmptyText.setVisibility(View.VISIBLE);
            subjectText.setVisibility(View.GONE);
        }
        else{
            subjectEmptyText.setVisibility(View.GONE);
            subjectText.setVisibility(View.VISIBLE);
            subjectText.setText(doctor.getSubject());
        }
        if(doctor.getIntroduce()==null||doctor.getIntroduce().length()<=0){
            introText.setVisibility(View.GONE);
            introEmptyText.setVisibility(View.VISIBLE);
        }
        else{
            introEmptyText.setVisibility(View.GONE);
            introText.setVisibility(View.VISIBLE);
            introText.setText(doctor.getIntroduce());
        }
        if(doctor.getHos_tel()!=null){
            phoneText.setText(doctor.getHos_tel());
        }
        else{
            phoneText.setText("");
        }
        // With no reasons the method returns here. reasonPanel is never set VISIBLE, so it keeps
        // its layout visibility.
        if (doctor.getReason()==null||doctor.getReason().size()==0){
            return;
        }
        reasonPanel.setVisibility(View.VISIBLE);
        // Clears earlier rows, so a repeated call does not append duplicates.
        reasonList.removeAllViews();
        for (int i=0;i<doctor.getReason().size();i++){
              View item = View.inflate(this,R.layout.item_entity_1822_item,null);
              TextView textView = (TextView) item.findViewById(R.id.reason_text);
              // Each element must be a DoctorDetailPage1822Entity.DataBean.Reasons, or the cast throws.
              textView.setText(((DoctorDetailPage1822Entity.DataBean.Reasons) doctor.getReason().get(i)).getReason());
              // Only the last row shows its divider and line1 views. For example, with 3 reasons
              // only i == 2 shows them.
              if(i==doctor.getReason().size()-1){
                  item.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                  item.findViewById(com.netease.nis.captcha.R.id.line1).setVisibility(View.VISIBLE);
              }
              reasonList.addView(item);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id== R.id.top_bar_back_btn){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_profile);
        // The status bar colour and the fullscreen layout flag are applied only on API 23 and
        // above. Older devices keep the theme defaults.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(Color.parseColor("#00c8aa"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // getBundleExtra returns null when the activity was started without launch(). The
        // getSerializable call on the next line would then throw.
        Bundle sdata = getIntent().getBundleExtra("data");
        doctor= (DoctorBean) sdata.getSerializable("data");
        populateViews();
        findViewById(R.id.top_bar_back_btn).setOnClickListener(this);
    }

    @Override
    public void setStatistical() {

    }
}
