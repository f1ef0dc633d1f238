/*
 * Entry screen that holds startup behind privacy consent and a chain of runtime permission
 * requests, then adds the welcome fragment. onCreate shows the privacy dialog until consent is
 * stored; otherwise it goes straight to showWelcomeFragment. The dialog callbacks call
 * askPermissions, and the results return to onRequestPermissionsResult, which moves from phone
 * state to storage. On a refusal it shows explanation dialogs whose settings button calls
 * openAppSettings. The code that openAppSettings saves in requestCodeFlag tells onResume which
 * step to finish when the user comes back.
 */
package com.caldenex.askxywy.domain.welcome.activity;

import android.Manifest.permission;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.constant.PreferenceKeys;
import com.caldenex.askxywy.domain.welcome.fragment.SinglePageWelcomeFragment;
import com.caldenex.askxywy.image.RemindManager;
import com.caldenex.askxywy.preferences.SharedPrefsHelper;
import com.caldenex.askxywy.util.DateUtils;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.util.SpUtils;
import app.session.UserSession;
import common.text.span.SpannableTextUtil;
import vendor.tools.permission.core.PermissionHelper;

public class WelcomeActivity extends Activity {
    /**
     * These request codes are shared with the callback classes. Both onRequestPermissionsResult
     * and onResume branch on them.
     */
    final int phoneStateRequestCode = 100;
    final int storageRequestCode = 101;
    /**
     * Set by openAppSettings and cleared to 0 by onResume once that step is handled, so later
     * resumes do nothing.
     */
    private int requestCodeFlag;
    /**
     * Holds the latest welcome fragment. Each showWelcomeFragment call creates and adds a new one.
     */
    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitiy_welcome);
        // The cast expects a stored Boolean. The false default means a fresh install shows the
        // privacy dialog.
        boolean flag = (Boolean) SpUtils.getPref(PreferenceKeys.privacyPolicyAgreedFlag, false);
        if (!flag) {
            // Passing false means the dialog cannot be dismissed by back or an outside touch, only
            // by its buttons.
            showPrivacyDialog(this, false, new PrivacyPolicyCallback(this));
        } else {
            showWelcomeFragment();
        }
    }

    /**
     * Every permission request from this activity and its dialog callbacks goes through here, and
     * the request code picks the branch taken in onRequestPermissionsResult.
     */
    void askPermissions(String[] permissions, int requestCode) {
        PermissionHelper.getInstance().requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case phoneStateRequestCode:// 申请电话状态权限
                // Only the first result is checked. An empty result array shows nothing and leaves the
                // flow waiting.
                Log.i("XXXonResult", "case 0    " + grantResults.length + "       " + (grantResults.length > 0 ? grantResults[0] : ""));
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {// 权限请求失败
                        // true--仅仅是点击了禁止（权限拒绝）时返回
                        // false---点击了禁止 且不再提示后返回
                        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                        Log.i("XXXonResult", showRationale + "");
                        // On a hard refusal, phone state is dropped without explanation and the
                        // chain moves on to storage. On a soft refusal, the explanation dialog is
                        // shown and PermissionSettingsCallback carries the flow on.
                        if (!showRationale) {
                            // 用户拒绝且不继续提示
                            Log.i("XXXonResult", "拒绝后，点击不在显示");
                            String[] needApplyPermissionArray = {
                                    permission.READ_EXTERNAL_STORAGE,
                                    permission.WRITE_EXTERNAL_STORAGE
                            };
                            askPermissions(needApplyPermissionArray, storageRequestCode);
                        } else {
                            // 仅仅是点击了禁止（权限拒绝）时返回
                            Log.i("XXXonResult", "仅仅是点击了禁止，可以向用户解释需要权限的原因，,拒绝了手机状态权限");
                            DialogFactory.showPolicyDialog(this, "",
                                    "\n" + "安康健行App不会获取您的手机号、IMEI、IMSI。鉴于医疗行业的特殊性，需要获取您的设备ID，以对账号加密通讯、异常登录等问题进行风险控制，保障患者隐私，因此需要您的授权。如果拒绝授权，当前操作会终止，但不影响浏览功能。", "去设置", "取消", false, new PermissionSettingsCallback(this));
                        }
                    } else {
                        // 电话状态授权成功
                        Log.i("XXXonResult", "电话状态授权成功");
                        // Storage is requested only if it is missing, so a user who already holds
                        // both goes straight to the welcome screen.
                        String[] needApplyPermissionArrayS = {
                                permission.READ_EXTERNAL_STORAGE,
                                permission.WRITE_EXTERNAL_STORAGE
                        };
                        // 申请SD卡权限
                        if (!PermissionHelper.hasPermissions(this, needApplyPermissionArrayS)) {
                            askPermissions(needApplyPermissionArrayS, storageRequestCode);
                        } else {
                            showWelcomeFragment();
                        }
                    }

                }
                break;
            case storageRequestCode:// 申请读写sd卡权限
                Log.i("XXXonResult", "case 1    " + grantResults.length);
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {// 权限请求失败
                        // true--仅仅是点击了禁止（权限拒绝）时返回
                        // false---点击了禁止 且不再提示后返回
                        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                        Log.i("XXXonResult", showRationale + "");
                        // A storage refusal never stops startup. A hard refusal goes straight to
                        // the welcome screen. A soft one shows a dialog whose cancel button does
                        // the same through StorageSettingsCallback.
                        if (!showRationale) {
                            // 用户拒绝且不继续提示
                            Log.i("XXXonResult", "拒绝后，点击不在显示");
                            showWelcomeFragment();
                        } else {
                            // 仅仅是点击了禁止（权限拒绝）
                            Log.i("XXXonResult", "仅仅是点击了禁止，可以向用户解释需要权限的原因,拒绝了文件读写权限");
                            DialogFactory.showPolicyDialog(this, "",
                                    "\n" +
                                            "如果用户不同意授权访问照片、内容、文件等权限，则无法通过app向医生发送任何病情文件和病情图片，无法完成正常的问诊。如果拒绝授权，当前操作会终止，但不影响浏览功能。", "去设置", "取消", false, new StorageSettingsCallback(this));
                        }
                    } else {
                        // sd卡授权成功
                        showWelcomeFragment();
                        Log.i("XXXonResult", "sd卡授权成功");
                    }
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("XXXonResult", "onResume  requestCodeFlag=  " + requestCodeFlag);
        // Returning from settings opened for phone state: phone state is not checked again here.
        // Only write access to storage decides whether to ask for it or show the welcome screen.
        if (requestCodeFlag == phoneStateRequestCode) {
            Log.i("XXXonResult", "onResume  应用详情页面返回  ");
            String[] needApplyPermissionArrayS = {
                    permission.WRITE_EXTERNAL_STORAGE
            };
            // 申请SD卡权限
            if (!PermissionHelper.hasPermissions(this, needApplyPermissionArrayS)) {
                askPermissions(needApplyPermissionArrayS, storageRequestCode);
            } else {
                showWelcomeFragment();
            }
            // Clearing the flag means a later resume, such as the one after the storage request
            // closes, does not run this step again. It also skips the storage branch below.
            requestCodeFlag = 0;
        }
        // Returning from settings opened for storage: the welcome screen is shown whatever the
        // user changed there.
        if (requestCodeFlag == storageRequestCode) {
            Log.i("XXXonResult", "onResume  点击了解释使用sd卡权限的 应用详情页面返回  ");
            showWelcomeFragment();
            requestCodeFlag = 0;
        }
    }

    final void showWelcomeFragment() {
        // Each call adds another fragment to content_frame_layout and removes none, so calling it
        // twice stacks two fragments.
        fragment = new SinglePageWelcomeFragment();
        getFragmentManager().beginTransaction().add(R.id.content_frame_layout, fragment).commit();

        //判断登陆了么，距上次登陆超过30天时执行处理
        if (!"".equals(UserSession.getInstance().getUserId())) {
            // This runs for any user id other than the empty string, null included. With no stored
            // time the default of 0 makes the gap far more than 30 days, so a logged-in user with
            // no record is logged out.
            Long lastLoginTime = (Long) SpUtils.getPref("login_state_tag", 0L);
            Long currTime = System.currentTimeMillis();
            // Days are counted by integer division. For example, 30 days and 23 hours gives 30,
            // which is not above 30, so logout begins only at 31 full days.
            int day = (int) ((currTime - lastLoginTime) / (24 * 60 * 60 * 1000));
            Log.e("ankangapplication", "sp:time: " + lastLoginTime + "curr：" + currTime + "天数：" + day);
            if (day > 30) {
                RemindManager.getInstance().onLogout();
            }
        }

        // This holds the previous launch time as text in milliseconds, written at the end of this
        // method.
        String lastLoginTime = SharedPrefsHelper.getInstance(WelcomeActivity.this).getString("KEY_LAUNCH_THIS_TIME");

        if (null != lastLoginTime && lastLoginTime.length() > 0) {       //不是第一次启动程序
            // A launch yesterday adds one to the streak. A launch before yesterday resets it to 1.
            // Another launch on the same day leaves it unchanged.
            if (DateUtils.isYesterday(lastLoginTime)) {        //上次是昨天启动的程序,连续登录天数+1
                String continueTimes = SharedPrefsHelper.getInstance(WelcomeActivity.this).getString("KEY_CONTINUE_LAUNCH_TIMES");
                // A missing count starts the streak at 1. A stored value that is not a number
                // makes parseInt throw.
                if (null != continueTimes) {
                    continueTimes = String.valueOf(Integer.parseInt(continueTimes) + 1);
                } else {
                    continueTimes = "1";
                }
                SharedPrefsHelper.getInstance(WelcomeActivity.this).putString("KEY_CONTINUE_LAUNCH_TIMES", continueTimes);

            } else if (!DateUtils.isToday(lastLoginTime)){       //超过一天没启动程序,清空连续启动次数记录
                SharedPrefsHelper.getInstance(WelcomeActivity.this).putString("KEY_CONTINUE_LAUNCH_TIMES", "1");
            }
            // The previous launch time is copied to KEY_LOGIN_LAST_TIME before
            // KEY_LAUNCH_THIS_TIME is overwritten; swapping the two lines would lose it.
            SharedPrefsHelper.getInstance(WelcomeActivity.this).putString("KEY_LOGIN_LAST_TIME", lastLoginTime);
            SharedPrefsHelper.getInstance(WelcomeActivity.this).putString("KEY_LAUNCH_THIS_TIME", String.valueOf(System.currentTimeMillis()));
        } else {          //第一次启动程序
            // Runs on the first launch or when the stored value is empty. It records now and
            // starts the streak at 1.
            SharedPrefsHelper.getInstance(WelcomeActivity.this).putString("KEY_LAUNCH_THIS_TIME", String.valueOf(System.currentTimeMillis()));
            SharedPrefsHelper.getInstance(WelcomeActivity.this).putString("KEY_CONTINUE_LAUNCH_TIMES", "1");
        }
    }

    public void openAppSettings(Activity mContext, int requestCode) {
        // Stored before leaving, so onResume knows which permission step the user went to settings
        // for.
        requestCodeFlag = requestCode;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
        }
        mContext.startActivity(intent);
    }

    /**
     * Builds the first privacy dialog from a custom layout: two texts, each with a clickable
     * policy title, and two buttons. The buttons reach the listener through the dismiss listeners,
     * so either one closes the dialog before its callback runs.
     */
    public static AlertDialog showPrivacyDialog(Context context, boolean cancelable, final DialogFactory.ConfirmListener listener) {
        LayoutInflater _layoutInfalter = LayoutInflater.from(context);
        LinearLayout _dlgLayout = (LinearLayout) _layoutInfalter.inflate(R.layout.dialog_privacy_policy, null);
        TextView contentTv = (TextView) _dlgLayout.findViewById(R.id.tv_content);
        String content = "安康健行极为重视保护您的个人隐私，并尊重您对个人隐私的各种权利。我们将严格在国家法律允许范围内，且只以为您提供服务为目的，收集必要的相关信息。我们将尽全力保障这些信息的安全，以避免任何泄漏、滥用等情况的发生。"
                + "为了便于您更详细了解您的权利和义务，敬请您仔细阅读《安康健行隐私政策》及，然后郑重做出授权与否的决定。我们期待与您开启一段追求健康的旅程。我们会根据您使用服务的具体功能需要收集使用信息，可能使用您以下权限：";
        Resources res = context.getResources();
        int color = res.getColor(R.color.colorPrimary);
        // span range covers the policy title in the text
        int startSpan = 129;
        int endSpan = 139;
        SpannableTextUtil.setClickableText(contentTv, content, startSpan, endSpan, new PrivacyPolicyLinkSpan(context));

        TextView decTv = (TextView) _dlgLayout.findViewById(R.id.tv_desc);
        String desc = "【特别提示】当您点击[同意]即表示您已充分阅读、理解并接受《安康健行隐私政策》的全部内容。";
        startSpan = 29;
        endSpan = 39;
        SpannableTextUtil.setClickableText(decTv, desc, startSpan, endSpan, new SpecialNoticeLinkSpan(context));

        AlertDialog _dlg = new AlertDialog.Builder(context).create();
        _dlg.setCanceledOnTouchOutside(cancelable);
        _dlg.setCancelable(cancelable);
        // show() comes before setContentView, and the buttons are then found on the window.
        // AlertDialog sets up its own content when first shown, which would replace a layout set
        // earlier.
        _dlg.show();
        Window window = _dlg.getWindow();
        window.setContentView(_dlgLayout);
        window.setGravity(Gravity.CENTER);

        TextView _cancelButton = (TextView) window.findViewById(R.id.btnCancel);
        TextView _okButton = (TextView) window
                .findViewById(R.id.btnOk);
        _cancelButton.setOnClickListener(new DismissNegativeClickListener(_dlg, listener));
        _okButton.setOnClickListener(new DismissPositiveClickListener(_dlg, listener));

        return _dlg;
    }
}
