/*
 * Shows a finished booking's summary and offers two ways out: the home screen or the user's
 * booking list. onCreate binds views and reads a serialized ResultData from the "booking" extra.
 * It then fills the text views from it, initialises the title bar and wires both links to onClick.
 */
package com.caldenex.askxywy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.domain.mine.activity.MyBookingReferralActivity;
import com.caldenex.askxywy.presenter.model.ResultData;
import com.caldenex.askxywy.views.TitleBar;

/**
 * Description :预约成功页
 */
public class BookingResultActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.booking_result_title)
    TextView bookingResultTitle;
    @Bind(R.id.booking_result_doc_name)
    TextView bookingResultDocName;
    @Bind(R.id.booking_result_name)
    TextView bookingResultName;
    @Bind(R.id.booking_result_booking_number)
    TextView bookingResultBookingNumber;
    @Bind(R.id.booking_result_time)
    TextView bookingResultTime;
    @Bind(R.id.booking_result_type)
    TextView bookingResultType;
    @Bind(R.id.booking_result_get_address)
    TextView bookingResultGetAddress;
    @Bind(R.id.booking_result_hosptil)
    TextView bookingResultHosptil;
    @Bind(R.id.question_result_back_home)
    TextView questionResultBackHome;
    @Bind(R.id.question_result_back_personal_center)
    TextView questionResultBackPersonalCenter;
    /**
     * Summary passed in the intent. When the extra is absent it is null, and the labels keep their
     * layout text.
     */
    private ResultData result;

    @Override
    public void setStatistical() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_success);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // getSerializableExtra returns an Object, which is cast here; a value of another type
            // under "booking" would throw.
            result = (ResultData) intent.getSerializableExtra("booking");
        }
        // Filling runs after binding, since it writes to the bound views.
        fillResultData();
        titleBar.init();
        questionResultBackHome.setOnClickListener(this);
        questionResultBackPersonalCenter.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    // 填充预约结果
    public void fillResultData() {
        if (result != null) {
            // Hospital and department share the title line, separated by three spaces, e.g. "H"
            // and "D" give "H   D".
            bookingResultTitle.setText(result.getHospital() + "   " + result.getDepartments());
            bookingResultDocName.setText(result.getDoctor_name());
            bookingResultName.setText(result.getName());
            bookingResultBookingNumber.setText(result.getBooking_number());
            bookingResultTime.setText(result.getBooking_time());
            bookingResultType.setText(result.getBooking_type());
            bookingResultGetAddress.setText(result.getGet_address_prove());
            bookingResultHosptil.setText(result.getHospital_address());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.question_result_back_home://返回家
                // The home link hands control to MainActivity with argument 0; unlike the other
                // branch, no finish call follows.
                MainActivity.startActivity(this, 0);
                break;
            case R.id.question_result_back_personal_center://返回个人中心-我的预约
                finishToMainActivity();
                // After finishToMainActivity, the booking list opens with type "1" and this screen
                // finishes itself.
                Intent intentPersonal = new Intent(this, MyBookingReferralActivity.class);
                intentPersonal.putExtra("type", "1");
                startActivity(intentPersonal);
                finish();
                break;
            default:
                break;
        }
    }
}
