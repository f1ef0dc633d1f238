/*
 * Drives a RingDrawable's ring on each frame. While the drawable is finishing, the frame is handed
 * to applyFinishTransformation. Otherwise the arc's start and end trims grow from their stored
 * values under separate interpolators, and both the ring and the whole drawable are rotated.
 */
package com.caldenex.uilibrary.progressbar;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class RingAnimation extends Animation {
    final RingDrawable drawable;
    final RingDrawable.Ring ring;


    RingAnimation(RingDrawable drawable, RingDrawable.Ring ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (drawable.finishing) {
            drawable.applyFinishTransformation(interpolatedTime, ring);
        } else {
            // 将旋转宽度转化成角度，以便使用正确的插值器来显示旋转环
            float minProgressArc = (float) Math.toRadians(
                    ring.getStrokeWidth() / (2 * Math.PI * ring.getRadius()));

            // 根据时间插值计算当前动画(start and end)位置
            final float startingStartTrim = ring.getStartingTrim();
            final float startingEndTrim = ring.getStartingEnd();
            final float startingRotation = ring.getStartingRotation();

            // The start grows by 0.8 minus minProgressArc while the end grows by 0.8, so when a
            // cycle begins with end equal to start, the end leads by exactly minProgressArc at
            // time 1.
            final float startTrim = startingStartTrim
                    + (0.8f - minProgressArc) * RingDrawable.START_INTERPOLATOR.getInterpolation(interpolatedTime);

            final float endTrim = startingEndTrim + 0.8f * RingDrawable.END_INTERPOLATOR.getInterpolation(interpolatedTime);

            float tempStart = startTrim;
            float tempEnd = endTrim;

            // If the arc would span a full turn or more, the start moves half a turn past the end;
            // for example, start 0.1 and end 1.2 differ by 1.1, so start becomes 1.7.
            if (Math.abs(tempEnd - tempStart) >= 1) {
                tempStart = tempEnd + 0.5f;
            }

            ring.setStartTrim(tempStart);
            ring.setEndTrim(tempEnd);

            // Over one cycle the ring turns a further quarter turn beyond its stored rotation.
            float rotation = startingRotation + (0.25f * interpolatedTime);
            ring.setRotation(rotation);

            // Each cycle turns the drawable 720/5 = 144 degrees, plus 144 for each step counted in
            // rotationOffset; with offset 2 at time 0.5, that is 72 + 288 = 360.
            float groupRotation = ((720f / 5f) * interpolatedTime)
                    + (720f * (drawable.rotationOffset / 5f));
            drawable.setRotation(groupRotation);
        }
    }
}
