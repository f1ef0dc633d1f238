/*
 * Draws a grey full ring and, over it, a coloured arc that starts at twelve o'clock and sweeps
 * progress/max of 360 degrees, with the progress number centred inside. setMax and setProgress
 * clamp their value under the view's lock and ask for a redraw through postInvalidate. onDraw
 * reads both values under that same lock, so each frame draws a progress and max that were set
 * together.
 */
package com.caldenex.askxywy.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max, with the progress
 * number in its middle (the seconds left of a count-down).
 */
public class RoundProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private int max = 100;
    private int progress;

    public RoundProgressView(Context context) {
        super(context);
        init();
    }

    public RoundProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        // Stroke widths and text size are in dp, scaled by screen density: with a density of 2,
        // this stroke is 8 px.
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setColor(Color.parseColor("#dddddd"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setColor(Color.parseColor("#00c8aa"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
    }

    /** Sets the full ring's value; a max below 1 is taken as 1. */
    public synchronized void setMax(int max) {
        // Keeping max at least 1 means the sweep division in onDraw never divides by zero.
        this.max = Math.max(1, max);
        postInvalidate();
    }

    /** Sets the filled part, kept between 0 and max. Safe to call off the main thread. */
    public synchronized void setProgress(int progress) {
        // Clamped against max as it is at the time of the call: with max 100, a progress of 150 is
        // stored as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is drawn centred on the oval's edge, so an inset of half its width keeps the
        // whole ring inside the view.
        float inset = ringPaint.getStrokeWidth() / 2;
        // The ring fits the largest square centred in the view: width 200, height 120 and stroke 8
        // give size 120 and bounds from (44, 4) to (156, 116).
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        ringBounds.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawOval(ringBounds, ringPaint);
        int current;
        int full;
        // Both fields are copied in one locked step, so a setter on another thread cannot change
        // one of them between the reads.
        synchronized (this) {
            current = progress;
            full = max;
        }
        // An angle of -90 is the top of the oval; current 30 of full 120 sweeps 90 degrees
        // clockwise, a quarter of the ring.
        canvas.drawArc(ringBounds, -90, 360f * current / full, false, progressPaint);
        // Ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down to centre the glyphs vertically.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(current), getWidth() / 2f, baseline, textPaint);
    }
}
