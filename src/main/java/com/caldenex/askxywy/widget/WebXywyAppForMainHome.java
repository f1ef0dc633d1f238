/*
 * Exposes methods to JavaScript in a WebView on the main home screen. They report the current
 * user's id, the login state and a fixed version string. They also open the doctor page or the
 * login screen from the Activity passed to the constructor.
 */
package com.caldenex.askxywy.widget;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.session.UserSession;
import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.web.AppLinkRouter;

/**
 * web 访问 app 接口, 在主界面 home 的接口。
 */

public class WebXywyAppForMainHome {

    Activity mActivity;

    public WebXywyAppForMainHome(Activity activity) {
        this.mActivity = activity;
    }


    @JavascriptInterface
    public String getXYWYUsesrId() {
        return UserSession.getInstance().getUserId();
    }

    @JavascriptInterface
    public void gotoDoctorMainPage(String docId) {
        DocPageActivity.startActivity(mActivity, docId, "");
    }

    /**
     * 返回当前是否有已登录的用户
     */
    @JavascriptInterface
    public boolean gotoXYWYGetLoginStatus() {
        // A user counts as logged in exactly when the session holds a login model; the contents of
        // that model are not checked.
        if (UserSession.getInstance().getLoginModel() != null) {
            return true;
        }
        return false;
    }

    @JavascriptInterface
    public void gotoXYWYLogin() {
        AppLinkRouter.openLoginPage(mActivity, "navigator_activity_booking");
    }

    @JavascriptInterface
    public void gotoXYWYLoginWithResult() {
        AppLinkRouter.openLoginForResult(mActivity, 10000);
    }

    @JavascriptInterface
    public String getXYWYAPPViersionName() {
        // This is a constant string and is not read from the installed package's info.
        return "6.4.4";
    }
}
