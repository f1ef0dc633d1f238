/*
 * Handles the first privacy dialog shown by WelcomeActivity.onCreate. Refusing stores no consent
 * and shows a second dialog that cannot be cancelled; its answers go to PrivacyConfirmCallback.
 * Agreeing stores consent, reports it, starts the SDKs and begins the permission chain: phone
 * state first, then storage.
 */
package com.caldenex.askxywy.domain.welcome.activity;

import android.Manifest.permission;

import com.umeng.commonsdk.UMConfigure;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.constant.PreferenceKeys;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.util.SpUtils;
import vendor.tools.permission.core.PermissionHelper;

class PrivacyPolicyCallback implements DialogFactory.ConfirmListener {
    final WelcomeActivity activity;

    PrivacyPolicyCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
        // Storing false means the first dialog returns on the next launch if the process is ended
        // from the second dialog.
        SpUtils.putPref(PreferenceKeys.privacyPolicyAgreedFlag, false);
        DialogFactory.showPolicyDialog(activity, "", "我们非常重视对您个人信息的保护，承诺严格按照《安康健行隐私政策》保护及处理您的个人信息，如果您不同意该政策，我们将无法为您服务", "我同意", "退出", false, new PrivacyConfirmCallback(this));
    }

    @Override
    public void onPositive() {
        // The consent report and SDK setup come after the flag is saved, so nothing is started
        // until the user agrees.
        SpUtils.putPref(PreferenceKeys.privacyPolicyAgreedFlag, true);
        XywyApp.getInstance().initLinkedMe(true, true);
        UMConfigure.submitPolicyGrantResult(activity.getApplicationContext(), true);
        XywyApp.getInstance().initThirdPartySdks();
        // The phone state check decides where the chain starts. Either request is then resolved in
        // WelcomeActivity.onRequestPermissionsResult.
        String[] needApplyPermissionArray = {
                permission.READ_PHONE_STATE
        };
        // 申请电话状态权限
        if (!PermissionHelper.hasPermissions(activity, needApplyPermissionArray)) {
            // The results come back to WelcomeActivity.onRequestPermissionsResult under its request
            // codes.
            activity.askPermissions(needApplyPermissionArray, activity.phoneStateRequestCode);
        } else {
            // 申请SD卡权限
            String[] needApplyPermissionArrayS = {
                    permission.READ_EXTERNAL_STORAGE,
                    permission.WRITE_EXTERNAL_STORAGE
            };
            activity.askPermissions(needApplyPermissionArrayS, activity.storageRequestCode);
        }
    }
}
