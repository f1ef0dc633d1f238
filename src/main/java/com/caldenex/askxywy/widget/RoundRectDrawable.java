/*
 * Paints a rounded rectangle sized to a host view's measured width and height: a fill in one
 * color, plus an outline in a second color when the stroke width is nonzero. Colors are kept as
 * strings and parsed on each draw, so a malformed color string throws at draw time rather than in
 * its setter. halfStroke must stay in step with strokeWidth, and setStrokeWidth updates both
 * together.
 */
package com.caldenex.askxywy.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class RoundRectDrawable extends Drawable {
    private View view;
    private Paint fillPaint = new Paint();
    private String fillColor = "#ffffff";
    private Paint strokePaint = new Paint();
    private String strokeColor = "#000000";
    private Float cornerRadius = 0F;

    private Path path = new Path();
    private float strokeWidth = 0.0F;
    /**
     * Computed once from the default width of 0, so it stays 0 until setStrokeWidth recomputes it.
     */
    private float halfStroke = strokeWidth / 2;


    public RoundRectDrawable(View view) {
        this.view = view;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    @Override
    public void draw(Canvas canvas) {
        // Without a host view there is no size to draw against, so nothing is painted.
        if (this.view == null) {
            return;
        }
        // The size comes from the view's measured dimensions, not from getBounds().
        int widthInset = this.view.getMeasuredWidth();
        int heightInset = this.view.getMeasuredHeight();
        // 绘制边界
        RectF rect = new RectF();
        // The stroke is centred on the rectangle's edge, so insetting by half its width keeps the
        // outline inside the view; for example, width 4 on a 100x50 view gives a rect from 2,2 to
        // 98,48.
        rect.left = halfStroke;
        rect.top = halfStroke;
        rect.bottom = heightInset - halfStroke;
        rect.right = widthInset - halfStroke;
        // 绘制填充内容
        fillPaint.setColor(Color.parseColor(fillColor));
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
        if (strokeWidth != 0) {
            //绘制边框
            strokePaint.setColor(Color.parseColor(strokeColor));
            strokePaint.setStyle(Paint.Style.STROKE);//设置画笔为空心
            strokePaint.setStrokeWidth(strokeWidth);//设置线宽
            strokePaint.setAntiAlias(true);//设置抗锯齿效果

            RectF ringRectF;
            ringRectF = new RectF();
            ringRectF.left = halfStroke;
            ringRectF.top = halfStroke;
            ringRectF.bottom = heightInset - halfStroke;
            ringRectF.right = widthInset - halfStroke;

            canvas.drawRoundRect(ringRectF, cornerRadius, cornerRadius, strokePaint);

            canvas.drawPath(path, strokePaint);
            path.close();
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.halfStroke = this.strokeWidth / 2;
    }

    @Override
    public int getOpacity() {
        // -3 is the value of PixelFormat.TRANSLUCENT, which tells the framework the drawable may
        // have transparent pixels.
        return -3;
    }
}
