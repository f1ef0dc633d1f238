/*
 * Starts app screens from links, ids and phone numbers. Every helper does nothing when its context
 * or activity is null; openWebUrl, openWebUrlWithTitle, openOrderDoc and dialPhone also skip null
 * or empty strings. routeAppLink and routeAppLinkWithTitle parse a link: with scheme "app" they
 * choose a screen by host ("ask", "jtys" or "forum") and ignore other hosts. Any other link,
 * including one with no scheme, is opened as a web page.
 */
package com.caldenex.askxywy.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.caldenex.askxywy.activities.FamilyDoctorActivity;
import com.caldenex.askxywy.community.activity.CommunityActivity;
import com.caldenex.askxywy.community.activity.TopicDetailActivty;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.orderdoctor.activity.OrderDocActivity;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.oauth.activities.LoginActivity;

public final class AppLinkRouter {
    /**
     * Here title is an int, unlike the String title of openWebUrlWithTitle, and url is passed on
     * without an emptiness check.
     */
    public static void openWebPage(Activity activity, String url, int title) {
        if (activity != null) {
            WebActivity.startActivity(activity, url, title);
        }
    }

    public static void openWebUrl(Context context, String url) {
        if (context != null && !TextUtils.isEmpty(url)) {
            WebActivity.startActivity(context, url);
        }
    }

    public static void openLogin(Activity activity) {
        if (activity != null) {
            LoginActivity.startLoginClearTask(activity);
        }
    }

    public static void openLoginForResult(Activity activity, int requestCode) {
        if (activity != null) {
            LoginActivity.launchForResult(activity, requestCode);
        }
    }

    public static void openWebUrlWithTitle(Context context, String url, String title) {
        if (context != null && !TextUtils.isEmpty(url)) {
            WebActivity.startActivity(context, url, title);
        }
    }

    public static void openOrderDoc(Activity activity, String doctorId) {
        if (activity != null && !TextUtils.isEmpty(doctorId)) {
            OrderDocActivity.start(activity, doctorId);
        }
    }

    public static void openLoginPage(Activity activity, String pushId) {
        if (activity != null) {
            LoginActivity.startActivity(activity, pushId);
        }
    }

    /**
     * 拨打电话
     */
    public static void dialPhone(Activity activity, String telephoneNumber) {
        if (activity != null && !TextUtils.isEmpty(telephoneNumber)) {
            // ACTION_DIAL opens the dialer prefilled with tel:<number> without placing the call,
            // so no call permission is needed.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephoneNumber)));
        }
    }

    public static void routeAppLink(Context context, String appLink) {
        if (context == null || TextUtils.isEmpty(appLink)) {
            return;
        }
        Uri uri = Uri.parse(appLink);
        if (uri != null && !TextUtils.isEmpty(uri.getScheme()) && uri.getScheme().equals("app")) {
            // app:// 链接按 host 分发，未知 host 不做处理
            String host = uri.getHost() == null ? "" : uri.getHost();

            switch (host) {
                case "ask":
                    String askId = uri.getQueryParameter("id");
                    if (!TextUtils.isEmpty(askId)) {
                        SpecialDocVisitActivity.start(context);
                    } else {
                        SpecialDocVisitActivity.start(context);
                    }
                    break;
                case "jtys":
                    // No FLAG_ACTIVITY_NEW_TASK is added, so this and the forum branch need an
                    // Activity context; starting an activity from a plain application context can
                    // fail.
                    context.startActivity(new Intent().setClass(context, FamilyDoctorActivity.class));
                    break;
                case "forum":
                    // 打开具体帖子详情，或打开论坛首页
                    String postId = uri.getQueryParameter("id");
                    if (!TextUtils.isEmpty(postId)) {
                        TopicDetailActivty.launch(context,postId,"","",null,false);
                    } else {
                        // 论坛首页
                        context.startActivity(new Intent(context, CommunityActivity.class).putExtra("type", "forum"));
                    }

                    break;
                default:
                    break;
            }
        } else {
            // 这里表示是普通链接，直接用网页打开
            openWebUrl(context, appLink);
        }
    }

    public static void routeAppLinkWithTitle(Context context, String appLink, String title) {
        if (context == null || TextUtils.isEmpty(appLink)) {
            return;
        }
        Uri uri = Uri.parse(appLink);
        if (uri != null && !TextUtils.isEmpty(uri.getScheme()) && uri.getScheme().equals("app")) {
            // app:// 链接按 host 分发，未知 host 不做处理
            String host = uri.getHost() == null ? "" : uri.getHost();

            switch (host) {
                case "ask":
                    String askId = uri.getQueryParameter("id");
                    if (!TextUtils.isEmpty(askId)) {
                        SpecialDocVisitActivity.start(context);
                    } else {
                        SpecialDocVisitActivity.start(context);
                    }
                    break;
                case "jtys":
                    context.startActivity(new Intent().setClass(context, FamilyDoctorActivity.class));
                    break;
                case "forum":
                    // 打开具体帖子详情，或打开论坛首页
                    String postId = uri.getQueryParameter("id");
                    if (!TextUtils.isEmpty(postId)) {
                        TopicDetailActivty.launch(context, postId, "", "", null, false);
                    } else {
                        // 论坛首页
                        context.startActivity(new Intent(context, CommunityActivity.class).putExtra("type", "forum"));
                    }
                    break;
                default:
                    break;
            }
        } else {
            // 这里表示是普通链接，直接用网页打开
            openWebUrlWithTitle(context, appLink, title);
        }
    }
}
