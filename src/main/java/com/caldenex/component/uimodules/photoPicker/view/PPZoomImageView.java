/*
 * Draws its picture through a matrix built from two parts. baseMatrix fits the drawable inside the
 * view and centres it. zoomMatrix collects pinches, drags and double-tap resets in view
 * coordinates. applyMatrix composes the two and installs the result. scale tracks the total zoom
 * so pinches can be clamped and so the view knows when to hold the touch from its parent.
 * baseMatrix is rebuilt when the view's size or the drawable changes, and a new drawable also
 * drops any zoom.
 */
package com.caldenex.component.uimodules.photoPicker.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A picture that fits the view and can be zoomed with two fingers (1x to 4x), moved while zoomed,
 * and set back to fit with a double tap.
 */
public class PPZoomImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * The product of all applied pinch factors, kept between 1 and MAX_SCALE.
     */
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PPZoomImageView(Context context) {
        super(context);
        init(context);
    }

    public PPZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The factor is clamped so the total lands exactly on a limit. For example, at
                // scale 3.5 a factor of 1.5 gives target 4, and the factor becomes 4/3.5 ≈ 1.143.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                // Scaling about the focus point keeps the spot between the fingers in place.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x a drag is not consumed, leaving horizontal swipes to the pager.
                if (scale > 1f) {
                    // The distances are the previous position minus the current one, so they are
                    // negated for the picture to follow the finger.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                scale = 1f;
                zoomMatrix.reset();
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        scale = 1f;
        // ImageView's constructor can call this before the field initialisers have run, when
        // zoomMatrix is still null; the base matrix is then built later by onSizeChanged.
        if (zoomMatrix != null) {
            zoomMatrix.reset();
            updateBaseMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so pinch, drag and double tap are all tracked.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed, the picture keeps the touch from the pager around it.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
        // Always true, so the view keeps receiving the rest of each gesture.
        return true;
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // A view without a size yet, or a drawable without an intrinsic size, leaves the base as
        // identity.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // For example, a 1080×1920 view and a 2000×1000 picture give min(0.54, 1.92) = 0.54,
            // then a translation of x 0 and y (1920 − 540) / 2 = 690.
            float fit = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                    (float) getHeight() / drawable.getIntrinsicHeight());
            baseMatrix.postScale(fit, fit);
            baseMatrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * fit) / 2f,
                    (getHeight() - drawable.getIntrinsicHeight() * fit) / 2f);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies the base first and the zoom after it, so pinch focus points and drag
        // distances act in view pixels.
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
