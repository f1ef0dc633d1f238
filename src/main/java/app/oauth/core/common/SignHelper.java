/*
 * Computes the digest on one shared instance that holds no state, so calls do not depend on order.
 */
package app.oauth.core.common;

import com.caldenex.oauth.service.constant.BrandConfig;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs the SMS code requests: the MD5 (lower-case hex) of timestamp, nonce, session data and the
 * app secret joined in that order.
 */
public final class SignHelper {

    private static SignHelper instance;

    private SignHelper() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized SignHelper getInstance() {
        if (instance == null) {
            instance = new SignHelper();
        }
        return instance;
    }

    public String sign(String timestamp, String nonce, String data) {
        // The parts are joined with no separator. For example, timestamp "10", nonce "x" and data
        // "d" give "10xd" followed by the secret.
        String plain = timestamp + nonce + data + BrandConfig.appSecret;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(plain.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Both checked exceptions are rethrown as IllegalStateException, so callers do not
            // have to catch anything.
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
