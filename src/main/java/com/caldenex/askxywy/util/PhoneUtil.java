package com.caldenex.askxywy.util;

import app.oauth.core.common.PhoneValidator;

/**
 * Phone number check of the patient forms; the account part's PhoneValidator decides.
 */
public final class PhoneUtil {

    private PhoneUtil() {
    }

    public static boolean isValidPhone(String phone) {
        return PhoneValidator.isValidPhone(phone);
    }
}
