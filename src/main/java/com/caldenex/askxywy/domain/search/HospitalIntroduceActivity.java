/*
 * Shows a title and an introduction text passed in by intent, under a white status bar on API 23
 * and up; tapping the back area finishes the activity. Views are bound after setContentView, and
 * the extras are read right after binding.
 */
package com.caldenex.askxywy.domain.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;

public class HospitalIntroduceActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title_text)
    TextView title_text;

    @Bind(R.id.introduce_tv)
    TextView introduce_tv;
    @Bind(R.id.title_back)
    RelativeLayout title_back;


    /**
     * 有title以及introduce
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_introduce);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor("#ffffff"));
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Binding must follow setContentView, since the fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        Intent mIntent = getIntent();
        // A missing title extra yields null, which string concatenation turns into the text null
        // followed by the suffix.
        title_text.setText(mIntent.getStringExtra("title") + "介绍");
        introduce_tv.setText(mIntent.getStringExtra("introduce"));
        title_back.setOnClickListener(this);
    }

    @Override
    public void setStatistical() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Finishing returns to whichever activity started this one.
                finish();
                break;
        }
    }
}
