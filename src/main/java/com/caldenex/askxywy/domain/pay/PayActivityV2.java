/*
 * Payment screen for an inquiry order that leaves intent parsing and payment to
 * PayActivityControl. onCreate builds the control from the launch intent, fills the views from its
 * getters, wires the clicks and registers a receiver that closes the screen on a pay-success
 * broadcast; onDestroy unregisters that receiver. Paying through either channel first requires the
 * disclaimer to be agreed, a flag that starts true and is toggled by the statement row. Both the
 * system back key and the back button open a leave-confirmation dialog instead of closing at once.
 */
package com.caldenex.askxywy.domain.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.widget.dialog.GravityMessageDialog;
import com.caldenex.askxywy.wxapi.PayResultView;

/**
 * 支付界面
 */
public class PayActivityV2 extends BaseActivity implements View.OnClickListener {

    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    WXPayBroadcastReceiver payResultReceiver = new WXPayBroadcastReceiver();

    PayActivityControl control;

    private PayActivityControl.PayResultListener resultListener = new PayV2ControlListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_v2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        // The control must parse the intent before refreshViews, which reads money, name, photo
        // and service name from it.
        control = new PayActivityControl(this, resultListener);
        control.parseIntent(getIntent());

        refreshViews();
        bindClicks();
        // The filter uses the same plain action strings that WXPayBroadcastReceiver compares
        // against.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_PAY_SUCCESS");
        filter.addAction("ACTION_PAY_FAIL");
        registerReceiver(payResultReceiver, filter);
    }

    /**
     * Disclaimer agreement, true by default, flipped by the statement_select row and checked by
     * isAgreed before each payment.
     */
    private boolean agreed = true;

    /**
     * Returns the flag unchanged; when it is false, it also shows a toast that names the statement
     * in the same bracket form as the statement link.
     */
    private boolean isAgreed() {
        if (agreed) {
            return true;
        } else {
            Resources resource = getResources();
            String left = resource.getString(R.string.book_right_red);
            String right = resource.getString(R.string.book_right_red_guys);
            String msg = "请阅读" + left + left + "免责声明" + right + right;
            IconToastUtils.showShortToast(this.getApplicationContext(), msg);
            return false;
        }
    }

    private void bindClicks() {
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.pay_weixin).setOnClickListener(this);
        findViewById(R.id.pay_alipay).setOnClickListener(this);
        findViewById(R.id.statement_select).setOnClickListener(this);
        findViewById(R.id.statement_link).setOnClickListener(this);
    }

    private ImageView doctorAvatar;
    private TextView doctorTitle;
    private TextView priceView;

    private TextView serviceView;

    /**
     * Sets the checkbox image from agreed, then fills the price, service and doctor views from the
     * control. A null money hides both the price and its label.
     */
    private void refreshViews() {
        if (!agreed) {
            ((ImageView) findViewById(R.id.statement_checked)).setImageResource(R.drawable.book_un_select);
        } else {
            ((ImageView) findViewById(R.id.statement_checked)).setImageResource(R.drawable.solid_select);

        }
        Resources resource = getResources();
        String left = resource.getString(R.string.book_right_red);
        String right = resource.getString(R.string.book_right_red_guys);
        ((TextView) findViewById(R.id.statement_link)).setText(left + left + "免责声明" + right + right);
        findViewById(R.id.statement_link).setOnClickListener(this);
        doctorAvatar = (ImageView) findViewById(R.id.doc_photo);
        doctorTitle = (TextView) findViewById(R.id.doc_name);
        priceView = (TextView) findViewById(R.id.order_money);

        serviceView = (TextView) findViewById(R.id.service_name);
        if (control.getMoney() != null) {
            priceView.setText(control.getMoney());
        } else {
            priceView.setVisibility(View.GONE);
            findViewById(R.id.order_money_label).setVisibility(View.GONE);
        }
        String serviceTitle = control.getServiceTitle();
        // With a service name, the name is put in front of the title and only its characters are
        // coloured. For example, a three-character name colours indexes 0 to 2 in #ff9900 and
        // leaves the title in the default colour.
        if (control.getServiceName() != null && control.getServiceName().length() > 0) {
            String target = control.getServiceName() + serviceTitle;
            Spannable span = new SpannableString(target);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9900")), 0, control.getServiceName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            serviceView.setText(span);
        } else {
            serviceView.setText(control.getServiceTitle());
        }
        if (control.getName() != null) {
            // For the random-assignment name, the label comes from the money value instead: "5"
            // parses to 5.0 and selects the second label, and any amount other than 3, 5 or 10
            // falls through to the last one. This branch parses money, so it expects a numeric
            // money extra.
            if ("系统随机指派医生".equals(control.getName())) {
                doctorAvatar.setImageResource(R.drawable.avatar_default);
                float price = Float.parseFloat(control.getMoney());
                if (price == 3) {
                    doctorTitle.setText("系统随机指派医生");
                } else if (price == 5) {
                    doctorTitle.setText("二甲以上医生");
                } else if (price == 10) {
                    doctorTitle.setText("三甲以上医生");
                } else {
                    doctorTitle.setText("悬赏问诊医生");
                }
            } else {
                doctorTitle.setText(control.getName());
            }
        } else {
            doctorTitle.setText("");
        }
        // A non-empty photo URL replaces the default avatar set above; without a photo, the
        // default is set only for the random-assignment name.
        if (control.getPhoto() != null && control.getPhoto().length() > 0) {
            ImageDisplayHelper.getInstance().displayDefault(control.getPhoto(), doctorAvatar);
        } else if ("系统随机指派医生".equals(control.getName())) {
            doctorAvatar.setImageResource(R.drawable.avatar_default);
        }
    }

    /**
     * Only a success broadcast closes the screen; a failure broadcast is received and left
     * unhandled, so the user stays on the page.
     */
    public class WXPayBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ACTION_PAY_SUCCESS")) {
                PayActivityV2.this.finish();
            } else if (action.equals("ACTION_PAY_FAIL")) {

            }
        }
    }

    @Override
    public void setStatistical() {
        statistical = "p_askquestion_zdwz_paypage";
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, matching the registerReceiver call in
        // onCreate.
        unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    /**
     * The system back key asks for confirmation and warns that the order closes after 15 minutes
     * unpaid. It uses the BackKey click handlers, while the on-screen back button uses the BackButton
     * pair.
     */
    @Override
    public void onBackPressed() {
        final GravityMessageDialog dialog = new GravityMessageDialog(this);
        dialog.setTitleText("确认要离开吗？");
        dialog.setContent("15分钟内未支付将关闭订单，请尽快完成支付");
        dialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
        dialog.setButtonTexts("继续支付", "确认离开");
        dialog.setButtonColors("#00c8aa", "#666666");
        dialog.setButtonListeners(new BackKeyContinuePayClick(this,dialog), new BackKeyLeaveClick(this,dialog));
        dialog.show();
    }

    /**
     * The back button builds the same dialog as onBackPressed but with the BackButton listeners.
     * Each view id matches at most one branch.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            final GravityMessageDialog dialog = new GravityMessageDialog(this);
            dialog.setTitleText("确认要离开吗？");
            dialog.setContent("15分钟内未支付将关闭订单，请尽快完成支付");
            dialog.setTextGravity(Gravity.CENTER_HORIZONTAL);
            dialog.setButtonTexts("继续支付", "确认离开");
            dialog.setButtonColors("#00c8aa", "#666666");
            dialog.setButtonListeners(new BackButtonContinuePayClick(this,dialog), new BackButtonLeaveClick(this,dialog));
            dialog.show();
        }
        if (v.getId() == R.id.pay_weixin) {
            if (isAgreed()) {
                AnalyticsHelper.trackEvent(this,"b_qa_zdwz_paypage_weipay");
                // Only the WeChat route marks PayResultView as in progress; the Alipay route
                // leaves it unchanged.
                PayResultView.setPayInProgress(true);
                control.pay(PayActivityControl.CHANNEL_WECHAT);
            }
        }
        if (v.getId() == R.id.pay_alipay) {
            if (isAgreed()) {
                AnalyticsHelper.trackEvent(this,"b_qa_zdwz_paypage_alipay");
                control.pay(PayActivityControl.CHANNEL_ALIPAY);
            }
        }
        if (v.getId() == R.id.statement_select) {
            // Toggles agreement and redraws the checkbox the same way refreshViews does.
            agreed = agreed ? false : true;
            if (!agreed) {
                ((ImageView) findViewById(R.id.statement_checked)).setImageResource(R.drawable.book_un_select);
            } else {
                ((ImageView) findViewById(R.id.statement_checked)).setImageResource(R.drawable.solid_select);

            }
        }
        if (v.getId() == R.id.statement_link) {
            WebActivity.startActivity(this, ApiUrls.disclaimerUrl);
        }
    }

    /**
     * Builds the intent that PayActivityControl.parseIntent reads, so the keys must match it; type
     * is compared there against PayActivity.PAYTYPE ordinals.
     */
    public static void start(Context context, String order_bn, String money, String serviceCode, int type, int callback_type, String money_comment, int backtype, String name, String photo) {
        Intent intent = new Intent();
        intent.putExtra("order_bn", order_bn);
        intent.putExtra("money", money);
        intent.putExtra("servicecode", serviceCode);
        intent.putExtra("type", type);
        intent.putExtra("callback_type", callback_type);
        intent.putExtra("money_comment", money_comment);
        intent.putExtra("back_type", backtype);
        intent.putExtra("name", name);
        intent.putExtra("photo", photo);
        intent.setClass(context, PayActivityV2.class);
        context.startActivity(intent);
    }

    /**
     * 跳转至支付界面，附带服务名称
     */
    public static void start(Context context, String order_bn, String money, String serviceCode, int type, int callback_type, String money_comment, int backtype, String name, String photo, String servicename) {
        Intent intent = new Intent();
        intent.putExtra("order_bn", order_bn);
        intent.putExtra("money", money);
        intent.putExtra("servicecode", serviceCode);
        intent.putExtra("type", type);
        intent.putExtra("callback_type", callback_type);
        intent.putExtra("money_comment", money_comment);
        intent.putExtra("back_type", backtype);
        intent.putExtra("name", name);
        intent.putExtra("photo", photo);
        intent.putExtra("servicename", servicename);
        intent.setClass(context, PayActivityV2.class);
        context.startActivity(intent);
    }

}
