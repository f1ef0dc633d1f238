/*
 * Registration screen that runs a countdown and tracks an SMS sent through SmsManager. onCreate
 * binds the views, sets the progress maximum to countDownSeconds and schedules a timer task every
 * second. Receivers for the sent and delivered broadcasts are registered in onResume and removed
 * in onPause. sendSms sends with PendingIntents for those two actions, and MsgServiceReceiver maps
 * the result codes: OK leads to onSendSuccess and requestData, while the listed error codes lead
 * to onSendFailed, which finishes the screen. Both finish and onDestroy cancel the timer.
 */
package com.caldenex.askxywy.activities;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.views.RoundProgressView;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import java.util.Timer;

public class FastRegisterCountDownActivity extends BaseActivity {
    @Bind(R.id.activity_fast_regist_count_down_text)
    RoundProgressView mCountDownText;
    @Bind(R.id.activity_fast_regist_titlebar)
    TitleViewWithBack mTitlebarFastRegist;
    /**
     * Separate receivers for the sent and delivered actions, created anew on every onResume.
     */
    private MsgServiceReceiver sendReceiver;
    private MsgServiceReceiver deliverReceiver;

    /**
     * Shared by the PendingIntents in sendSms and the IntentFilters in registerReceivers; both
     * must use the same strings or results never reach the receivers.
     */
    private static String sendActionName = "SMS_SEND_ACTIOIN";
    private static String deliveredActionName = "SMS_DELIVERED_ACTION";

    /**
     * Created lazily in startCountDown and nulled after cancel, so a later startCountDown builds a
     * fresh Timer.
     */
    Timer countDownTimer;
    /**
     * Also used as the progress view's maximum, so the ring spans 60 steps.
     */
    int countDownSeconds = 60;

    /**
     * Set on the first requestData call and never reset, so the request step runs at most once per
     * activity instance.
     */
    private boolean dataRequested=false;


    final void sendSms() {
        // Without a ready SIM nothing is sent and onSendFailed closes the screen.
        if(CommonUtil.isSimReady()){
            try {
                SmsManager smsManager = SmsManager.getDefault();

                Intent sentIntent = new Intent(sendActionName);

                // Both PendingIntents use request code 0 and no flags; their different actions
                // keep them distinct.
                PendingIntent sendPendingIntent = PendingIntent.getBroadcast(
                        getApplicationContext(), 0, sentIntent, 0);

                Intent deliverIntent = new Intent(deliveredActionName);

                PendingIntent deliverPendingIntent = PendingIntent.getBroadcast(
                        getApplicationContext(), 0, deliverIntent, 0);

                //调用短信管理器的发送方法
                smsManager.sendTextMessage("00000000000", null, "11111",
                        sendPendingIntent, deliverPendingIntent);
            } catch (Exception e) {
                // A sending exception is only printed: neither onSendSuccess nor onSendFailed
                // runs, so the screen stays open.
                e.printStackTrace();
            }
        }else {
            onSendFailed();
        }

    }

    private void onSendSuccess() {
        IconToastUtils.showShortToast(this,"success");
        requestData();
    }

    private void startCountDown() {
        // A new task object on each call; the Timer runs it at once and then every 1000 ms until
        // cancelled.
        FastRegisterCountDownTimerTask countDownTimerTask =new FastRegisterCountDownTimerTask(this);
        if(countDownTimer==null){
            countDownTimer=new Timer();
        }
        countDownTimer.schedule(countDownTimerTask,0,1000);// 安排倒计时任务。
    }

    private void onSendFailed() {
        IconToastUtils.showShortToast(this,"fail");
        // finish also cancels the countdown timer through the override below.
        finish();
    }

    private void initCountDownView() {
        mCountDownText.setMax(countDownSeconds);
        mTitlebarFastRegist.setTitleText("短信注册");
        mTitlebarFastRegist.setRightBtnVisibility(View.INVISIBLE);
    }

    private void registerReceivers() {
        IntentFilter sendFilter = new IntentFilter(sendActionName);
        sendReceiver = new MsgServiceReceiver();
        registerReceiver(sendReceiver, sendFilter);

        IntentFilter deliverFilter = new IntentFilter(deliveredActionName);
        deliverReceiver = new MsgServiceReceiver();
        registerReceiver(deliverReceiver, deliverFilter);
    }

    final void requestData() {
        if(!dataRequested){
            dataRequested=true;
            IconToastUtils.showShortToast(this,"requestData");
        }
    }

    @Override
    public void setStatistical() {

    }

    @Override
    public void finish() {
        // Cancelling here stops the ticks as soon as the screen starts closing; onDestroy repeats
        // the check for destruction that does not pass through finish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_regist_count_down);
        ButterKnife.bind(this);
        initCountDownView();
        startCountDown();
    }

    @Override
    protected void onPause() {
        //由于有2个consumer
        unregisterReceiver(sendReceiver);
        // Pairs with registerReceivers in onResume: each pause drops both receivers and each
        // resume builds new ones, so register and unregister calls stay balanced.
        unregisterReceiver(deliverReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Receivers are live only while the screen is resumed, so a result broadcast arriving
        // while paused is not handled.
        registerReceivers();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Inner class so it can call the activity's onSendSuccess and onSendFailed; the intent action
     * tells a send result from a delivery result.
     */
    public class MsgServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            IconToastUtils.showShortToast(FastRegisterCountDownActivity.this,"onreceiver");

            if (intent.getAction().equals(sendActionName)) {

                try {
                    // getResultCode carries the status the platform set on the send broadcast;
                    // codes not listed in the switch cause no action.
                    switch (getResultCode()) {
                        case Activity.RESULT_OK:
                            Log.d("dev","success");
                            onSendSuccess();

                            break;
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                            onSendFailed();
                            Log.d("dev","faile");

                            break;
                        case SmsManager.RESULT_ERROR_NULL_PDU:
                            onSendFailed();
                            Log.d("dev","RESULT_ERROR_NULL_PDU");


                            break;
                        case SmsManager.RESULT_ERROR_RADIO_OFF:
                            onSendFailed();
                            Log.d("dev","RESULT_ERROR_RADIO_OFF");


                            break;
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }

            } else if (intent.getAction().equals(deliveredActionName)) {
                try {
                    switch (getResultCode()) {
                        // Delivery success reaches the same onSendSuccess as send success, so one
                        // message can show the success toast twice while requestData still runs
                        // once.
                        case Activity.RESULT_OK:
                            onSendSuccess();
                            Log.d("dev","deliverrd success");


                            break;
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                            Log.d("dev","deliverrd faile");
                            onSendFailed();

                            break;
                        case SmsManager.RESULT_ERROR_NULL_PDU:
                            Log.d("dev","deliverrd RESULT_ERROR_NULL_PDU");
                            onSendFailed();

                            break;
                        case SmsManager.RESULT_ERROR_RADIO_OFF:
                            Log.d("dev","deliverrd RESULT_ERROR_RADIO_OFF");
                            onSendFailed();

                            break;
                    }

                } catch (Exception e) {

                    e.getStackTrace();
                }
            }
        }
    }

    /**
     * Starts this screen from the given activity without any extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, FastRegisterCountDownActivity.class);
        activity.startActivity(intent);
    }


}
