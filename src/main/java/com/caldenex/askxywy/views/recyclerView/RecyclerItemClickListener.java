package com.caldenex.askxywy.views.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for a RecyclerView that reports taps and long presses on its rows, with the
 * row's view and adapter position. Touches between rows are ignored.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    /** Told of a tap or a long press on a row. */
    public interface OnItemClickCallback {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    final RecyclerView recyclerView;
    final OnItemClickCallback callback;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, OnItemClickCallback callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
        this.gestureDetector = new GestureDetector(context, new RowGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        // Never takes the touch over: rows and scrolling keep working, the detector only watches.
        gestureDetector.onTouchEvent(event);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** The row under a touch point, or null between rows. */
    View rowAt(MotionEvent event) {
        return recyclerView.findChildViewUnder(event.getX(), event.getY());
    }

    int positionOf(View row) {
        return recyclerView.getChildAdapterPosition(row);
    }
}
