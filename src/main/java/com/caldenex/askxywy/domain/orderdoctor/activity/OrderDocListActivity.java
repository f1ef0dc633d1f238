/*
 * Shows the doctors offered for a booking. onCreate inflates the layout, binds the annotated
 * views, shows a dialog, attaches click listeners and then reads the launching intent. From the
 * intent it sets the head2 visibility, keeps any passed DoctorBean, and stores the province, city,
 * hospital and two major filters. If a doctor id is given it requests that doctor's booking
 * detail; otherwise requestDoctors asks for the first page of doctors with the stored filters.
 * Each listener and response handler is built with this activity.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.XywyApiRequests;

/**
 * 预约挂号选择的医生列表
 */
public class OrderDocListActivity extends BaseActivity {
    @Bind(R.id.inquiry_tv)
    TextView inquiry_tv;
    @Bind(R.id.no_doc_list_rl)
    RelativeLayout no_doc_list_rl;
    @Bind(R.id.head2)
    View head2;
    @Bind(R.id.head_img)
    ImageView head_img;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.job)
    TextView job;
    @Bind(R.id.list_title_tv)
    TextView list_title_tv;
    @Bind(R.id.department)
    TextView department;
    @Bind(R.id.hospital)
    TextView hospital;
    @Bind(R.id.mine_medicine_Lback)
    View mine_medicine_Lback;
    @Bind(R.id.doc_list)
    ListView doc_list;
    /**
     * Filter values copied from intent extras in loadIntentData and read by requestDoctors; each
     * is null when its extra is missing.
     */
    private String province, city, hospitalId, majorFirst, majorSecond;
    /**
     * Package-private so code given this activity can read it; null when the intent carried no
     * "mData" extra.
     */
    DoctorBean doctorInfo;

    /**
     * Shows head2 only when the "isStart" extra is true; a missing extra hides it. The doctor
     * detail request is sent only when "doctor_id" is non-empty.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent.getBooleanExtra("isStart", false)) {
            head2.setVisibility(View.VISIBLE);
        } else {
            head2.setVisibility(View.GONE);
        }
        // getSerializableExtra returns null when "mData" is absent, so doctorInfo may be null.
        doctorInfo = (DoctorBean) intent.getSerializableExtra("mData");
        String docid = intent.getStringExtra("doctor_id");
        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
        hospitalId = intent.getStringExtra("hospitalid");
        majorFirst = intent.getStringExtra("major_first");
        majorSecond = intent.getStringExtra("major_second");
        // TextUtils.isEmpty is true for both null and "", so either case falls through to the
        // filtered list request.
        if (!TextUtils.isEmpty(docid)) {
            XywyApiRequests.getBookingDoctorDetail(docid, new DoctorInfoResponseHandler(this), DatabaseRequestType.Booking_Doctor);
        } else {
            requestDoctors();
        }
    }

    /**
     * Both listeners receive this activity; the bound views must already be set, because a null
     * inquiry_tv or mine_medicine_Lback would throw here.
     */
    private void bindListeners() {
        inquiry_tv.setOnClickListener(new SpecialDocVisitClickListener(this));
        mine_medicine_Lback.setOnClickListener(new FinishClickListener(this));
    }

    /**
     * Always requests page 1. It depends on loadIntentData having stored the filter fields first,
     * so it must not run before that method.
     */
    final void requestDoctors() {
        DocListResponseHandler docListHandler = new DocListResponseHandler(this);
        int page = 1;
        String showall = "";
        XywyApiRequests.getXiaochengxuDoctors(province, city, hospitalId, majorFirst, majorSecond, page, docListHandler, showall);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_doctor_list);
        // Must run before bindListeners and loadIntentData, which both dereference bound views
        // (inquiry_tv, mine_medicine_Lback, head2).
        ButterKnife.bind(this);
        // Shown before any request is sent, so the dialog is already up when a response handler
        // runs.
        showDialog();
        bindListeners();
        loadIntentData();
    }

    @Override
    public void setStatistical() {

    }
}
