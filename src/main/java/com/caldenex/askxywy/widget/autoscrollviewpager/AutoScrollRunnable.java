package com.caldenex.askxywy.widget.autoscrollviewpager;

/**
 * One timed page turn of the auto-scrolling pager.
 */
class AutoScrollRunnable implements Runnable {
    final AutoScrollViewPager pager;

    AutoScrollRunnable(AutoScrollViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.scrollOnce();
    }
}
