/*
 * A ScrollView that forwards each scroll position change to one optional listener, so callers can
 * react to scrolling without subclassing it.
 */
package com.caldenex.askxywy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyCustomScrollView extends ScrollView {

    /**
     * Public and also set through setCallbacks; only one listener is held, so a later assignment
     * replaces the earlier one.
     */
    public OnScrollChangedListener listener;

    public MyCustomScrollView(Context context) {
        super(context);
    }

    public MyCustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the listener is called after the view's own scroll
        // handling.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // The arguments are the new and old horizontal and vertical scroll offsets, in pixels.
            listener.onScrolled(l, t, oldl, oldt);
        }
    }

    public void setCallbacks(OnScrollChangedListener callbacks) {
        listener = callbacks;
    }

    public interface OnScrollChangedListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }
}
