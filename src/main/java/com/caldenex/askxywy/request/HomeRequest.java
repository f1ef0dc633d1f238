/*
 * Builds two GET requests for the home screen on wwsBaseUrl, neither going through withSession:
 * getSwitchConfig parses its answer into SwitchsWZYY and getHomeBanners into TopImageBean. The
 * caller's tag is passed on unchanged as the key for cancelRequest.
 */
package com.caldenex.askxywy.request;

import com.caldenex.askxywy.model.entity.SwitchsWZYY;
import com.caldenex.askxywy.model.entity.TopImageBean;
import com.caldenex.askxywy.network.ApiParams;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * The home screen's own requests: the feature switches and the banners.
 */
public final class HomeRequest extends ApiEndpoints {

    private HomeRequest() {
    }

    public static void getSwitchConfig(ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1518", "1.0");
        sendGet(wwsBaseUrl, "xywyapp/switchConfig/index?", params, callback, SwitchsWZYY.class, tag);
    }

    public static void getHomeBanners(ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1519", "1.0");
        sendGet(wwsBaseUrl, "xywyapp/topImage/index?", params, callback, TopImageBean.class, tag);
    }
}
