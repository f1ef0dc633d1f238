/*
 * Static relay that forwards each account event to the single AccountCallback set through
 * setCallback. Events are dropped silently while none is set. Registering a callback replaces any
 * earlier one, and passing null unregisters it.
 */
package app.session.callback;

import android.content.Context;

public final class AccountCallbackDispatcher {

    /**
     * Held statically, so the registered object and anything it references live until it is
     * replaced.
     */
    private static AccountCallback callback;

    public static void setCallback(AccountCallback newCallback) {
        callback = newCallback;
    }

    public static void dispatchAccountError(Context context, String message) {
        if (callback != null) {
            callback.onAccountError(context, message);
        }
    }

    public static void dispatchAccountWarning(Context context, String message) {
        if (callback != null) {
            callback.onAccountWarning(context, message);
        }
    }

    public static void dispatchAccountEvent(Context context, String message) {
        if (callback != null) {
            callback.onAccountEvent(context, message);
        }
    }

    public static void dispatchAccountMessage(String message, Context context) {
        if (callback != null) {
            callback.onAccountMessage(message, context);
        }
    }

    public static void dispatchAccountOpened(Context context) {
        if (callback != null) {
            callback.onAccountOpened(context);
        }
    }
}
