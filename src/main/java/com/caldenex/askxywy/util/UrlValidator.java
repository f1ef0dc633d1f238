/*
 * Tells whether a whole string is a letters-only scheme followed by :// and then no whitespace.
 */
package com.caldenex.askxywy.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class UrlValidator {
    /*
     * 校验url
     */
    public static boolean isHttpUrl(String url) throws PatternSyntaxException {
        String regTemp = "[a-zA-Z]+://[^\\s]*";
        Pattern pattern = Pattern.compile(regTemp);
        Matcher matcher = pattern.matcher(url);
        return matcher.matches();
    }
}
