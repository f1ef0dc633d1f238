package app.pay;

/**
 * The app's ids at the payment and sign-in services.
 */
public final class AppConfig {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private AppConfig() {
    }

    public static String getWxAppId() {
        return WX_APP_ID;
    }
}
