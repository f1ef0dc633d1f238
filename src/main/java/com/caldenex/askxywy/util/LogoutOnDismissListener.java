package com.caldenex.askxywy.util;

import android.content.Context;
import android.content.DialogInterface;

import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.image.RemindManager;
import com.caldenex.oauth.activities.LoginActivity;

/**
 * 重新登录对话框关闭监听器，关闭时执行登出流程并跳转到登录页。
 * <p>
 * 流程：设置 {@link DialogFactory#isShowing}=false →
 * 清除 Web Cookie → 通知 RemindManager 登出 →
 * 启动登录 Activity（LoginActivity）。
 * </p>
 */
final class LogoutOnDismissListener implements DialogInterface.OnDismissListener {

    final Context context;

    LogoutOnDismissListener(Context context) {
        this.context = context;
    }

    /**
     * Runs on every dismissal, including the back key. Resetting isShowing first lets a later
     * re-login dialog appear.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // 重置显示标志
        DialogFactory.isShowing = false;
        // 清除 WebView Cookie
        WebActivity.clearCookies(context);
        RemindManager.getInstance().onLogout();

        // 跳转到登录页
        LoginActivity.startActivity(context, "TOKEN");
    }
}
