/*
 * Draws a square badge: a filled band or triangle chosen by an integer mode, with a text label
 * rotated 45 degrees over it. Styled attributes set the size, colours, text and mode once at
 * construction, and the two Paint objects built then are reused on every draw. onDraw fills the
 * shape through drawSlant, then calls drawText, which gets a position, a pivot and an angle from
 * computeTextLayout for the same mode. setText and setTextResource change the label and schedule a
 * redraw. Drawing throws unless the view's width equals its height.
 */
package com.caldenex.askxywy.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.caldenex.askxywy.R;

public class SlantedTextView extends View {

    private Paint paint;
    private TextPaint textPaint;

    /**
     * Band thickness in pixels, measured along the edges; drawText also shrinks the text box by
     * half of it, and computeTextLayout shifts that box by half of it.
     */
    private float slantSize = 40;
    private float textSize = 16;
    private int backgroundColor = Color.TRANSPARENT;
    private int textColor = Color.WHITE;
    private String text = "";
    /**
     * Selects both the shape and the text placement. Only 0 to 7 are handled: any other value
     * draws an empty path, and the text is drawn unrotated at the all-zero location.
     */
    private int mode = 0;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SlantedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SlantedTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // Values are read by position in R.styleable.SlantedTextView, so 0 to 5 follow that
        // declaration's order; each missing attribute keeps the field's initial value.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SlantedTextView);
        textSize = a.getDimension(5, textSize);
        textColor = a.getColor(4, textColor);
        slantSize = a.getDimension(1, slantSize);
        backgroundColor = a.getColor(0, backgroundColor);
        // text and mode are replaced only when their attribute is present, so an absent one keeps
        // "" or 0.
        if (a.hasValue(3)) {
            text = a.getString(3);
        }
        if (a.hasValue(2)) {
            mode = a.getInt(2, 0);
        }
        a.recycle();

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        // ADD sums the text colour with the band pixels under it, while the band itself uses plain
        // SRC_OVER.
        textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        textPaint.setColor(textColor);
    }

    private void drawSlant(Canvas canvas) {
        Path path = new Path();
        int width = getWidth();
        int height = getHeight();

        // The path coordinates and the 45-degree pivots assume a square, so a non-square size
        // fails on every draw instead of being scaled.
        if (width != height) {
            throw new IllegalStateException("SlantedTextView's width must equal to height");
        }

        // Modes 0 to 3 draw a band slantSize thick along a diagonal; modes 4 to 7 fill the
        // triangle on one side of a diagonal.
        switch (mode) {
            case 0:
                path = pathTopLeftCut(path, width, height);
                break;

            case 1:
                path = pathBottomRightCut(path, width, height);
                break;

            case 2:
                path = pathBottomLeftCut(path, width, height);
                break;

            case 3:
                path = pathTopRightCut(path, width, height);
                break;

            case 4:
                path = pathDiagonal(path, width, height);
                break;

            case 5:
                path = pathRightStrip(path, width, height);
                break;

            case 6:
                path = pathBottomStrip(path, width, height);
                break;

            case 7:
                path = pathBottomRightHalf(path, width, height);
                break;
        }
        // close() joins the last point back to the first; for helpers that never call moveTo, the
        // first point is the origin (0,0).
        path.close();
        canvas.drawPath(path, paint);
        canvas.save();
    }

    /**
     * Band along the top-right to bottom-left diagonal on its top-left side: (w,0), (0,h),
     * (0,h-s), (w-s,0).
     */
    private Path pathTopLeftCut(Path path, int width, int height) {
        path.moveTo(width, 0);
        path.lineTo(0, height);
        path.lineTo(0, height - slantSize);
        path.lineTo(width - slantSize, 0);
        return path;
    }

    /**
     * Starts at the default origin, giving a band above the top-left to bottom-right diagonal:
     * (0,0), (w,h), (w,h-s), (s,0).
     */
    private Path pathBottomRightCut(Path path, int width, int height) {
        path.lineTo(width, height);
        path.lineTo(width, height - slantSize);
        path.lineTo(slantSize, 0);
        return path;
    }

    /**
     * Also starts at (0,0); the band lies below that diagonal: (0,0), (w,h), (w-s,h), (0,s).
     */
    private Path pathBottomLeftCut(Path path, int width, int height) {
        path.lineTo(width, height);
        path.lineTo(width - slantSize, height);
        path.lineTo(0, slantSize);
        return path;
    }

    /**
     * Band along the bottom-left to top-right diagonal on its lower-right side: (0,h), (s,h),
     * (w,s), (w,0).
     */
    private Path pathTopRightCut(Path path, int width, int height) {
        path.moveTo(0, height);
        path.lineTo(slantSize, height);
        path.lineTo(width, slantSize);
        path.lineTo(width, 0);
        return path;
    }

    /**
     * Triangle (0,0), (0,h), (w,0), which is the top-left half.
     */
    private Path pathDiagonal(Path path, int width, int height) {
        path.lineTo(0, height);
        path.lineTo(width, 0);
        return path;
    }

    /**
     * Triangle (0,0), (w,0), (w,h), which is the top-right half.
     */
    private Path pathRightStrip(Path path, int width, int height) {
        path.lineTo(width, 0);
        path.lineTo(width, height);
        return path;
    }

    /**
     * Triangle (0,0), (w,h), (0,h), which is the bottom-left half.
     */
    private Path pathBottomStrip(Path path, int width, int height) {
        path.lineTo(width, height);
        path.lineTo(0, height);
        return path;
    }

    /**
     * Triangle (0,h), (w,h), (w,0), which is the bottom-right half.
     */
    private Path pathBottomRightHalf(Path path, int width, int height) {
        path.moveTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, 0);
        return path;
    }

    public int getMode() {
        return mode;
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawSlant(canvas);
        drawText(canvas);
    }

    /**
     * 绘制文字。文字在旋转45度的矩形中居中绘制。
     */
    private void drawText(Canvas canvas) {
        // Shrinks the layout box by half the band width. For a 100-pixel view with slantSize 40,
        // each side becomes (int)(100 - 20) = 80.
        float[] location = computeTextLayout((int) (canvas.getWidth() - slantSize / 2), (int) (canvas.getHeight() - slantSize / 2));

        float x = location[0];
        float y = location[1];
        float centerX = location[2];
        float centerY = location[3];
        float degree = location[4];

        // The canvas turns about the pivot, so x and y are positions in the unrotated box.
        canvas.rotate(degree, centerX, centerY);
        canvas.drawText(text, x, y, textPaint);
    }

    /**
     * Returns {x, y, pivotX, pivotY, degrees}. Each case centres the measured text in a box of the
     * given size, offset by half the band width toward its band, and picks -45 or 45 degrees so
     * the text runs along the band.
     */
    private float[] computeTextLayout(int canvasWidth, int canvasHeight) {
        float[] location = new float[5];
        Rect exclusiveRect = new Rect(); //描述文字左上角的位置限制
        RectF bound = new RectF(exclusiveRect);
        int halfSlantSize = (int) (slantSize / 2);

        switch (mode) {
            case 0:
            case 4:
                exclusiveRect = new Rect(0, 0, canvasWidth, canvasHeight);
                bound = new RectF(exclusiveRect);
                // For a moment right and bottom hold the text width and height, and then left and
                // top become centring offsets. Example: an 80x80 box with text 30 wide and 20 high
                // gives left (80-30)/2 = 25 and top (80-20)/2 = 30.
                bound.right = textPaint.measureText(text, 0, text.length());
                bound.bottom = textPaint.descent() - textPaint.ascent();
                bound.left += (exclusiveRect.width() - bound.right) / 2.0f;
                bound.top += (exclusiveRect.height() - bound.bottom) / 2.0f;

                location[0] = bound.left;
                // drawText expects a baseline, so the top moves down by the negative ascent; with
                // an ascent of -15, 30 becomes 45.
                location[1] = bound.top - textPaint.ascent();
                // Integer division: an 81-pixel box puts the pivot at 40.
                location[2] = canvasWidth / 2;
                location[3] = canvasHeight / 2;
                location[4] = -45;
                break;

            case 1:
            case 5:
                // The box is moved right by half the band width.
                exclusiveRect = new Rect(halfSlantSize, 0, canvasWidth + halfSlantSize, canvasHeight);
                bound = new RectF(exclusiveRect);
                bound.right = textPaint.measureText(text, 0, text.length());
                bound.bottom = textPaint.descent() - textPaint.ascent();
                bound.left += (exclusiveRect.width() - bound.right) / 2.0f;
                bound.top += (exclusiveRect.height() - bound.bottom) / 2.0f;

                location[0] = bound.left;
                location[1] = bound.top - textPaint.ascent();
                location[2] = canvasWidth / 2 + halfSlantSize;
                location[3] = canvasHeight / 2;
                location[4] = 45;
                break;

            case 2:
            case 6:
                // The box is moved down by half the band width.
                exclusiveRect = new Rect(0, halfSlantSize, canvasWidth, canvasHeight + halfSlantSize);
                bound = new RectF(exclusiveRect);
                bound.right = textPaint.measureText(text, 0, text.length());
                bound.bottom = textPaint.descent() - textPaint.ascent();
                bound.left += (exclusiveRect.width() - bound.right) / 2.0f;
                bound.top += (exclusiveRect.height() - bound.bottom) / 2.0f;

                location[0] = bound.left;
                location[1] = bound.top - textPaint.ascent();
                location[2] = canvasWidth / 2;
                location[3] = canvasHeight / 2 + halfSlantSize;
                location[4] = 45;
                break;

            case 3:
            case 7:
                // The box is moved both right and down by half the band width.
                exclusiveRect = new Rect(halfSlantSize, halfSlantSize, canvasWidth + halfSlantSize, canvasHeight + halfSlantSize);
                bound = new RectF(exclusiveRect);
                bound.right = textPaint.measureText(text, 0, text.length());
                bound.bottom = textPaint.descent() - textPaint.ascent();
                bound.left += (exclusiveRect.width() - bound.right) / 2.0f;
                bound.top += (exclusiveRect.height() - bound.bottom) / 2.0f;

                location[0] = bound.left;
                location[1] = bound.top - textPaint.ascent();
                location[2] = canvasWidth / 2 + halfSlantSize;
                location[3] = canvasHeight / 2 + halfSlantSize;
                location[4] = -45;
                break;
        }

        return location;
    }

    /**
     * 设置文本内容
     */
    public SlantedTextView setText(String text) {
        this.text = text;
        // postInvalidate queues the redraw, so this may be called off the UI thread.
        postInvalidate();
        return this;
    }

    /**
     * 设置文本内容
     */
    public SlantedTextView setTextResource(int resId) {
        String text = getResources().getString(resId);
        // An empty resource string leaves the current text unchanged.
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }
        return this;
    }

}
