/*
 * Checks connectivity and copies the logged-in user's session into the WebView cookie store, so
 * pages loaded there carry the same login. syncCookies reads the check message and the login model
 * from the UserSession singleton, writes each value through urlEncode as a cookie, then persists
 * the store. isNetworkAvailable works on its own and only queries the ConnectivityManager.
 */
package com.caldenex.askxywy.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import app.session.UserSession;

import com.caldenex.oauth.model.LoginModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class CookieHelper {

    /**
     * Returns true only when there is a context, a ConnectivityManager and an active network, and
     * that network reports both isConnected and the CONNECTED state; a null at any step gives
     * false.
     */
    public static boolean isNetworkAvailable(final Context context) {
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo info = manager.getActiveNetworkInfo();
                if ((info != null) && info.isConnected()
                        && (info.getState() == NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Webview设置cookie
     */
    public static void syncCookies(WebView mWebView, Context context, String url) {
        try {
            String XYWY_CHECK_MSG = UserSession.getInstance().getCheckMessage();
            LoginModel userinfo = UserSession.getInstance().getLoginModel();
            String domain = "domain=.caldenex.com";
            String path = "path=/";

            // CookieSyncManager must be created before its getInstance().sync() can be used on
            // pre-Lollipop devices; later versions flush through CookieManager instead.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();

            // From Lollipop on, third-party cookie acceptance is set per WebView; older versions
            // only have the global accept switch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(mWebView, true);
            } else {
                cookieManager.setAcceptCookie(true);
            }

            cookieManager.setCookie(url, domain);
            cookieManager.setCookie(url, path);
            // Every caller gets this fixed flag cookie, logged in or not, with the shared domain,
            // the root path and an expiry string from TimeUtils.getShiftedTimeString.
            cookieManager.setCookie(url, "newdcentert=1; " + domain + "; " + path + "; expires="
                    + TimeUtils.getShiftedTimeString() + ";");

            // User cookies are written only when a login model exists and the check message is
            // non-empty; otherwise only the flag cookie above is set.
            if (userinfo != null) {
                if (!TextUtils.isEmpty(XYWY_CHECK_MSG)) {
                    cookieManager.setCookie(url, "check_msg=" + urlEncode(XYWY_CHECK_MSG) + "; " + domain + "; " + path + "; expires=" + TimeUtils.getShiftedTimeString() + ";");
                    cookieManager.setCookie(url, "cookie_user=" + urlEncode(userinfo.getUserid()) + "; " + domain + "; " + path + "; expires=" + TimeUtils.getShiftedTimeString() + ";");
                    cookieManager.setCookie(url, "cookie_user_3g=" + urlEncode(userinfo.getUserid()) + "; " + domain + "; " + path + "; expires=" + TimeUtils.getShiftedTimeString() + ";");
                    cookieManager.setCookie(url, "cookie_usern=" + urlEncode(userinfo.getNickname()) + "; " + domain + "; " + path + "; expires=" + TimeUtils.getShiftedTimeString() + ";");
                    cookieManager.setCookie(url, "cookie_username=" + urlEncode(userinfo.getUsername()) + "; " + domain + "; " + path + "; expires=" + TimeUtils.getShiftedTimeString() + ";");
                    cookieManager.setCookie(url, "cookie_userphone=" + urlEncode(userinfo.getUserphone()) + "; " + domain + "; " + path + "; expires=" + TimeUtils.getShiftedTimeString() + ";");
                    cookieManager.setCookie(url, "cookie_userpoints=" + urlEncode(userinfo.getPoints())
                            + "; " + domain + "; " + path + "; expires=" + TimeUtils.getShiftedTimeString()
                            + ";");
                    cookieManager.setCookie(url, "cookie_usertype=" + urlEncode(userinfo.getType()) + "; " + domain + "; " + path + "; expires=" + TimeUtils.getShiftedTimeString() + ";");
                    cookieManager.setCookie(url, "qz_login_time=" + urlEncode(userinfo.getQz_login_time()) + "; " + domain + "; " + path + "; expires=" + TimeUtils.getShiftedTimeString() + ";");
                }
            }
            // Persists the cookies so the WebView sends them on its next request. Any exception in
            // this method is printed and swallowed, so cookies set before the failure stay in
            // place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Encodes the toString() of any object as UTF-8 form data, so numeric values such as points
     * work too, and null gives an empty string. For example, "a b&c" becomes "a+b%26c".
     */
    public static String urlEncode(Object o) {
        if (o != null) {
            try {
                return URLEncoder.encode(o.toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
