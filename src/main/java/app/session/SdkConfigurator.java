/*
 * Stores the application Context in a static field, copies branding, preference-key and secret
 * settings into static fields of BrandConfig, SecretConfig and UserApi, and then registers the
 * Weibo SDK. initialize must run before any code calls getAppContext or reads those fields.
 * UserSession builds every file path from getAppContext, so using it earlier dereferences null.
 */
package app.session;

import android.content.Context;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;

import app.api.UserApi;

import com.caldenex.oauth.service.constant.BrandConfig;
import com.caldenex.oauth.service.constant.SecretConfig;

public class SdkConfigurator {

    /**
     * Static, so it stays set for the whole process until setAppContext or initialize replaces it.
     */
    private static Context appContext;

    /**
     * Replaces only the context and leaves the BrandConfig, SecretConfig and UserApi values as
     * they are.
     */
    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static void initialize(Context context, String proKey, String prefName, String source, String appName, String prefUpwdKey, String prefGpwdKey, String prefLoginKey, String appSecret, String encryptKey, boolean useTestEnv, String agreementText, String brand) {
        // Assigned first because the Weibo registration below reads it back through getAppContext.
        appContext = context;
        BrandConfig.proKey = proKey;
        BrandConfig.prefName = prefName;
        BrandConfig.source = source;
        BrandConfig.appName = appName;
        BrandConfig.prefUpwdKey = prefUpwdKey;
        BrandConfig.prefGpwdKey = prefGpwdKey;
        BrandConfig.prefLoginKey = prefLoginKey;
        BrandConfig.appSecret = appSecret;
        BrandConfig.agreementText = agreementText;
        BrandConfig.brand = brand;
        SecretConfig.encryptKey = encryptKey;
        // selectEnvironment takes no arguments, so whatever it does with the test-environment flag
        // depends on this assignment coming first.
        UserApi.useTestEnv = useTestEnv;
        // The Weibo AuthInfo below is built from BrandConfig's Weibo app id and redirect URL
        // getters, plus a fixed comma-separated permission scope string.
        UserApi.selectEnvironment();
        // 初始化微博
        WbSdk.install(getAppContext(), new AuthInfo(getAppContext(), BrandConfig.getWeiboAppId(), BrandConfig.getWeiboRedirectUrl(), "email,direct_messages_read,direct_messages_write,"
                + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                + "follow_app_official_microblog," + "invitation_write"));
    }

    /**
     * Returns null until setAppContext or initialize has run.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
