/*
 * Route listener that clears WebActivity's cookies each time its route opens; XywyApp registers it
 * as a route with no target activity.
 */
package com.caldenex.askxywy.app;

import android.content.Context;
import android.os.Bundle;

import com.caldenex.askxywy.domain.web.WebActivity;

import lib.common.router.RouteListener;

/**
 * 路由触发时清除cookie
 *
 */
class ClearCookiesListener implements RouteListener {

    final XywyApp app;

    ClearCookiesListener(XywyApp app) {
        this.app = app;
    }

    @Override
    public void onRouteOpened(Context context, String path, Bundle bundle) {
        WebActivity.clearCookies(context);
    }


}
