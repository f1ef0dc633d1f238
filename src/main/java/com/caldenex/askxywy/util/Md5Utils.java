/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or an empty string when no
 * MD5 MessageDigest is available.
 */
package com.caldenex.askxywy.util;

import java.security.MessageDigest;

public final class Md5Utils {

    public static String md5(String string) {
        MessageDigest messageDigest = null;
        try {
            // Create MD5 Hash
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }

        char[] charArray = string.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        for (int i = 0; i < charArray.length; i++) {
            // Each char keeps only its low 8 bits; for example, 'A' (0x41) becomes byte 0x41.
            byteArray[i] = (byte) charArray[i];
        }

        byte[] md5 = messageDigest.digest(byteArray);

        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < md5.length; i++) {
            int temp = md5[i] & 0xFF;
            // Pads values below 0x10 with a leading zero so every byte gives exactly two
            // characters; for example, 0x0a becomes "0a" rather than "a".
            if (temp <= 0xF) {
                buffer.append("0");
            }

            buffer.append(Integer.toHexString(temp));
        }

        return buffer.toString();
    }

}
