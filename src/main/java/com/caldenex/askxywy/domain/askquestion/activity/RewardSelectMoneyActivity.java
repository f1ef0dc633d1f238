/*
 * Hosts a RewardCommitFragment in the fl_container frame and passes it the patient, the
 * description and the picture URL from the launching intent. start() packs these values into a
 * Bundle stored under the "data" extra. onCreate binds the views, reads that Bundle back, adds the
 * fragment and then hands the values to it.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.fragment.RewardCommitFragment;
import com.caldenex.askxywy.domain.askquestion.model.AskQuestionPatientBean;
import com.caldenex.askxywy.domain.base.BaseActivity;

public class RewardSelectMoneyActivity extends BaseActivity {
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private RewardCommitFragment commitFragment;//提交订单界面
    @Bind(R.id.fl_container)
    FrameLayout mFlContainer;
    private String picUrl;//图片
    private String content;//描述
    private AskQuestionPatientBean patientBean;//患者


    /**
     * The "data" Bundle built here is required, because readIntentExtras reads from it without a
     * null check.
     */
    public static void start(Context context , String describe, String picUrl,AskQuestionPatientBean patientBean){
        Intent intent = new Intent(context , RewardSelectMoneyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",patientBean);
        bundle.putString("content", describe);
        bundle.putString("pic_url", picUrl);
        intent.putExtra("data",bundle);
        context.startActivity(intent);
    }
    @Override
    public void setStatistical() {

    }

    private void readIntentExtras() {
        Bundle data = getIntent().getBundleExtra("data");
        content=data.getString("content");
        picUrl=data.getString("pic_url");
        patientBean=(AskQuestionPatientBean)data.getSerializable("bean");

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_select_money);
        ButterKnife.bind(this);
        // Must run before the fragment setup below, which uses the fields it fills.
        readIntentExtras();
        fragmentManager=getSupportFragmentManager();
        fragmentTransaction=fragmentManager.beginTransaction();
        commitFragment = new RewardCommitFragment();
        fragmentTransaction.add(R.id.fl_container, commitFragment,"");
        fragmentTransaction.commit();
        // The values are set after commit(), which only schedules the transaction, so the fragment
        // has them before it is attached.
        commitFragment.setPatientBean(patientBean);
        commitFragment.setDoctorId(content);
        commitFragment.setDeptId(picUrl);
    }

}
