package com.caldenex.askxywy.network;

/**
 * Parameters of an app request, built by chained with() calls. with(version) adds the fields that
 * every signed request starts with; the caller adds "api" and its own fields after it.
 */
public class ApiParams extends com.caldenex.oauth.service.network.ApiParams {

    public static final String OS = "android";
    public static final String PRO = "YOUR_APP_ID";
    public static final String SOURCE = "xywyapp";

    @Override
    public ApiParams with(String key, String value) {
        super.with(key, value);
        return this;
    }

    /**
     * Adds os, pro, source and the given API version.
     */
    public ApiParams with(String version) {
        return with("os", OS).with("pro", PRO).with("source", SOURCE).with("version", version);
    }
}
