/*
 * Payment screen built on PayActivityControl, with no disclaimer step and no leave confirmation.
 * onCreate parses the intent through the control, shows the price and the fixed service title, and
 * wires the back button and the two channel buttons. Each channel click logs an analytics event
 * and then passes the channel to control.pay.
 */
package com.caldenex.askxywy.domain.pay;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

public  class PayActivityV3 extends BaseActivity implements View.OnClickListener {

    private PayActivityControl control;

    private PayActivityControl.PayResultListener resultListener = new PayV3ControlListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_v3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must come before initViews, which reads the money from the control.
        control = new PayActivityControl(this, resultListener);
        control.parseIntent(getIntent());
        initViews();
        bindClicks();
    }

    private void bindClicks() {
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.pay_weixin).setOnClickListener(this);
        findViewById(R.id.pay_alipay).setOnClickListener(this);
    }

    private TextView priceView;
    private TextView serviceView;


    private void initViews() {
        priceView = (TextView) findViewById(R.id.order_money);
        serviceView = (TextView) findViewById(R.id.service_name);
        // A null money hides both the amount and its label.
        if (control.getMoney() != null) {
            priceView.setText(control.getMoney());
        } else {
            priceView.setVisibility(View.GONE);
            findViewById(R.id.order_money_label).setVisibility(View.GONE);
        }

        serviceView.setText(control.getServiceTitle());
    }

    @Override
    public void setStatistical() {
        statistical = "p_askquestion_xswz_paypage";
    }

    /**
     * The system back key closes the screen directly through the control, the same as the back
     * button.
     */
    @Override
    public void onBackPressed() {
        control.finish();
    }

    /**
     * Ids are distinct, so at most one branch runs per click; no agreement check comes before
     * paying.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            control.finish();
        }
        if (v.getId() == R.id.pay_weixin) {
            AnalyticsHelper.trackEvent(this,"b_qa_xswz_paypage_weipay");
            control.pay(PayActivityControl.CHANNEL_WECHAT);
        }
        if (v.getId() == R.id.pay_alipay) {
            AnalyticsHelper.trackEvent(this,"b_qa_xswz_paypage_alipay");
            control.pay(PayActivityControl.CHANNEL_ALIPAY);
        }
    }
}
