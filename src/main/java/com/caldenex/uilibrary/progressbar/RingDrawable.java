/*
 * Keeps a Ring that holds the arc's trims, rotation, colour and paints, and draws it inside the
 * drawable's bounds after turning the canvas by the drawable's own rotation in degrees. start()
 * snapshots the ring's current state. If an arc is showing, it then plays a half-length
 * winding-down cycle; otherwise it clears the ring and plays full cycles. Either way the animation
 * repeats without end on the parent view. stop() removes that animation and returns the ring,
 * rotation and arrow to rest. Ring setters ask for a redraw through the callback the ring was
 * built with.
 */
package com.caldenex.uilibrary.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.caldenex.uilibrary.R;

/**
 * Indeterminate ring progress: an arc that grows, shrinks and turns around a circle. The drawable
 * runs its animation on the view that shows it. Trims and rotations are fractions of a turn.
 */
public class RingDrawable extends Drawable implements Animatable {

    /**
     * Moves during the first half of a cycle.
     */
    static final Interpolator START_INTERPOLATOR = new FirstHalfInterpolator();
    /**
     * Moves during the second half of a cycle.
     */
    static final Interpolator END_INTERPOLATOR = new SecondHalfInterpolator();

    /**
     * Length of one cycle in milliseconds; start() halves it for the winding-down pass.
     */
    private static final long ANIMATION_DURATION = 1333L;
    /**
     * The sizes below are in dp and are multiplied by the screen density in the constructor.
     */
    private static final float CIRCLE_DIAMETER_DP = 40f;
    private static final float CENTER_RADIUS_DP = 8.75f;
    private static final float STROKE_WIDTH_DP = 2.5f;
    private static final float ARROW_WIDTH_DP = 10f;
    private static final float ARROW_HEIGHT_DP = 5f;

    private final Ring ring;
    private final View parent;
    private final Animation animation;
    /**
     * Intrinsic width and height in pixels, e.g. 40 dp at density 2 gives 80.
     */
    private final int size;
    /**
     * Canvas rotation in degrees that draw() applies on top of the ring's own rotation.
     */
    private float rotation;

    /**
     * Counts the cycles, 0 to 4, so that five cycles turn the ring twice.
     */
    float rotationOffset;
    /**
     * True while the arc that was showing winds down before the normal cycles.
     */
    boolean finishing;

    public RingDrawable(Context context, View parent) {
        this.parent = parent;
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates, e.g. 40 × 2.625 = 105.0 gives 105 and 40 × 1.33 = 53.2 gives 53.
        size = (int) (CIRCLE_DIAMETER_DP * density);
        ring = new Ring(new DrawableCallbackForwarder(this));
        ring.setColors(new int[]{context.getResources().getColor(R.color.app_base_color)});
        ring.setStrokeWidth(STROKE_WIDTH_DP * density);
        ring.setRadius(CENTER_RADIUS_DP * density);
        ring.setArrowDimensions(ARROW_WIDTH_DP * density, ARROW_HEIGHT_DP * density);
        animation = new RingAnimation(this, ring);
        // Repeats without end, so the ring keeps turning until stop() clears it from the parent.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new RingAnimationListener(this, ring));
    }

    /**
     * Shrinks the arc to its end and finishes the turn the ring is in.
     */
    void applyFinishTransformation(float interpolatedTime, Ring ring) {
        // Trace: starting rotation 0.5 gives floor(0.625) + 1 = 1, so the ring turns from 0.5 to
        // 1; starting rotation 0.9 gives floor(1.125) + 1 = 2.
        float targetRotation = (float) (Math.floor(ring.getStartingRotation() / 0.8f) + 1f);
        // The start trim moves linearly from its stored value to the stored end, so at
        // interpolatedTime 1 the arc has zero length; e.g. from 0.1 towards 0.6, time 0.5 gives
        // 0.35.
        float startTrim = ring.getStartingTrim()
                + (ring.getStartingEnd() - ring.getStartingTrim()) * interpolatedTime;
        ring.setStartTrim(startTrim);
        float rotation = ring.getStartingRotation()
                + ((targetRotation - ring.getStartingRotation()) * interpolatedTime);
        ring.setRotation(rotation);
    }

