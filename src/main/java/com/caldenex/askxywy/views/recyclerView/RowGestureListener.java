/*
 * Asks the owning RecyclerItemClickListener for the row under the touch point and, when both a row
 * and a callback exist, reports that row with the position the listener gives for it.
 */
package com.caldenex.askxywy.views.recyclerView;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns single taps and long presses seen by RecyclerItemClickListener into row callbacks.
 */
class RowGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerItemClickListener listener;

    RowGestureListener(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        View row = listener.rowAt(e);
        if (row != null && listener.callback != null) {
            listener.callback.onItemClick(row, listener.positionOf(row));
            return true;
        }
        // With no row under the finger or no callback set, the tap is left unconsumed.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View row = listener.rowAt(e);
        if (row != null && listener.callback != null) {
            listener.callback.onItemLongClick(row, listener.positionOf(row));
        }
    }
}
