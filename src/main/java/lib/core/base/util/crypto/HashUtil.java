/*
 * Hashes any text, null included, to 32 lower-case hex digits: it takes the MD5 digest of the
 * UTF-8 bytes and writes each byte as two digits.
 */
package lib.core.base.util.crypto;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The hash of request signatures: the lower-case MD5 hex of the text's UTF-8 bytes.
 */
public final class HashUtil {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private HashUtil() {
    }

    public static String hash(String text) {
        try {
            // String.valueOf turns null into the text "null", so a null input is hashed as that
            // word instead of throwing.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(Charset.forName("UTF-8")));
            char[] hex = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // For byte 0xA7 (signed -89), -89 >> 4 is -6, and & 0xf gives 10, so 'a'. The low
                // nibble gives '7'.
                hex[i * 2] = HEX[(digest[i] >> 4) & 0xf];
                hex[i * 2 + 1] = HEX[digest[i] & 0xf];
            }
            return new String(hex);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