    /**
     * Turns the whole ring, in degrees.
     */
    void setRotation(float rotation) {
        this.rotation = rotation;
        invalidateSelf();
    }

    @Override
    public void start() {
        // Resets the animation so every start begins again from time 0.
        animation.reset();
        // The snapshot comes before the branch because the winding-down pass interpolates from
        // these stored values.
        ring.storeOriginals();
        // An arc already showing first winds down in half a cycle.
        if (ring.getEndTrim() != ring.getStartTrim()) {
            finishing = true;
            animation.setDuration(ANIMATION_DURATION / 2);
        } else {
            // With no arc showing there is nothing to wind down, so the colour, stored values,
            // trims and rotation all return to zero before full-length cycles.
            ring.goToStart();
            ring.resetOriginals();
            animation.setDuration(ANIMATION_DURATION);
        }
        parent.startAnimation(animation);
    }

    @Override
    public void stop() {
        parent.clearAnimation();
        // Clears the drawable's own canvas rotation as well as the ring's trims and rotation,
        // leaving no arc and no arrow.
        setRotation(0);
        ring.setShowArrow(false);
        ring.goToStart();
        ring.resetOriginals();
    }

    @Override
    public boolean isRunning() {
        // True from the first frame on; with an infinite repeat count the animation does not end
        // by itself.
        return animation.hasStarted() && !animation.hasEnded();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Saving and restoring keeps the rotation from affecting anything drawn on the canvas
        // afterwards.
        int saveCount = canvas.save();
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        ring.draw(canvas, bounds);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
        ring.setAlpha(alpha);
    }

