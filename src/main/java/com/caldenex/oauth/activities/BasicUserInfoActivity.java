/*
 * Shows and edits the signed-in user's basic profile: onResume reads the LoginModel from
 * UserSession each time and fills avatar, username, nickname, sex and age, showing the
 * add-integral hint views for empty fields. Avatar, nickname and sex taps open other screens,
 * passing the current nickname or sex; the age row opens a bottom birthday picker whose listener
 * receives this activity. The update result arrives in onResponse, which on success writes age and
 * birthday back into the session model and refreshes the age text. Any pending UpdateUserinfo
 * request is cancelled in onDestroy.
 */
package com.caldenex.oauth.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import app.image.ImageLoaderHelper;
import app.common.PointsToast;
import app.session.UserSession;
import app.api.UserApi;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.model.LoginModel;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.oauth.service.network.ApiSigner;
import com.caldenex.oauth.widget.BirthPickerDialog;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class BasicUserInfoActivity extends BaseActivity
        implements View.OnClickListener, ResponseCallback {

    private RelativeLayout nicknameLayout;
    private RelativeLayout genderLayout;
    private RelativeLayout ageLayout;

    private TextView usernameView;
    private TextView nicknameView;
    private TextView sexView;
    private TextView ageView;

    private TextView addIntegralPhotoView, addIntegralSexView, addIntegralAgeView;

    private TitleViewWithBack titleView;
    private RelativeLayout avatarLayout;
    private ImageView avatarImage;

    /**
     * Set when the birthday picker opens and cleared once an update response is handled.
     */
    private boolean isAgePickerShowing;
    private String sex, nickName;
    /**
     * Package-private and refreshed from the session in every onResume, so they hold the last
     * stored values while the picker is open.
     */
    String age, birthday;

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BasicUserInfoActivity.class);
        context.startActivity(intent);

    }

    private void initViews() {
        titleView = findView(R.id.title_view_userinfo);

        avatarLayout = findView(R.id.rl_avatar);
        avatarImage = findView(R.id.iv_avatar);

        nicknameLayout = findView(R.id.rl_nickname);
        genderLayout = findView(R.id.rl_gender);
        ageLayout = findView(R.id.rl_age);

        usernameView = findView(R.id.my_username);
        nicknameView = findView(R.id.nickname);
        sexView = findView(R.id.sex);
        ageView = findView(R.id.age);

        addIntegralPhotoView = findView(R.id.tv_add_integral);
        addIntegralSexView = findView(R.id.tv_add_integral_sex);
        addIntegralAgeView = findView(R.id.tv_add_integral_age);
    }

    private void bindListeners() {
        titleView.setTitleText(R.string.basic_info);
        titleView.setRightBtnVisibility(View.GONE);
        // The back listener is given this activity so the title's back action can act on this
        // screen.
        titleView.setTitleViewListener(new TitleBackListener(this));

        avatarLayout.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        genderLayout.setOnClickListener(this);
        ageLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_avatar) {
            ImagePreviewActivity.start(this);
        } else if (id == R.id.rl_nickname) {
            // The nickname passed here comes from the last onResume and may be null or empty.
            UpdateNickNameActivity.startActivity(BasicUserInfoActivity.this, nickName);
        } else if (id == R.id.rl_gender) {
            UpdateSexActivity.startActivity(BasicUserInfoActivity.this, sex);
        } else if (id == R.id.rl_age) {
            // Each tap builds a new picker dialog instead of reusing an earlier one.
            isAgePickerShowing = true;
            final BirthPickerDialog datePickerDialog = (BirthPickerDialog) createBirthdayDialog();
            datePickerDialog.setBirthPickerListener(new BirthdaySelectListener(this, datePickerDialog));
            // 已有年龄时按生日初始化选择器
            if (!TextUtils.isEmpty(age) && Integer.parseInt(age.trim()) > 0) {
                String[] birthArray = birthday.split("-");
                datePickerDialog.setBirthday(Integer.parseInt(birthArray[0]), Integer.parseInt(birthArray[1]),
                        Integer.parseInt(birthArray[2]));
            }
            datePickerDialog.show();
        }
    }

    private Dialog createBirthdayDialog() {
        Dialog dialog = new BirthPickerDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background lets only the picker's own layout show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        // Stretches the dialog to the full display width while gravity keeps it anchored to the
        // bottom edge.
        lp.width = display.getWidth();
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the base layout; super.onCreate must still run first so the screen joins the
        // stack and gets its loading dialog.
        setContentView(R.layout.activity_userinfo);

        initViews();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserApi.cancelRequest(DatabaseRequestType.UpdateUserinfo);
    }

    @Override
    public void onResponse(BaseData response) {
        // A null response is ignored entirely, so the loading dialog stays up and the picker flag
        // stays set.
        if (response != null) {
            boolean succeed = ApiSigner.checkResponse(this, response, false);
            if (succeed) {
                // On success the response data is treated as a String and shown as a points toast.
                PointsToast.showPointsToast((String) response.getData());

                LoginModel model = UserSession.getInstance().getLoginModel();
                addIntegralAgeView.setVisibility(View.GONE);
                // age and birthday are stored into the session model so the next onResume reads
                // them back.
                ageView.setText(age + "岁");
                model.setBirthday(birthday);
                model.setAge(age);
            } else if (!response.isIntermediate()) {
                showToast("提交失败");
            }
            loadingDialog.dismiss();
            isAgePickerShowing = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rereading the session on every resume makes edits from the nickname and sex screens
        // appear on return.
        LoginModel model = UserSession.getInstance().getLoginModel();

        String photo = model.getPhoto();
        if (TextUtils.isEmpty(photo)) {
            addIntegralPhotoView.setVisibility(View.VISIBLE);
        } else {
            ImageLoaderHelper.getInstance().displayAvatar(photo, avatarImage);
            addIntegralPhotoView.setVisibility(View.GONE);
        }
        usernameView.setText(model.getUsername());

        nickName = model.getNickname();
        if (TextUtils.isEmpty(nickName)) {
            // An empty nickname falls back to showing the username.
            nicknameView.setText(model.getUsername());
        } else {
            nicknameView.setText(nickName);
        }

        sex = model.getSex();
        if (TextUtils.isEmpty(sex)) {
            addIntegralSexView.setVisibility(View.VISIBLE);
            sexView.setText("请选择性别");
        } else {
            addIntegralSexView.setVisibility(View.GONE);
            // "1" shows female and "0" shows male; any other non-empty value leaves the text view
            // unchanged.
            if ("1".equals(sex.trim())) {
                sexView.setText("女");
            } else if ("0".equals(sex.trim())) {
                sexView.setText("男");
            }
        }

        age = model.getAge();
        birthday = model.getBirthday();
        // An empty age or exactly "0" counts as unset, for example after a new registration with
        // no birthday.
        if (TextUtils.isEmpty(age) || "0".equals(age)) {
            addIntegralAgeView.setVisibility(View.VISIBLE);
            ageView.setText("请选择出生日期");
        } else {
            ageView.setText(age + "岁");
            addIntegralAgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setStatistical() {
        // Read by BaseActivity's onResume and onPause when dispatching to
        // AccountCallbackDispatcher.
        statistical = "p_my_grzx_jbzl";
    }
}
