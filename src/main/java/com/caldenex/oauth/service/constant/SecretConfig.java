package com.caldenex.oauth.service.constant;

/**
 * Key that the app hands to SdkConfigurator.initialize for its encrypted requests.
 */
public class SecretConfig {

    public static String encryptKey = "";
}
