/*
 * Result page shown after a successful payment through PayCallbackImpl; it offers only going back
 * or returning to the home screen.
 */
package com.caldenex.askxywy.domain.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.home.activity.MainActivity;

public  class PayResultActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Passes no extras; the page shows only its fixed layout.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PayResultActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setStatistical() {

    }

    private void bindClicks() {
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.pay_home).setOnClickListener(this);
    }

    /**
     * Back only closes the page. The home button opens MainActivity with argument 0 and then
     * finishes, so this page is not left on the stack behind it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            finish();
        }
        if (v.getId() == R.id.pay_home) {
            MainActivity.startActivity(this, 0);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        // From Android M on, the status bar is drawn white with dark icons and the layout extends
        // under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        bindClicks();
    }
}
