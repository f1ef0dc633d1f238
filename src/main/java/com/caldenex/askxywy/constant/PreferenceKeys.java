/*
 * Preference key names for the first-launch flag and the privacy-policy agreement flag.
 */
package com.caldenex.askxywy.constant;

public class PreferenceKeys {
    public static String firstEnterFlag = "isFirstEnter";
    public static String privacyPolicyAgreedFlag = "isAgreePrivacyPolicy";
}
