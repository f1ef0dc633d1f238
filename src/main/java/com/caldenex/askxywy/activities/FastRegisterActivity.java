/*
 * Entry screen offering quick SMS-based registration, a link to the agreement web page and a
 * switch to the regular register page. onClick routes by view id: the quick-register button first
 * asks for SEND_SMS with request code 10000. onRequestPermissionsResult opens the countdown screen
 * and closes this one only when that code comes back granted. Any other result shows a long toast
 * saying the SMS permission was not obtained.
 */
package com.caldenex.askxywy.activities;

import vendor.tools.permission.core.PermissionHelper;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.oauth.activities.RegisterActivity;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class FastRegisterActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.activity_fast_regist_title)
    TitleViewWithBack mTitle;
    @Bind(R.id.activity_fast_regist_btn)
    Button mFastRegist;
    @Bind(R.id.activity_fast_registers_agreement)
    TextView mAgreement;
    @Bind(R.id.activity_fast_regist_general)
    Button mGeneralReg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_regist);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void initView() {
        mTitle.setTitleText(R.string.fast_register_title);
        mTitle.setRightBtnVisibility(View.GONE);
        // This activity is the single listener for all three views; onClick tells them apart by
        // id.
        mAgreement.setOnClickListener(this);
        mFastRegist.setOnClickListener(this);
        mGeneralReg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_fast_regist_btn:
                // The request code 10000 must match the check in onRequestPermissionsResult, or
                // the grant never leads to the countdown screen.
                PermissionHelper.getInstance().requestPermission(this,Manifest.permission.SEND_SMS,10000,new FastRegisterCountDownListener(this));
                break;
            case R.id.activity_fast_registers_agreement:
                AppLinkRouter.openWebUrl(this,"http://www.app.example/index/agreement?fromurl=sample_app");
                break;
            case R.id.activity_fast_regist_general:
            	// Opens the regular register page while this activity stays open.
            	RegisterActivity.launchRegisterPage(this);
            default:
        }
    }

    @Override
    public void setStatistical() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length test covers a cancelled request that returns an empty array; only index 0 is
        // read because one permission was requested.
        if(requestCode==10000 && grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
            FastRegisterCountDownActivity.start(this);
            // finish removes this screen, so going back from the countdown does not return here.
            finish();
        }else {
            IconToastUtils.showLongToast(this,"获取发送短信的权限失败");

        }

    }
}
