package com.caldenex.askxywy.util;

/**
 * Character check of the home screen; TextUtil decides.
 */
public final class CharacterUtil {

    private CharacterUtil() {
    }

    public static boolean isChinese(String text) {
        return TextUtil.isChinese(text);
    }
}
