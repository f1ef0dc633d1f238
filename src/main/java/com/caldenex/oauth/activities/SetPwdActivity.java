/*
 * Screen where the user types a new login password twice; tapping the button checks that both
 * entries pass PasswordValidator and match, and shows an error line when they do not.
 */
package com.caldenex.oauth.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;

import app.common.PasswordValidator;

import com.caldenex.oauth.widget.InputWidget;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class SetPwdActivity extends BaseActivity implements View.OnClickListener {

    private TitleViewWithBack title_bar;
    private InputWidget password1;
    private InputWidget password2;
    private RelativeLayout btn_set_pwd;
    private TextView tv_set_pwd;
    private TextView tv_pwd_error;

    @Override
    public void setStatistical() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);

        initViews();
        initData();

        // The third field is null because only two password inputs exist, and this runs after
        // initViews so the widgets are already found.
        setButtonClicked(password1.getEditText(), password2.getEditText(), null, tv_set_pwd, btn_set_pwd);
    }

    private void initViews() {
        title_bar = (TitleViewWithBack) findView(R.id.title_bar);
        password1 = (InputWidget) findView(R.id.password1);
        password2 = (InputWidget) findView(R.id.password2);
        btn_set_pwd = (RelativeLayout) findView(R.id.btn_set_pwd);
        tv_set_pwd = (TextView) findView(R.id.tv_set_pwd);
        tv_pwd_error = (TextView) findView(R.id.tv_pwd_error);
    }

    private void initData() {
        title_bar.setTitleText("设置登录密码");
        title_bar.setRightBtnVisibility(View.GONE);
        title_bar.setLeftImageVisibility(View.GONE);
        btn_set_pwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String pwd1 = password1.getContent();
        String pwd2 = password2.getContent();
        // The error line is shown if either entry fails the password rule or the two differ, for
        // example two valid but different passwords; nothing here hides it again once shown.
        if (!PasswordValidator.isValidPassword(pwd1) || !PasswordValidator.isValidPassword(pwd2) || !pwd1.equals(pwd2)) {
            tv_pwd_error.setVisibility(View.VISIBLE);
        }
    }


}