    @Override
    public int getAlpha() {
        return ring.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ring.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because only the arc and arrow are painted and the rest of the
        // bounds stays see-through.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * The arc: where it starts and ends, how far it is turned, and where the current cycle began.
     */
    static class Ring {
        /**
         * Reused on every draw so no rectangle is allocated per frame.
         */
        private final RectF arcBounds = new RectF();
        private final Paint paint = new Paint();
        private final Paint arrowPaint = new Paint();
        private final Drawable.Callback callback;
        private Path arrow;

        /**
         * Trims and rotation are fractions of a turn; draw() multiplies their sums by 360,
         * counting from the right of the circle as Canvas.drawArc does.
         */
        private float startTrim = 0.0f;
        private float endTrim = 0.0f;
        private float rotation = 0.0f;
        private float strokeWidth = 5.0f;
        private float radius;
        /**
         * draw() reads colors[colorIndex], so colours must be set before the first draw.
         */
        private int[] colors;
        private int colorIndex;
        /**
         * Snapshot written by storeOriginals and read back by applyFinishTransformation.
         */
        private float startingTrim;
        private float startingEnd;
        private float startingRotation;
        private boolean showArrow;
        private float arrowWidth;
        private float arrowHeight;
        /**
         * 0 to 255, applied after the colour in draw().
         */
        private int alpha = 255;

        Ring(Drawable.Callback callback) {
            this.callback = callback;
            paint.setStrokeCap(Paint.Cap.SQUARE);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            arrowPaint.setStyle(Paint.Style.FILL);
            arrowPaint.setAntiAlias(true);
        }

        void draw(Canvas canvas, Rect bounds) {
            RectF arcBounds = this.arcBounds;
            arcBounds.set(bounds);
            // Example: 80 px bounds and radius 17.5 give an inset of 22.5, above half a 5 px
            // stroke, so the arc box is 35 px wide, twice the radius; the stroke-half floor keeps
            // the stroke inside the bounds when the radius is too large.
            float inset = Math.min(bounds.width(), bounds.height()) / 2f - radius;
            arcBounds.inset(Math.max(inset, strokeWidth / 2f), Math.max(inset, strokeWidth / 2f));
            // Example: startTrim 0.1, endTrim 0.35, rotation 0.25 give 126° and 216°, a 90° sweep.
            float startAngle = (startTrim + rotation) * 360;
            float endAngle = (endTrim + rotation) * 360;
            float sweepAngle = endAngle - startAngle;
            paint.setColor(colors[colorIndex]);
            // Must follow setColor, which also sets the paint's alpha from the colour.
            paint.setAlpha(alpha);
            canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
            if (showArrow) {
                drawArrow(canvas, startAngle + sweepAngle, bounds);
            }
        }

        /**
         * A triangle at the arc's end, pointing along it.
         */
        private void drawArrow(Canvas canvas, float angle, Rect bounds) {
            // One Path is kept and reset so no path is allocated per frame.
            if (arrow == null) {
                arrow = new Path();
            } else {
                arrow.reset();
            }
            // The base lies along x, centred on the origin, with the apex arrowHeight below. The
            // offset moves it onto the arc's centre line at angle 0, and the canvas rotation by
            // the end angle carries it to the arc's end.
            arrow.moveTo(-arrowWidth / 2, 0);
            arrow.lineTo(arrowWidth / 2, 0);
            arrow.lineTo(0, arrowHeight);
            arrow.close();
            arrow.offset(bounds.exactCenterX() + radius, bounds.exactCenterY());
            arrowPaint.setColor(colors[colorIndex]);
            arrowPaint.setAlpha(alpha);
            // Save and restore confine the rotation to the arrow.
            canvas.save();
            canvas.rotate(angle, bounds.exactCenterX(), bounds.exactCenterY());
            canvas.drawPath(arrow, arrowPaint);
            canvas.restore();
        }

        void setColors(int[] colors) {
            this.colors = colors;
            colorIndex = 0;
        }

        /**
         * Back to the first colour.
         */
        void goToStart() {
            colorIndex = 0;
        }

        void setColorFilter(ColorFilter filter) {
            paint.setColorFilter(filter);
            invalidateSelf();
        }

        void setAlpha(int alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }

        int getAlpha() {
            return alpha;
        }

        void setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            paint.setStrokeWidth(strokeWidth);
            invalidateSelf();
        }

        float getStrokeWidth() {
            return strokeWidth;
        }

        /**
         * The radius of the arc's centre line.
         */
        void setRadius(float radius) {
            this.radius = radius;
        }

        float getRadius() {
            return radius;
        }

        void setArrowDimensions(float width, float height) {
            arrowWidth = width;
            arrowHeight = height;
        }

        void setShowArrow(boolean show) {
            // Only an actual change asks for a redraw.
            if (showArrow != show) {
                showArrow = show;
                invalidateSelf();
            }
        }

        void setStartTrim(float startTrim) {
            this.startTrim = startTrim;
            invalidateSelf();
        }

        float getStartTrim() {
            return startTrim;
        }

        void setEndTrim(float endTrim) {
            this.endTrim = endTrim;
            invalidateSelf();
        }

        float getEndTrim() {
            return endTrim;
        }

        void setRotation(float rotation) {
            this.rotation = rotation;
            invalidateSelf();
        }

        float getStartingTrim() {
            return startingTrim;
        }

        float getStartingEnd() {
            return startingEnd;
        }

        float getStartingRotation() {
            return startingRotation;
        }

        /**
         * The current trims and rotation become where the next cycle starts from.
         */
        void storeOriginals() {
            startingTrim = startTrim;
            startingEnd = endTrim;
            startingRotation = rotation;
        }

        /**
         * Goes through the setters so the cleared arc is redrawn.
         */
        void resetOriginals() {
            startingTrim = 0;
            startingEnd = 0;
            startingRotation = 0;
            setStartTrim(0);
            setEndTrim(0);
            setRotation(0);
        }

        private void invalidateSelf() {
            // The trim, rotation, stroke, alpha, filter and arrow-visibility setters call this;
            // setRadius and setArrowDimensions do not.
            callback.invalidateDrawable(null);
        }
    }

    static class FirstHalfInterpolator extends AccelerateDecelerateInterpolator {
        @Override
        public float getInterpolation(float input) {
            // Doubles the input and caps it at 1, e.g. input 0.25 gives 0.5, which the curve maps
            // to 0.5; from input 0.5 on the result stays 1.
            return super.getInterpolation(Math.min(1, input * 2.0f));
        }
    }

    static class SecondHalfInterpolator extends AccelerateDecelerateInterpolator {
        @Override
        public float getInterpolation(float input) {
            // Gives 0 up to input 0.5, then doubles the remainder, e.g. input 0.75 gives 0.5 and
            // input 1 gives 1.
            return super.getInterpolation(Math.max(0, (input - 0.5f) * 2.0f));
        }
    }
}
