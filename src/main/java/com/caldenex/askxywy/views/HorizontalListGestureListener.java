/*
 * Adapts GestureDetector callbacks to HorizontalListView's package-private handlers. Only the
 * horizontal part of each drag or fling is passed on, and taps and long presses both go to onTap
 * with a flag telling them apart.
 */
package com.caldenex.askxywy.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the horizontal list's touches into scrolls, flings and row taps.
 */
class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView listView;

    HorizontalListGestureListener(HorizontalListView view) {
        this.listView = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // The list's onDown always returns true, which the detector needs before it will report
        // scrolls and flings for the gesture.
        return listView.onDown();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listView.onFling(velocityX);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return listView.onScroll(distanceX);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Reported only after the detector has ruled out a double tap.
        return listView.onTap(e, false);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // onLongPress returns nothing, so onTap's result is dropped here.
        listView.onTap(e, true);
    }
}
