/*
 * Tools menu screen with a title bar and two rows; tapping a row records an analytics event and
 * opens either the step counter or the drug reminder screen. Both rows use the activity itself as
 * click listener, so onClick picks the action by view id.
 */
package com.caldenex.askxywy.domain.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.DrugAdministrationActivity;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import step.StepCountActivity;

public class MyToosActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.titleView)
    TitleViewWithBack titleView;

    @Bind(R.id.step_count)
    RelativeLayout pedometer;

    @Bind(R.id.drug_administration)
    RelativeLayout drugManager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyToosActivity.class));
    }

    /**
     * Overrides the BaseActivity hook with no action.
     */
    @Override
    public void setStatistical() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tools);
        // Bound fields are filled here, so initViews must run after this call or the views would
        // still be null.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        titleView.setTitleText(R.string.my_tools_title);
        titleView.setRightBtnVisibility(View.GONE);
        titleView.setTitleViewListener(new TitleViewListener(this));

        pedometer.setOnClickListener(this);
        drugManager.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case records its own event name before starting the target screen; ids other than
        // these two are ignored.
        switch (v.getId()) {
            case R.id.step_count:
                AnalyticsHelper.trackEvent(this, "b_my_grzx_wdxgj_jbq");
                StepCountActivity.launch(this);
                break;
            case R.id.drug_administration:
                AnalyticsHelper.trackEvent(this, "b_my_grzx_wdxgj_yytx");
                DrugAdministrationActivity.start(this);
                break;
        }
    }
}
