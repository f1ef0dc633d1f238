/*
 * Resets ring state between cycles of the ring animation. rotationOffset starts at 0, and each
 * repeat stores the ring's values and collapses the arc. Then it either leaves finishing mode,
 * setting a 1333 ms duration and hiding the arrow, or advances rotationOffset.
 */
package com.caldenex.uilibrary.progressbar;

import android.view.animation.Animation;

class RingAnimationListener implements Animation.AnimationListener {
    final RingDrawable drawable;
    final RingDrawable.Ring ring;


    RingAnimationListener(RingDrawable owner, RingDrawable.Ring ring) {
        this.drawable = owner;
        this.ring = ring;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        drawable.rotationOffset = 0;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        ring.storeOriginals();
        ring.goToStart();
        // With the end equal to the start, the next cycle grows the arc from zero length.
        ring.setEndTrim(ring.getStartTrim());

        if (drawable.finishing) {
            drawable.finishing = false;
            animation.setDuration(1333L);
            ring.setShowArrow(false);
        } else {
            // Taking the value modulo 5 keeps the offset cycling through 0 to 4, so after 4 it
            // wraps to 0.
            drawable.rotationOffset = (drawable.rotationOffset + 1) % 5f;
        }
    }
}
