package com.caldenex.askxywy.domain.askquestion.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final UpdateQuestionActivityV1 activity;

    KeyboardVisibilityListener(UpdateQuestionActivityV1 activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        final int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();

        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        int keypadHeight = screenHeight - r.bottom;

        // A gap over a third of the root height counts as an open keyboard. E.g. root 1920 and
        // bottom 1100 give 820 > 640, so it is open. Smaller gaps count as closed.
        if (keypadHeight > screenHeight / 3) {
            // keyboard is opened
            activity.contentLayout.setVisibility(View.GONE);
        } else {
            // keyboard is closed
            activity.contentLayout.setVisibility(View.VISIBLE);
        }
    }
}
