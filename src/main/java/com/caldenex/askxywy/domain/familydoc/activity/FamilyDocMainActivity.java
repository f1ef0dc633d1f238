/*
 * Shows a menu of family-doctor categories and turns each tap into a filtered doctor list.
 * initViews fills the title and makes this activity the click listener of the back control and of
 * every category view. onClick then matches the tapped view's id, logs one analytics event and
 * starts FamilyDoctorListActivity with up to two level ids. The last entry opens the same list
 * without any filter.
 */
package com.caldenex.askxywy.domain.familydoc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.FamilyDoctorListActivity;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.StatusBarUtil;

/**
 * @function:家庭医生（备孕，幼儿，次级部分）
 */

public class FamilyDocMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static launcher: builds an explicit intent with no extras and starts this screen from the
     * given activity.
     */
    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, FamilyDocMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setStatistical() {
         // Gives the inherited statistical field this screen's page key.
         statistical = "p_jtysexplain";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews, because every findViewById there looks up
        // views in it.
        setContentView(R.layout.activity_family_doc_main);
		getWindow();
		StatusBarUtil.setStatusBar(this, true);
		initViews();
    }

    private void initViews() {
        // The title joins fixed text before and after a string resource, so it follows the
        // resource for the current locale.
        String title="保健"+getResources().getString(R.string.familydoc_baoyun)+"心理";
        ((TextView) findViewById(R.id.expecting_tv)).setText(title);
        // Each view registered here must have a matching id branch in onClick, or tapping it does
        // nothing.
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.bb_cbbl).setOnClickListener(this);
        findViewById(R.id.bb_bqqhh).setOnClickListener(this);
        findViewById(R.id.xd_bj).setOnClickListener(this);
        findViewById(R.id.xd_xgqz).setOnClickListener(this);
        findViewById(R.id.cc_hql).setOnClickListener(this);
        findViewById(R.id.cc_miyb).setOnClickListener(this);
        findViewById(R.id.cc_lxb).setOnClickListener(this);
        findViewById(R.id.cc_kmrz).setOnClickListener(this);
        findViewById(R.id.cc_bffq).setOnClickListener(this);
        findViewById(R.id.cc_sksx).setOnClickListener(this);
        findViewById(R.id.kantong).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // The checks are separate ifs and not else-ifs, but each tests a different id, so one tap
        // runs at most one branch.
        if (view.getId() == R.id.back) {
            finish();
        }
        if (view.getId() == R.id.bb_cbbl) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_jtysexplain_Female_care");
            // Each category branch logs its event first and then opens the list with two level
            // ids. Some branches pass null as the second id, for example xd_bj sends "332" and
            // null while xd_xgqz sends "332" and "336".
            FamilyDoctorListActivity.startWithLevels(this,"287","288");
        }
        if (view.getId() == R.id.bb_bqqhh) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_jtysexplain_Female_ycqhh");
            FamilyDoctorListActivity.startWithLevels(this,"287","289");
        }
        if (view.getId() == R.id.xd_bj) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_jtysexplain_kid_yebj");
            FamilyDoctorListActivity.startWithLevels(this,"332",null);
        }
        if (view.getId() == R.id.xd_xgqz) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_jtysexplain_Female_xsehh");
            FamilyDoctorListActivity.startWithLevels(this,"332","336");
        }
        if (view.getId() == R.id.cc_hql) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_jtysexplain_cjb_mxb");
            FamilyDoctorListActivity.startWithLevels(this,"272",null);
        }
        if (view.getId() == R.id.cc_miyb) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_jtysexplain_cjb_lnb");
            FamilyDoctorListActivity.startWithLevels(this,"272","653");
        }
        if (view.getId() == R.id.cc_lxb) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_jtysexplain_cjb_lxb");
            FamilyDoctorListActivity.startWithLevels(this,"297",null);
        }
        if (view.getId() == R.id.cc_kmrz) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_jtysexplain_cjb_pfb");
            FamilyDoctorListActivity.startWithLevels(this,"306","314");
        }
        if (view.getId() == R.id.cc_bffq) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_jtysexplain_bj&xl_zyty");
            FamilyDoctorListActivity.startWithLevels(this,"326","327");
        }
        if (view.getId() == R.id.cc_sksx) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_jtysexplain_bj&xl_js/xl");
            FamilyDoctorListActivity.startWithLevels(this,"319","320");
        }
        if (view.getId() == R.id.kantong) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_jtysexplain_dd_ckqbys");
            // Unlike the other branches, this opens the doctor list through start(this), with no
            // level ids.
            FamilyDoctorListActivity.start(this);
        }


    }
}
