package com.caldenex.askxywy.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Text helpers of the screens: server text made readable, character and phone checks, masking.
 */
public class TextUtil {

    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");
    private static final Pattern CHINESE_OR_ENGLISH = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z]+$");
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern LINE_BREAK_TAG = Pattern.compile("(?i)<br\\s*/?>|</p>");
    private static final Pattern TAG = Pattern.compile("<[^>]+>");

    /**
     * Server text with HTML line breaks and tags: breaks become new lines, other tags go, the
     * common entities are decoded. null gives "".
     */
    public static String formatText(String text) {
        if (text == null) {
            return "";
        }
        String result = LINE_BREAK_TAG.matcher(text).replaceAll("\n");
        result = TAG.matcher(result).replaceAll("");
        result = result.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&");
        return result.trim();
    }

    public static String format(String text) {
        return formatText(text);
    }

    public static String formatContent(String text) {
        return formatText(text);
    }

    /**
     * formatText, with runs of blank lines and spaces pressed into one.
     */
    public static String cleanText(String text) {
        return formatText(text).replaceAll("[ \\t\\x0B\\f\\r]+", " ").replaceAll("\\n\\s*\\n+", "\n");
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text) || text.trim().length() == 0;
    }

    /**
     * Whether the text holds a Chinese character.
     */
    public static boolean isChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    public static boolean isChineseChar(String text) {
        return isChinese(text);
    }

    /**
     * Whether the text is made of Chinese and Latin letters only.
     */
    public static boolean isChineseOrEnglish(String text) {
        return text != null && CHINESE_OR_ENGLISH.matcher(text).matches();
    }

    /**
     * true unless the text is an 11-digit mobile number.
     */
    public static boolean isInvalidPhone(String phone) {
        return phone == null || !MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && UrlValidator.isHttpUrl(url);
    }

    /**
     * Keeps the first head and the last tail characters and stars the rest, for example
     * maskText(3, 3, "13812345678") gives "138*****678". Text no longer than head + tail stays.
     */
    public static String maskText(int head, int tail, String text) {
        if (text == null || text.length() <= head + tail) {
            return text == null ? "" : text;
        }
        StringBuilder builder = new StringBuilder(text.substring(0, head));
        for (int i = head; i < text.length() - tail; i++) {
            builder.append('*');
        }
        builder.append(text.substring(text.length() - tail));
        return builder.toString();
    }
}
