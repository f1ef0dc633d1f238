package app.oauth.core.common;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks mainland mobile numbers: 11 digits starting with 1 and a second digit of 3 to 9.
 */
public final class PhoneValidator {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneValidator() {
    }

    public static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone).matches();
    }
}
