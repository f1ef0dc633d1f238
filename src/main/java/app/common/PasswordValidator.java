package app.common;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * An account password: 6 to 16 letters, digits or ASCII punctuation, no spaces.
 */
public final class PasswordValidator {

    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7E]{6,16}$");

    private PasswordValidator() {
    }

    public static boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }
}
