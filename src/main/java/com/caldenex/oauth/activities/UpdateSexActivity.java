/*
 * Lets the user change the profile sex with a radio pick. startActivity passes the current value
 * as the "sex" extra, and onCreate checks the matching button before it attaches the listener.
 * After that, each pick stores its value in the sex field, shows the loading dialog and sends an
 * edit request tagged UpdateUserinfo, with this activity as the callback. onResponse copies that
 * field into the session's login model only when the response passes ApiSigner.checkResponse, and
 * onDestroy cancels any UpdateUserinfo request still pending.
 */
package com.caldenex.oauth.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import app.api.UserApi;
import app.common.NetworkHelper;
import app.common.PointsToast;
import app.session.UserSession;

import com.caldenex.askxywy.R;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.model.LoginModel;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.oauth.service.network.ApiSigner;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

/**
 * Changes the sex of the profile: picking male ("0") or female ("1") sends it, and once the
 * server accepts it the session keeps it and the screen closes.
 */
public class UpdateSexActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        ResponseCallback {

    private TitleViewWithBack titleBar;
    private RadioGroup sexGroup;
    /**
     * Holds the value last sent, so onResponse saves the sex that was actually requested rather
     * than reading it back from the response.
     */
    String sex;

    public static void startActivity(Context context, String sex) {
        Intent intent = new Intent(context, UpdateSexActivity.class);
        intent.putExtra("sex", sex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_sex);
        titleBar = (TitleViewWithBack) findView(R.id.title_view_sex);
        sexGroup = (RadioGroup) findView(R.id.rg_sex);
        titleBar.setTitleText(R.string.sex);
        titleBar.setRightBtnVisibility(View.GONE);

        // An extra other than "0" or "1", null included, leaves both buttons unchecked.
        sex = getIntent().getStringExtra("sex");
        if ("0".equals(sex)) {
            sexGroup.check(R.id.rb_male);
        } else if ("1".equals(sex)) {
            sexGroup.check(R.id.rb_female);
        }
        // The listener is attached only after the preset check, so check() above cannot fire
        // onCheckedChanged and resend the unchanged value.
        sexGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than rb_female maps to "0"; for example rb_male gives "0" and rb_female
        // gives "1".
        sex = checkedId == R.id.rb_female ? "1" : "0";
        if (NetworkHelper.isNetworkAvailable(this)) {
            showDialog();
            // Only the third argument carries a value (the sex); the other three fields are passed
            // as empty strings.
            UserApi.editUserInfo("", "", sex, "", this, DatabaseRequestType.UpdateUserinfo);
        } else {
            showToast(R.string.no_network);
        }
    }

    @Override
    public void onResponse(BaseData data) {
        if (data != null) {
            if (ApiSigner.checkResponse(this, data, false)) {
                PointsToast.showPointsToast((String) data.getData());
                LoginModel loginModel = UserSession.getInstance().getLoginModel();
                // The cached model gets the sex this screen sent and is then stored back through
                // setLogin, so other screens reading UserSession see the change.
                loginModel.setSex(sex);
                UserSession.getInstance().setLogin(loginModel, true);
                finish();
            } else if (!data.isIntermediate()) {
                showToast("提交失败");
            }
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same tag as the send in onCheckedChanged, so any request still pending from
        // this screen is dropped.
        UserApi.cancelRequest(DatabaseRequestType.UpdateUserinfo);
    }

    @Override
    public void setStatistical() {
    }
}
