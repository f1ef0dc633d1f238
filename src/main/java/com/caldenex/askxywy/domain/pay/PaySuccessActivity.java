/*
 * Payment success page whose actions are closing it or opening the user's question list. start
 * passes no extras; onCreate sets the layout, and initViews looks up the result views, hides the
 * home button and binds the clicks.
 */
package com.caldenex.askxywy.domain.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;
import com.caldenex.askxywy.domain.base.BaseActivity;

public  class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PaySuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Opening the question list also finishes this page, so going back from the list does not
        // return here.
        if (v.getId() == R.id.back_button) {
            finish();
        }
        if (v.getId() == R.id.see_my_questions) {
            MyQuestionListActivity.launch(this);
            finish();
        }
    }

    @Override
    public void setStatistical() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        initViews();
    }

    private ImageView icon;

    private TextView titleText;

    private TextView messageText;

    private TextView homeButton;

    /**
     * The home button is hidden here, which leaves back and see_my_questions as the visible
     * actions.
     */
    public void initViews() {
        icon = (ImageView) findViewById(R.id.pay_icon);
        titleText = (TextView) findViewById(R.id.pay_result_title);
        messageText = (TextView) findViewById(R.id.pay_result_feedback);

        homeButton = (TextView) findViewById(R.id.pay_home);
        homeButton.setVisibility(View.GONE);
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.pay_home).setOnClickListener(this);
        findViewById(R.id.see_my_questions).setOnClickListener(this);
    }


}
