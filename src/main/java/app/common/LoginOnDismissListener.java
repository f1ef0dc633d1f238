package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * When the single-button dialog closes, it may be shown again, and the user is taken to the login
 * screen.
 */
final class LoginOnDismissListener implements DialogInterface.OnDismissListener {

    final Context context;

    LoginOnDismissListener(final Context context) {
        this.context = context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DialogHelper.singleDialogShowing = false;
        if (context instanceof Activity) {
            LoginNavigator.openLogin((Activity) context);
        }
    }
}
