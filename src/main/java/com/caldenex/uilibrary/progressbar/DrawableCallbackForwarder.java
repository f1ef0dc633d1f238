/*
 * Relays invalidate and schedule requests from a child Drawable to the RingDrawable it was built
 * with, so the child's redraws and timed runnables go through that drawable instead.
 */
package com.caldenex.uilibrary.progressbar;

import android.graphics.drawable.Drawable;

/**
 * 将子 Drawable 的回调转发给 RingDrawable
 */
class DrawableCallbackForwarder implements Drawable.Callback {
    final RingDrawable drawable;

    DrawableCallbackForwarder( RingDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        drawable.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        drawable.scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        drawable.unscheduleSelf(what);
    }
}
