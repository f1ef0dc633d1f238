/*
 * Handles the home page style response and writes its mode into the app's homePageMode field;
 * XywyApp issues that request during onCreate.
 */
package com.caldenex.askxywy.app;

import com.caldenex.askxywy.model.entity.HomePageStyleEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class HomePageStyleCallback implements ResponseCallback {

    final XywyApp app;

    HomePageStyleCallback(XywyApp app) {
        this.app = app;
    }

    @Override
    public void onResponse(BaseData data) {
        // A response that fails the check sets mode 2, the same as the field's default, while a
        // passing response with a null entity or null inner data leaves the current value
        // unchanged.
        if (RequestBuilder.checkResponse(XywyApp.getAppContext(), data, true)) {
            HomePageStyleEntity entity = (HomePageStyleEntity) data.getData();
            if (entity != null && entity.getData() != null) {
                app.homePageMode = entity.getData().getHomepagemode();
            }
        } else {
            app.homePageMode = 2;
        }
    }
}
