/*
 * Collects complaint text about a question and its doctor and submits it. onCreate attaches
 * ComplainTextWatcher to the input, routes the back and submit buttons to onClick and reads "qid"
 * and "did" from the intent. Submit trims the text, and submitComplaint checks it before calling
 * reportQuestion with a ComplainResponseCallback; start opens the screen for a result under the
 * caller's request code.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.ToastUtils;

public class ComplainActivity extends BaseActivity implements View.OnClickListener {

	String mExtraText;
	TextView mContentInput, mCountTip;
	private String mDoctorId;
	private String mQid;

	private void bindClickListeners() {
		findViewById(R.id.ca_back).setOnClickListener(this);
		findViewById(R.id.ca_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.ca_back) {
			AnalyticsHelper.trackEvent(this, "b_complain_back");
			finish();
		} else if (view.getId() == R.id.ca_submit) {
			AnalyticsHelper.trackEvent(this, "b_complain_submit");
			String content = mContentInput.getText().toString().trim();
			submitComplaint(content);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complain);
		mContentInput = (TextView) findViewById(R.id.ca_input);
		mCountTip = (TextView) findViewById(R.id.ca_warn_count);
		ComplainTextWatcher watcher = new ComplainTextWatcher(this);
		mContentInput.addTextChangedListener(watcher);
		bindClickListeners();
		readIntentExtras();
	}

	private void readIntentExtras() {
		mQid = getIntent().getStringExtra("qid");
		mDoctorId = getIntent().getStringExtra("did");
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void setStatistical() {
		statistical = "p_complain";
	}

	private void submitComplaint(String complaint) {
		// Empty text, after the trim in onClick, gets one prompt; shorter text gets another, and
		// only text of 25 or more characters reaches the request.
		if ((complaint == null) || (complaint.length() == 0)) {
			ToastUtils.showShortText(this, "请填写投诉内容");
			return;
		}
		// length counts UTF-16 characters of any script, so 24 characters are rejected and 25
		// pass.
		if (complaint.length() < 25) {
			ToastUtils.showShortText(this, "至少输入25个汉字");
			return;
		}
		// The dialog appears only after both checks pass, so rejected text never shows it.
		showDialog();
		ComplainResponseCallback callback = new ComplainResponseCallback(this);
		XywyApiRequests.reportQuestion(mQid,mDoctorId,complaint, callback, "");
	}

	/**
	 * 跳转到投诉界面
	 */
	public static void start(Activity activity, int requestCode,String qid,String did) {
		Intent i = new Intent();
		i.setClass(activity, ComplainActivity.class);
		i.putExtra("qid",qid);
		i.putExtra("did",did);
		// Started for a result, so the caller gets its onActivityResult with requestCode once this
		// screen finishes.
		activity.startActivityForResult(i, requestCode);
	}
}
