/*
 * Shows the nickname step of the profile-completion flow, with an avatar row and a nickname field.
 * Tapping the avatar opens a bottom dialog whose camera, album and cancel listeners close it; the
 * first two then hand off to the host activity's permission requests. Tapping the button sends the
 * trimmed nickname and the activity's photo URL to the user-info API. This fragment receives the
 * reply, stores the nickname in the session, and then either pages forward or finishes, depending
 * on the button label read at click time.
 */
package com.caldenex.oauth.fragments;

import android.app.Dialog;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;

import app.image.ImageLoaderHelper;
import app.common.NetworkHelper;
import app.common.PointsToast;
import app.api.UserApi;
import app.session.UserSession;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.activities.BaseActivity;
import com.caldenex.oauth.activities.CompleteInfoActivity;
import com.caldenex.oauth.model.LoginModel;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.oauth.service.network.ApiSigner;
import com.caldenex.oauth.widget.NoMenuEditText;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class CompleteNicknameFragment extends Fragment implements View.OnClickListener, ResponseCallback {
	private TitleViewWithBack titleView;

	private RelativeLayout avatarLayout;
	private NoMenuEditText nicknameEdit;
	private Button nextButton;

	private ImageView avatarView;
	private TextView integralText;

	/**
	 * photoUrl mirrors the login model's photo for display. nickname holds the trimmed text last
	 * submitted, so onResponse stores exactly what was sent.
	 */
	private String photoUrl, nickname;
	/**
	 * Set from the button label on each click and read in onResponse to choose between paging
	 * forward and finishing.
	 */
	private boolean hasNext;

	/**
	 * Package-visible so the dialog listeners can reach the activity's permission requests.
	 */
	CompleteInfoActivity activity;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (CompleteInfoActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_comp_nickname,
				container, false);

		bindViews(view);
		setUpViews();

		return view;
	}

	private void bindViews(View view) {
		titleView = (TitleViewWithBack) view.findViewById(R.id.titlebar_complete_nickname);
		avatarLayout = (RelativeLayout) view.findViewById(R.id.rl_avatar);
		nicknameEdit = (NoMenuEditText) view.findViewById(R.id.et_nickname);
		nextButton = (Button) view.findViewById(R.id.btn_next);

		avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
		integralText = (TextView) view.findViewById(R.id.tv_add_integral);
	}

	private void setUpViews() {
		titleView.setTitleText(R.string.complete_info);
		titleView.setLeftImageVisibility(View.GONE);
		titleView.setRightImageVisibility(View.GONE);
		titleView.setRightBtnText(getString(R.string.ignore));
		titleView.setRightButtonListener(new NicknameIgnoreListener(this));
		// onClick compares the label with the literal "完成", so R.string.complete must render
		// exactly that text for the finish path to be taken.
		if (UserSession.getInstance().hasSex() && UserSession.getInstance().hasAge()) {
			nextButton.setText(R.string.complete);
		} else {
			nextButton.setText(R.string.next);
		}
		LoginModel loginModel = UserSession.getInstance().getLoginModel();
		if (loginModel != null) {
			photoUrl = loginModel.getPhoto();
			// With no photo, the integral hint is shown instead of loading an avatar.
			if (TextUtils.isEmpty(photoUrl)) {
				integralText.setVisibility(View.VISIBLE);
			} else {
				integralText.setVisibility(View.GONE);
				loadAvatar(photoUrl);
			}
		}
		avatarLayout.setOnClickListener(this);

		nextButton.setOnClickListener(this);
	}

	/**
	 * The camera, album and cancel views are looked up in the dialog's own content layout. Each
	 * listener is given the dialog so it can dismiss it.
	 */
	private void showPhotoDialog() {
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_question_add_picture);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);

		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = window.getAttributes();
		int mScreenWidth = getActivity().getWindowManager()
				.getDefaultDisplay().getWidth();
		// Full display width with bottom gravity makes the dialog a sheet across the bottom of the
		// screen.
		lp.width = mScreenWidth;
		window.setAttributes(lp);
		dialog.show();

		TextView camera = (TextView) dialog
				.findViewById(R.id.question_camera);
		TextView photo = (TextView) dialog
				.findViewById(R.id.question_album);
		TextView cancel = (TextView) dialog
				.findViewById(R.id.question_cancel);

		camera.setOnClickListener(new NicknameCameraListener(this, dialog));
		photo.setOnClickListener(new NicknameAlbumListener(this, dialog));
		cancel.setOnClickListener(new NicknameCancelListener(this, dialog));
	}

	/**
	 * Loads the given URL into the avatar view through the shared image loader.
	 */
	public void loadAvatar(String photoUrl) {
		ImageLoaderHelper.getInstance().displayHeader(photoUrl, avatarView);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rl_avatar) {
			showPhotoDialog();
		} else if (v.getId() == R.id.btn_next) {
			// the button shows "完成" on the last step
			if (nextButton.getText().toString().trim().equals("完成")) {
				hasNext = false;
			} else {
				hasNext = true;
			}
			// Trimming first means a field holding only spaces counts as empty and is rejected
			// before any network check.
			nickname = nicknameEdit.getText().toString().trim();
			if (TextUtils.isEmpty(nickname)) {
				activity.showToast("请输入昵称");
				return;
			}
			if (NetworkHelper.isNetworkAvailable(activity)) {
				activity.showDialog();
				// The photo URL comes from the activity's own field, not from this fragment's
				// photoUrl. Sex and birthday are sent empty.
				UserApi.editUserInfo(activity.photoUrl, nickname, "", "", CompleteNicknameFragment.this,
						DatabaseRequestType.UpdateUserinfo);
			} else {
				activity.showToast(R.string.no_network);
			}
		}
	}

	@Override
	public void onResponse(BaseData result) {
		if (null != result) {
			if (ApiSigner.checkResponse(activity, result, false)) {
				UserSession.getInstance().getLoginModel().setNickname(nickname);
				PointsToast.showPointsToast((String) result.getData());
				if (hasNext) {
					// The bound check keeps the pager from moving past the last page; on the last
					// page, a successful save leaves the pager where it is.
					if (activity.currentPage < activity.getLastPageIndex()) {
						activity.viewPager.setCurrentItem(activity.currentPage + 1);
					}
				} else {
					// finishActivity is a static call on BaseActivity rather than a call on the
					// host instance.
					BaseActivity.finishActivity();
				}
			} else {
				// No failure toast is shown when the result reports itself as intermediate; the
				// loading dialog below is closed either way.
				if (!result.isIntermediate()) {
					activity.showToast("提交失败");
				}
			}
			activity.loadingDialog.dismiss();
		}
	}

}
