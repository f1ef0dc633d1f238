/*
 * Contract for account events: each method gets a Context, and every method except onAccountOpened
 * also gets a string. AccountCallbackDispatcher forwards events to one registered implementation.
 */
package app.session.callback;

import android.content.Context;

/**
 * 后台回调内容
 */
public interface AccountCallback {

    void onAccountOpened(Context context);

    void onAccountEvent(Context context, String eventId);

    void onAccountMessage(String data, Context context);

    void onAccountError(Context context, String errorId);

    void onAccountWarning(Context context, String data);

}
