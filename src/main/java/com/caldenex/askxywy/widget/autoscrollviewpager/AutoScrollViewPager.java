package com.caldenex.askxywy.widget.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that turns to the next page every interval milliseconds once startAutoScroll is
 * called (a banner). Past the last page it goes back to the first. A touch pauses the turning
 * until the finger is lifted; it stops when the view leaves the window or with stopAutoScroll.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final int DEFAULT_INTERVAL = 1500;

    private long interval = DEFAULT_INTERVAL;
    private boolean autoScroll;
    private boolean pausedByTouch;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AutoScrollRunnable scrollRunnable = new AutoScrollRunnable(this);

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        autoScroll = true;
        scheduleNext();
    }

    private void scheduleNext() {
        handler.removeCallbacks(scrollRunnable);
        if (autoScroll && !pausedByTouch) {
            handler.postDelayed(scrollRunnable, interval);
        }
    }

    /** Turns one page on, or back to the first after the last, and schedules the next turn. */
    void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            int next = getCurrentItem() + 1;
            if (next >= count) {
                setCurrentItem(0, false);
            } else {
                setCurrentItem(next, true);
            }
        }
        scheduleNext();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && autoScroll) {
            pausedByTouch = true;
            handler.removeCallbacks(scrollRunnable);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
            pausedByTouch = false;
            scheduleNext();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }
}
