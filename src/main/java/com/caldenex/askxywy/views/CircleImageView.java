/*
 * Clips an ImageView's drawing to a circle centred in the view. It reuses one Path, rebuilt on
 * each draw from the current size, and restores the canvas afterwards so only the image is
 * clipped.
 */
package com.caldenex.askxywy.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its picture cut to the largest circle that fits its bounds, as used for
 * avatars.
 */
public class CircleImageView extends ImageView {

    /**
     * Reused on each draw and reset before use, so no new path is allocated per frame.
     */
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the shorter side. A 200x100 view gets a circle of radius 50 centred at (100, 50),
        // touching the top and bottom edges.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // Saving before the clip and restoring to that count afterwards keeps the circle from
        // clipping anything drawn later on this canvas.
        int saved = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
