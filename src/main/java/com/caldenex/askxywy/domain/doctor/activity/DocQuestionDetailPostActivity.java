/*
 * Shows a posted question's detail. It is launched with a question id and, optionally, an origin
 * type. onCreate builds the header card and bottom bar, wires the clicks in initViews, then
 * creates a QuestionDetailPresenter. That presenter reads the intent extras and loads the
 * question. Helper listener objects keep a reference to this activity and use its package-private
 * fields. The refresh button reloads the doctor info and the more-doctors button opens the
 * department list through the same presenter.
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
import com.caldenex.askxywy.domain.doctor.container.DocQuestionPostItemContainer;
import com.caldenex.askxywy.domain.doctor.container.DoctorQaCard;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.doctor.presenter.QuestionDetailPresenter;
import com.caldenex.askxywy.util.AnalyticsHelper;

public class DocQuestionDetailPostActivity extends BaseActivity implements View.OnClickListener{
    DoctorQaCard headerView;
    private FrameLayout headerContainer;
    LinearLayout bottomContainer;
    TextView titleText;
    TextView tabOneText;
    TextView tabTwoText;
    DoctorBean doctor;
    private String questionId;
    /**
     * Sends no "isFromDocPage" extra, so fromType stays FROM_NO_CARE.
     */
    public static void startActivity(Context context,String aid){
        Intent intent = new Intent();
        intent.putExtra("id", aid);
        intent.setClass(context, DocQuestionDetailPostActivity.class);
        context.startActivity(intent);
    }
    /**
     * fromType is expected to be a FROM ordinal. onCreate reads it back with FROM_NO_CARE as the
     * default.
     */
    public static void launchFromDocPage(Context context,String aid,int fromType){
        Intent intent = new Intent();
        intent.putExtra("id", aid);
        intent.putExtra("isFromDocPage", fromType);
        intent.setClass(context, DocQuestionDetailPostActivity.class);
        context.startActivity(intent);
    }
    public enum FROM{
        FROM_NO_CARE,FROM_DOC_PAGE,FROM_OTHER
    }
    /**
     * Created during construction with this activity, before any view exists.
     */
    private DoctorQaCard.QaIdSource departmentSource = new DocQuestionPostDepartmentProvider(this);
    private KeyedBundleListener containerListener =new DocQuestionPostEventListener(this);;
    DocQuestionPostItemContainer bottomBar;
    private DocQuestionPostItemContainer.PostActionListener barListener = new DocQuestionPostContainerListener(this);
    QuestionDetailPresenter presenter;
    private QuestionDetailPresenter.QuestionDetailView presenterListener = new DocQuestionPostInfoListener(this);

    private void initViews(){
        titleText = (TextView) findViewById(R.id.title);
        tabOneText = (TextView) findViewById(R.id.tab_one);
        tabTwoText = (TextView) findViewById(R.id.tab_two);
        headerContainer = (FrameLayout) findViewById(R.id.header);
        View headerChild = headerView.getView();
        headerContainer.addView(headerChild,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        bottomContainer = (LinearLayout) findViewById(R.id.bottom_itembar_container);
        findViewById(R.id.more_doctors).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.DocInfoActivity_btn_refresh).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Refresh only reloads the doctor info through the presenter, not the question itself.
        if(id== R.id.DocInfoActivity_btn_refresh){
            presenter.loadDoctorInfo();
        }
        if(id== R.id.back){
            finish();
        }
        // Logs the analytics event before asking the presenter to open the department list.
        if(id== R.id.more_doctors){
            AnalyticsHelper.trackEvent(this,"b_rmwd_ywbd_xqy_moredc");
            presenter.openDepartmentList();
        }
    }
    private int fromType = FROM.FROM_NO_CARE.ordinal();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_question_detail_post);
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        Intent intent = getIntent();
        questionId = intent.getStringExtra("id");
        // The ordinal is kept as an int; nothing here maps it back to a FROM value.
        fromType = intent.getIntExtra("isFromDocPage", FROM.FROM_NO_CARE.ordinal());
        // headerView must exist before initViews, which adds its view to the header container.
        headerView = new DoctorQaCard(this, departmentSource, 2);
        bottomBar = new DocQuestionPostItemContainer(this, barListener);
        bottomBar.setActionCallback(containerListener);
        initViews();
        presenter =  new QuestionDetailPresenter(this,presenterListener);
        // The presenter gets the intent before loadQuestion. questionId is passed as read, so it
        // may be null if the extra is absent.
        presenter.readIntentExtras(getIntent());
        presenter.loadQuestion(questionId);
    }

    @Override
    public void setStatistical() {

    }
}
