/*
 * A vertical LinearLayout whose scroll offset is animated by a Scroller with an overshoot
 * interpolator, so it passes the target slightly and settles back. startScrollTo takes offsets
 * from the last target, and scrollToPosition turns an absolute target into such an offset.
 */
package com.caldenex.askxywy.views;

import android.content.Context;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class OvershootScrollLayout extends LinearLayout {
    private Scroller scroller;

    public OvershootScrollLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(getContext(), new OvershootInterpolator(.75f));
    }

    public void startScrollTo(int x, int y) {
        scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), x, y);
        invalidate();
    }

    /**
     * Example: with a last target y of 100, scrollToPosition(0, 300) starts a 200 px move.
     */
    public void scrollToPosition(int x, int y) {
        startScrollTo(x - scroller.getFinalX(), y - scroller.getFinalY());
    }

    @Override
    public void computeScroll() {
        // Each frame copies the scroller's position and asks for another frame until the animation
        // ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    public final int getScrollerCurrY() {
        return scroller.getCurrY();
    }

    public final void resetScroll() {
        scrollToPosition(0, 0);
    }
}
