/*
 * Shows a short toast through the application context, so callers need no context of their own.
 */
package step.utils;

import android.widget.Toast;

import step.AppContext;

public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
