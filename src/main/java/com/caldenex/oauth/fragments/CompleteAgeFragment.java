/*
 * Shows the age step of the profile-completion flow. Tapping the age row opens a bottom birth
 * picker, and its listener writes the birthday and age back into this fragment. Tapping complete
 * sends only the birthday to the user-info API. The fragment is its own response callback: on
 * success it copies the age into the session's login model and finishes the host activity. The
 * host is cast to CompleteInfoActivity in onActivityCreated, so clicks and responses rely on that
 * having run.
 */
package com.caldenex.oauth.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;

import app.image.ImageLoaderHelper;
import app.common.NetworkHelper;
import app.common.PointsToast;
import app.api.UserApi;
import app.session.UserSession;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.activities.CompleteInfoActivity;
import com.caldenex.oauth.model.LoginModel;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.oauth.service.network.ApiSigner;
import com.caldenex.oauth.widget.BirthPickerDialog;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class CompleteAgeFragment extends Fragment implements
		View.OnClickListener, ResponseCallback {

	private TitleViewWithBack titleView;
	private ImageView avatarView;

	private LinearLayout ageLayout;
	/**
	 * Package-visible so AgePickedListener can write the computed age into it.
	 */
	TextView ageValueText;
	private TextView ageLabelText;
	private Button completeButton;

	/**
	 * Set by AgePickedListener and empty until a date is picked. It is copied into the session
	 * only after the server accepts the birthday.
	 */
	String age = "";
	/**
	 * Null until a date is picked; onClick treats null or empty as nothing chosen.
	 */
	String birthday;

	CompleteInfoActivity activity;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (CompleteInfoActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_comp_age,
				container, false);

		bindViews(view);
		setUpViews();

		return view;
	}

	private void bindViews(View view) {
		titleView = (TitleViewWithBack) view.findViewById(R.id.titlebar_complete_age);
		ageLayout = (LinearLayout) view.findViewById(R.id.ll_age);
		ageValueText = (TextView) view.findViewById(R.id.user_age);
		ageLabelText = (TextView) view.findViewById(R.id.tv_age);
		avatarView = (ImageView) view.findViewById(R.id.avatar);
		completeButton = (Button) view.findViewById(R.id.btn_complete);
	}

	private void setUpViews() {
		titleView.setTitleText(R.string.age);
		titleView.setRightBtnVisibility(View.VISIBLE);
		titleView.setRightBtnText(getString(R.string.ignore));
		titleView.setRightImageVisibility(View.GONE);
		titleView.setTitleViewListener(new CompleteAgeTitleListener(this));

		// The back arrow is hidden when the session already has a sex and a valid nickname, and
		// shown otherwise.
		if (UserSession.getInstance().hasSex() && UserSession.getInstance().isNicknameValid()) {
			titleView.setLeftImageVisibility(View.GONE);
		} else {
			titleView.setLeftImageVisibility(View.VISIBLE);
		}
		LoginModel loginModel = UserSession.getInstance().getLoginModel();
		if (loginModel != null) {
			ImageLoaderHelper.getInstance().displayWithDefault(
					loginModel.getPhoto(), avatarView, R.drawable.comp_info_default_avatar);
			String nickname= loginModel.getNickname();
			if (!TextUtils.isEmpty(nickname)) {
				// When the nickname is empty, the label keeps its default text from the layout.
				ageLabelText.setText("用户昵称:" + nickname + ",您今年：");
			}
		}
		ageLayout.setOnClickListener(this);
		completeButton.setOnClickListener(this);
	}

	/**
	 * Builds the dialog but does not show it, so the caller can attach the listener first and then
	 * call show().
	 */
	private BirthPickerDialog showAgePicker() {
		BirthPickerDialog birthdayPicker = new BirthPickerDialog(activity);
		birthdayPicker.requestWindowFeature(Window.FEATURE_NO_TITLE);
		birthdayPicker.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		birthdayPicker.setCanceledOnTouchOutside(true);

		Window window = birthdayPicker.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = window.getAttributes();
		// Setting the layout width to the display width makes the bottom-anchored dialog span the
		// full screen.
		int mScreenWidth = activity.getWindowManager()
				.getDefaultDisplay().getWidth();
		lp.width = mScreenWidth;
		window.setAttributes(lp);

		return birthdayPicker;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_age) {
			BirthPickerDialog birthdayDialog = showAgePicker();
			birthdayDialog
					.setBirthPickerListener(new AgePickedListener(this, birthdayDialog));
			birthdayDialog.show();
		} else if (v.getId() == R.id.btn_complete) {
			// Network is checked before the birthday, so with no connection the no-network toast
			// wins even if no date was chosen.
			if (NetworkHelper.isNetworkAvailable(activity)) {
				if (!TextUtils.isEmpty(birthday)) {
					activity.showDialog();
					// Empty strings are passed for photo, nickname and sex; only the birthday is
					// filled in.
					UserApi.editUserInfo("", "", "", birthday, CompleteAgeFragment.this,
							DatabaseRequestType.UpdateUserinfo);
				} else {
					activity.showToast("请选择年龄");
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
				UserSession.getInstance().getLoginModel().setAge(age);
				PointsToast.showPointsToast((String) result.getData());
				// The success branch finishes the activity directly rather than moving the pager
				// to another page.
				activity.finish();
			} else {
				if (!result.isIntermediate()) {
					activity.showToast("提交失败");
				}
			}
			// Runs after both the success and the failure branch, closing the dialog opened by
			// activity.showDialog().
			activity.loadingDialog.dismiss();
		}
	}


}
