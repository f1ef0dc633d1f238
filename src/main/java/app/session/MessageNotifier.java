/*
 * Static helpers that either show user-facing text through MessageHelper.show or send a broadcast
 * Intent that carries an integer code as an extra. They keep no state, and each call needs a live
 * Context.
 */
package app.session;

import android.content.Context;
import android.content.Intent;

import lib.common.router.MessageHelper;

public class MessageNotifier {

    public static void broadcastCode(Context context, int code) {
        Intent intent = new Intent("");
        intent.putExtra("", code);
        context.sendBroadcast(intent);
    }

    public static void showPromptOne(Context context) {
        MessageHelper.show(context, "");
    }

    public static void showPromptTwo(Context context) {
        MessageHelper.show(context, "");
    }

    public static void showPromptThree(Context context) {
        MessageHelper.show(context, "");
    }

    public static void showMessage(Context context, String message) {
        // If message is null, Java string concatenation appends it as the text null rather than
        // throwing.
        MessageHelper.show(context, "" + message);
    }

    public static void showDefaultMessage(Context context) {
        MessageHelper.show(context, "");
    }
}
