/*
 * Compares a touch event with the on-screen bounds of the focused text field and hides the soft
 * keyboard when the touch falls outside them.
 */
package lib.ui.kit.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard when a finger lifts outside the text field that has the focus.
 */
public class TouchHelper {

    public static void handleTouchUp(Activity activity, MotionEvent event) {
        View focus = activity.getCurrentFocus();
        // The instanceof check also rejects a null focus.
        if (!(focus instanceof EditText)) {
            return;
        }
        // The raw touch point is compared with the field's global visible rectangle. A field
        // partly scrolled off counts only its visible part.
        Rect bounds = new Rect();
        focus.getGlobalVisibleRect(bounds);
        if (!bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}
