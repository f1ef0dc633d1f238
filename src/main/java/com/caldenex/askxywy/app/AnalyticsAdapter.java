/*
 * Forwards session callbacks to both MobclickAgent and MobileAgent, so events and page start and
 * end reach both SDKs, while user info lookups go to MobileAgent only.
 */
package com.caldenex.askxywy.app;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.caldenex.sdk.stats.MobileAgent;

import app.session.callback.AccountCallback;

final class AnalyticsAdapter implements AccountCallback {

    @Override
    public void onAccountEvent(Context context, String params){
        MobclickAgent.onEvent(context,params);
        MobileAgent.onEvent2(context,params);
    }

    @Override
    public void onAccountError(Context context, String params){
        // Ends the page named by params and pauses both agents, pairing with onAccountWarning;
        // these explicit page calls are needed because XywyApp switches Umeng to manual page
        // collection.
        MobclickAgent.onPageEnd(params);
        MobclickAgent.onPause(context);
        MobileAgent.onPause2(params);
    }

    @Override
    public void onAccountWarning(Context context, String params){
        MobclickAgent.onPageStart(params);
        MobclickAgent.onResume(context);
        MobileAgent.onResume2(context.getApplicationContext(), params);
    }

    @Override
    public void onAccountMessage(String id, Context context){
        MobileAgent.getUserInfo(id, "0", context);
    }

    @Override
    public void onAccountOpened(Context context){
        MobileAgent.getUserInfo("", "", context);
    }
}
