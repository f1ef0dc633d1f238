/*
 * Static helpers for showing a message or opening the login and change-password screens. Each one
 * checks its arguments first and silently does nothing when the context is null.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.session.MessageNotifier;

import com.caldenex.oauth.activities.ChangePasswordActivity;
import com.caldenex.oauth.activities.LoginActivity;

public final class LoginNavigator {

    public static void showToast(Context context, String message) {
        // Messages that are null or empty are also skipped, so no blank notice is shown.
        if (context != null && !TextUtils.isEmpty(message)) {
            MessageNotifier.showMessage(context, message);
        }
    }

    /**
     * Passes the account to the login screen, for example to pre-fill it.
     */
    public static void openLoginWithAccount(Activity context, String account) {
        if (context != null) {
            LoginActivity.startActivity(context, account);
        }
    }

    public static void openLogin(Activity context) {
        if (context != null) {
            LoginActivity.startLoginClearTask(context);
        }
    }

    public static void openChangePassword(Activity context, String account) {
        if (context != null) {
            ChangePasswordActivity.startActivity(context, account);
        }
    }
}
