/*
 * Handles the second privacy dialog, which appears after the first was refused. Refusing again
 * reports no consent and ends the process. Agreeing repeats PrivacyPolicyCallback.onPositive: it
 * saves consent, reports it, starts the SDKs, then asks for phone state, or for storage if phone
 * state is already held.
 */
package com.caldenex.askxywy.domain.welcome.activity;

import android.Manifest.permission;

import com.umeng.commonsdk.UMConfigure;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.constant.PreferenceKeys;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.util.SpUtils;
import vendor.tools.permission.core.PermissionHelper;

class PrivacyConfirmCallback implements DialogFactory.ConfirmListener {
    final PrivacyPolicyCallback policyCallback;

    PrivacyConfirmCallback(PrivacyPolicyCallback policyCallback) {
        this.policyCallback = policyCallback;
    }

    @Override
    public void onNegative() {
        // Both refusal reports are made before killProcess, because nothing after that call runs.
        XywyApp.getInstance().initLinkedMe(false, false);
        UMConfigure.submitPolicyGrantResult(policyCallback.activity.getApplicationContext(), false);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onPositive() {
        // The flag is stored first, so from the next launch on WelcomeActivity.onCreate skips the
        // privacy dialog.
        SpUtils.putPref(PreferenceKeys.privacyPolicyAgreedFlag, true);
        XywyApp.getInstance().initLinkedMe(true, true);
        UMConfigure.submitPolicyGrantResult(policyCallback.activity.getApplicationContext(), true);
        XywyApp.getInstance().initThirdPartySdks();
        // Only one request is made here. When phone state is already granted its step is skipped
        // and the chain starts at storage, whose result leads to the welcome screen.
        String[] needApplyPermissionArray = {
                permission.READ_PHONE_STATE
        };
        // 申请电话状态权限
        if (!PermissionHelper.hasPermissions(policyCallback.activity, needApplyPermissionArray)) {
            policyCallback.activity.askPermissions(needApplyPermissionArray, policyCallback.activity.phoneStateRequestCode);
        } else {
            // 申请SD卡权限
            String[] needApplyPermissionArrayS = {
                    permission.READ_EXTERNAL_STORAGE,
                    permission.WRITE_EXTERNAL_STORAGE
            };
            policyCallback.activity.askPermissions(needApplyPermissionArrayS, policyCallback.activity.storageRequestCode);
        }
    }
}
