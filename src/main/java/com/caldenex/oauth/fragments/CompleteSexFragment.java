/*
 * Shows the sex step of the profile-completion flow: a radio group whose listener records "0" or
 * "1" in sex, and an action button that submits that value alone to the user-info API. On a
 * successful reply, the sex is written to the session. The flow then either moves to the next
 * pager page or finishes, according to the button label read when it was clicked.
 */
package com.caldenex.oauth.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import com.caldenex.askxywy.R;

import app.common.NetworkHelper;
import app.common.PointsToast;
import app.api.UserApi;
import app.session.UserSession;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.activities.BaseActivity;
import com.caldenex.oauth.activities.CompleteInfoActivity;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.oauth.service.network.ApiSigner;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class CompleteSexFragment extends Fragment implements View.OnClickListener, ResponseCallback {

	private TitleViewWithBack titleView;
	private RadioGroup sexGroup;
	private Button actionButton;

	CompleteInfoActivity activity;
	/**
	 * Empty until a radio button is checked; onClick treats empty as no choice and shows a toast.
	 */
	String sex = "";
	private boolean hasNext;



	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (CompleteInfoActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_comp_sex,
				container, false);

		bindViews(view);
		setUpViews();

		return view;
	}

	private void bindViews(View view) {
		titleView = (TitleViewWithBack) view.findViewById(R.id.titlebar_complete_sex);
		sexGroup = (RadioGroup) view.findViewById(R.id.rg_sex);
		actionButton = (Button) view.findViewById(R.id.btn_action_sex);
	}

	private void setUpViews() {
		titleView.setTitleText(R.string.sex);
		titleView.setRightBtnVisibility(View.VISIBLE);
		titleView.setRightBtnText(getString(R.string.ignore));
		titleView.setRightImageVisibility(View.GONE);
		titleView.setTitleViewListener(new SexTitleListener(this));

		// The back arrow is hidden when the session already holds a valid nickname.
		if (UserSession.getInstance().isNicknameValid()) {
			titleView.setLeftImageVisibility(View.GONE);
		} else {
			titleView.setLeftImageVisibility(View.VISIBLE);
		}

		// With an age already on record this is the final step, so the label becomes complete;
		// onClick later reads that label to set hasNext to false.
		if (UserSession.getInstance().hasAge()) {
			actionButton.setText(R.string.complete);
		} else {
			actionButton.setText(R.string.next);
		}
		sexGroup.setOnCheckedChangeListener(new SexCheckedListener(this));

		actionButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_action_sex) {
			// the button shows "完成" on the last step
			if (actionButton.getText().toString().trim().equals("完成")) {
				hasNext = false;
			} else {
				hasNext = true;
			}
			// The network check comes first, so with no connection the no-network toast is shown
			// even when no sex is chosen.
			if (NetworkHelper.isNetworkAvailable(activity)) {
				if (!TextUtils.isEmpty(sex)) {
					activity.showDialog();
					UserApi.editUserInfo("", "", sex, "", CompleteSexFragment.this,
							DatabaseRequestType.UpdateUserinfo);
				} else {
					activity.showToast("请选择性别");
				}
			} else {
				activity.showToast(R.string.no_network);
			}
		}
	}

	@Override
	public void onResponse(BaseData result) {
		if (null != result) {
			if (ApiSigner.checkResponse(activity, result, false)) {
				PointsToast.showPointsToast((String) result.getData());
				UserSession.getInstance().getLoginModel().setSex(sex);
				if (hasNext) {
					// Paging forward only happens while a later page exists.
					if (activity.currentPage < activity.getLastPageIndex()) {
						activity.viewPager.setCurrentItem(activity.currentPage + 1);
					}
				} else {
					BaseActivity.finishActivity();
				}
			} else {
				// The failure toast is skipped for intermediate results; the loading dialog below
				// is closed either way.
				if (!result.isIntermediate()) {
					activity.showToast("提交失败");
				}
			}
			activity.loadingDialog.dismiss();
		}
	}



}
