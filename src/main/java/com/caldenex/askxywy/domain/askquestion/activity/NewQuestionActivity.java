/*
 * Shows the new-question layout; its click handler and statistics hook do nothing.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;

public class NewQuestionActivity extends BaseActivity implements
        View.OnClickListener {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_question);
		
		// The light-status-bar flag exists only from API 23. The status bar colour and the
		// fullscreen layout with dark status icons are therefore applied only on those versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().setStatusBarColor(Color.parseColor(""));
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void setStatistical() {
		
	}

}
