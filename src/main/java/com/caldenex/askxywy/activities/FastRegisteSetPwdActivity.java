/*
 * Screen with a password field, a confirmation field, a check box beside each and a confirm
 * button. onCreate inflates the layout and binds the six fields through ButterKnife. The class
 * implements View.OnClickListener, but its onClick body is empty, so any click routed to it has no
 * effect.
 */
package com.caldenex.askxywy.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class FastRegisteSetPwdActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.activity_fast_regist_success_titlebar)
    TitleViewWithBack mTitlebarFastRegistSuccess;
    @Bind(R.id.fast_regist_success_pwd1)
    NoMenuEditText mPwd;
    @Bind(R.id.fast_regist_success_pwd1_cb)
    CheckBox mPwdCheckBox;
    @Bind(R.id.fast_regist_success_pwd2)
    NoMenuEditText mPwdConfirm;
    @Bind(R.id.fast_regist_success_pwd2_cb)
    CheckBox mPwdConfirmCheckBox;
    @Bind(R.id.register_input_box_confirm)
    Button mBtnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_regist_success);
        // bind must follow setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setStatistical() {

    }
}
