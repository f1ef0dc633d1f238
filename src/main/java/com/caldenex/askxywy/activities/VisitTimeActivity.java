/*
 * Activity that only sets its content view on create; it wires no listeners, makes no requests and
 * records no analytics.
 */
package com.caldenex.askxywy.activities;

import android.os.Bundle;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;

public class VisitTimeActivity extends BaseActivity {

	@Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_visitingtime);

	  }

	  @Override
	  public void setStatistical() {

	  }
}
