/*
 * Screen listing the user's patients. onCreate sets up a vertical RecyclerView with a
 * PatientAdapter, wires the add and back buttons, and calls loadPatients, which shows a loading
 * dialog and requests the list with a callback built on this activity. The add button opens
 * PatientDetailEditActivity in add mode for a result. Every onActivityResult call reloads the
 * list, whatever its codes. convertToPatients maps a list response into PatientBean objects.
 */
package com.caldenex.askxywy.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.PatientAdapter;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.model.entity.MinePatientListEntity;
import com.caldenex.askxywy.model.entity.PatientBean;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者档案界面
 */
public class PatientDetailInfoActivity extends BaseActivity implements View.OnClickListener {

    PatientAdapter adapter;


    private RecyclerView patientList;

    private RelativeLayout addLayout;

    /**
     * Each call opens the loading dialog and issues a fresh list request.
     */
    private void loadPatients() {
        List<PatientBean> patients = new ArrayList<PatientBean>();
        showDialog();
        PatientDetailInfoResponseCallback callback = new PatientDetailInfoResponseCallback(PatientDetailInfoActivity.this);
        XywyApiRequests.getMinePatientList(callback, "");
    }



    private void bindClickListeners() {

        addLayout.setOnClickListener(this);

        findViewById(R.id.patient_detail_back_layout).setOnClickListener(this);


    }

    private void initViews() {

        addLayout = (RelativeLayout) findViewById(R.id.patient_detail_add_layout);
        patientList = (RecyclerView) findViewById(R.id.patient_detail_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        patientList.setLayoutManager(layoutManager);
        adapter = new PatientAdapter(this);
        patientList.setAdapter(adapter);

    }


    /**
     * Request and result codes are ignored, so returning from the add screen reloads even if
     * nothing was saved.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        loadPatients();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.patient_detail_add_layout) {
            //添加患者
            PatientDetailEditActivity.startForResult(this, 1);
            AnalyticsHelper.trackEvent(this, "b_healthyinfo_add");
        } else if (view.getId() == R.id.patient_detail_back_layout) {

            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_detail);
        initViews();
        bindClickListeners();
        loadPatients();

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setStatistical() {
        statistical = "p_healthyinfo";

    }



    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PatientDetailInfoActivity.class);
        context.startActivity(intent);
    }


    /**
     * Copies entries one-to-one in order. Sex goes to gender, papersnum to identify, and birth
     * fills both age and birth. getData() must be non-null, since the loop iterates it directly.
     */
    List<PatientBean> convertToPatients(MinePatientListEntity familyMemberListBean) {
        List<PatientBean> patients = new ArrayList<>();
        for (MinePatientListEntity.DataBean memberBean : familyMemberListBean.getData()) {
            PatientBean patient = new PatientBean();
            patient.setName(memberBean.getName());
            patient.setPhone(memberBean.getPhone());

            patient.setIdentify(memberBean.getPapersnum());
            patient.setId(memberBean.getId());
            patient.setGender(memberBean.getSex());
            patient.setAge(memberBean.getBirth());
            patient.setBirth(memberBean.getBirth());
            patients.add(patient);
        }
        return patients;
    }


}
