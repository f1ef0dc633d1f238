/*
 * Shows or hides the soft keyboard through InputMethodManager, either for a given field or for
 * whatever view has focus in an activity.
 */
package com.caldenex.askxywy.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.caldenex.askxywy.views.NoMenuEditText;

public final class KeyboardUtils {
    public static void hideKeyboard(NoMenuEditText editText, Context activity) {
        InputMethodManager imm = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the field's window token, so the field need not have focus; flag 0 hides the
        // keyboard however it was opened.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }

    public static void showKeyboard(NoMenuEditText editText, Context activity) {
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Does nothing for a null activity or when no view in it has focus, since the window token is
     * taken from the focused view.
     */
    public static void hideActivityKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (activity.getCurrentFocus() != null && im != null) {
                im.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }
}
