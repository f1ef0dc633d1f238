package com.caldenex.askxywy.app;

/**
 * Settings that the screens share while the app runs.
 */
public final class AppConfig {

    /**
     * Where the login screen was last opened from; "1" is the main screen's mine tab.
     */
    public static String loginSource = "";

    private AppConfig() {
    }
}
