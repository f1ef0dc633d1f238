/*
 * Shows a question's detail in IM form. onCreate reads the question id and origin type from the
 * intent, builds the header card and bottom bar, mounts their views in initViews, then creates a
 * DoctorPagePresenter and loads the page data. Small listener objects each keep a reference to
 * this activity and reach its package-private fields, such as doctor and presenter. The header and
 * bottom bar must be constructed before initViews, because it calls their getView methods.
 */
package com.caldenex.askxywy.domain.doctor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.base.KeyedBundleListener;
import com.caldenex.askxywy.domain.doctor.container.DocQuestionIMItemContainer;
import com.caldenex.askxywy.domain.doctor.container.DoctorQaCard;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.doctor.presenter.DoctorPagePresenter;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.DensityUtil;
import com.caldenex.askxywy.widget.RoundRectDrawable;

public class DocQuestionDetailIMActivity extends BaseActivity implements View.OnClickListener{
    DoctorQaCard headerView;
    private FrameLayout headerContainer;
    DocQuestionIMItemContainer bottomBar;
    private LinearLayout bottomContainer;
    TextView titleText;
    TextView tabOneText;
    TextView tabTwoText;
    private String questionId;
    /**
     * Only "id" is sent, so onCreate falls back to FROM_NO_CARE for the origin type.
     */
    public static void startActivity(Context context,String aid){
        Intent intent = new Intent();
        intent.putExtra("id", aid);
        intent.setClass(context, DocQuestionDetailIMActivity.class);
        context.startActivity(intent);
    }
    /**
     * Its ordinal values travel as the int extra "isFromDocPage".
     */
    public enum FROM{
        FROM_NO_CARE,FROM_DOC_PAGE,FROM_OTHER
    }
    /**
     * These initializers run during construction, before onCreate. They hand this activity to
     * helper objects that only store the reference here.
     */
    private DoctorQaCard.QaIdSource departmentSource = new DocQuestionDepartmentProvider(this);
    private DocQuestionIMItemContainer.IMActionListener barListener = new DocQuestionIMListener(this);
    DoctorPagePresenter presenter;
    private DoctorPagePresenter.DoctorPageView presenterListener = new DocQuestionIMInfoListener(this);
    private KeyedBundleListener containerListener = new DocQuestionIMEventListener(this);
    private void initViews(){
        titleText = (TextView) findViewById(R.id.title);
        tabOneText = (TextView) findViewById(R.id.tab_one);
        tabTwoText = (TextView) findViewById(R.id.tab_two);
        headerContainer = (FrameLayout) findViewById(R.id.header);
        View headerChild = headerView.getView();
        headerContainer.addView(headerChild,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        bottomContainer = (LinearLayout) findViewById(R.id.DocQuestionDetailIMActivity_bottom);
        bottomContainer.addView(bottomBar.getView());
        View messageNotice = findViewById(R.id.message_notice);

        // The notice gets a rounded background with a light stroke of 0.5dp converted to pixels
        // and a pale fill.
        RoundRectDrawable bg = new RoundRectDrawable(messageNotice);
        bg.setStrokeColor("#ffe1ba");
        bg.setStrokeWidth(DensityUtil.dpToPx(0.5f));
        bg.setFillColor("#fff8f0");
        messageNotice.setBackground(bg);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.more_doctors).setOnClickListener(this);
        findViewById(R.id.message_notice).setOnClickListener(this);
        findViewById(R.id.DocInfoActivity_btn_refresh).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The ids are tested in separate ifs. Since a view has one id, at most one branch runs per
        // click.
        if(id== R.id.DocInfoActivity_btn_refresh){
            presenter.loadDoctorAskInfo();
        }
        if(id== R.id.back){
            finish();
        }
        if(id== R.id.more_doctors){
            AnalyticsHelper.trackEvent(this,"b_rmwd_jswd_xqy_moredc");
            presenter.openDepartment();
        }
        if(id== R.id.message_notice){
            presenter.openSpecialVisit();
        }
    }
    /**
     * Read by DocQuestionDepartmentProvider, which returns null while this field is null.
     */
    DoctorBean doctor;
    private int fromType = FROM.FROM_NO_CARE.ordinal();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_question_detail_im);
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        Intent intent = getIntent();
        questionId = intent.getStringExtra("id");
        // Falls back to the FROM_NO_CARE ordinal, 0, when the extra is absent.
        fromType = intent.getIntExtra("isFromDocPage",FROM.FROM_NO_CARE.ordinal());
        headerView = new DoctorQaCard(this, departmentSource, 1);
        bottomBar = new DocQuestionIMItemContainer(this, barListener);
        bottomBar.setActionCallback(containerListener);
        initViews();
        presenter =  new DoctorPagePresenter(this,presenterListener);
        // Without an id the presenter is still created, but no page data is requested.
        if(questionId!=null) presenter.loadPageData(questionId);
    }

    @Override
    public void setStatistical() {

    }
}
