package com.caldenex.oauth.service.constant;

import android.os.Environment;

/**
 * Settings of the brand the account part runs for. SdkConfigurator.initialize fills most of them
 * from the app; the rest keep these defaults.
 */
public class BrandConfig {

    public static String proKey = "";
    public static String prefName = "";
    public static String source = "";
    public static String appName = "";
    public static String prefUpwdKey = "";
    public static String prefGpwdKey = "";
    public static String prefLoginKey = "";
    public static String appSecret = "";
    public static String agreementText = "";
    public static String brand = "";

    /**
     * "1" makes a finished registration send the ordered MINE broadcast; LoginActivity resets it to
     * "0" when it is destroyed.
     */
    public static String versionCode = "0";

    /**
     * Set by AppUpdater when the server asks for an upgrade prompt; shows the new-version mark in
     * the settings.
     */
    public static boolean debugEnabled = false;

    /**
     * Folder for the app's files on external storage (camera captures, downloaded apks), ending
     * with a separator.
     */
    public static String storageDir = Environment.getExternalStorageDirectory().getPath() + "/askxywy/";

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String WEIBO_APP_ID = "YOUR_WEIBO_APP_KEY";
    private static final String WEIBO_REDIRECT_URL = "http://app.example/weibo/callback";

    public static String getQqAppId() {
        return QQ_APP_ID;
    }

    public static String getWeiboAppId() {
        return WEIBO_APP_ID;
    }

    public static String getWeiboRedirectUrl() {
        return WEIBO_REDIRECT_URL;
    }
}
