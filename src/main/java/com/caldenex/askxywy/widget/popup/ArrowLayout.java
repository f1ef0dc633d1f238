/*
 * Draws a white rounded bubble with a curved tail at its bottom edge behind its children, then
 * mirrors itself so the tail points toward an anchor. The bubble fills the height minus
 * ARROW_HEIGHT, and the tail sits in that lower band at arrowOffset. setArrow sets the direction
 * and offset, and onDraw turns them into scale flips.
 */
package com.caldenex.askxywy.widget.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 打造对话款
 */
public class ArrowLayout extends RelativeLayout {
    private static final int ARROW_OFFSET = 20;
    /**
     * Public so the popup window can reserve the same band below its content.
     */
    public static final int ARROW_HEIGHT = 50;
    //箭头水平方向: 3 左, 2 右
    private int horizontal = 3;
    //箭头垂直方向: 1 弹出框在上方, 4 在下方
    private int vertical = 4;
    /**
     * Distance in pixels from the left edge where the tail starts, before any flip.
     */
    private int arrowOffset = ARROW_OFFSET;
    private Path bubblePath = new Path();
    private Paint fillPaint;
    private Path arrowPath = new Path();

    public ArrowLayout(Context context) {
        this(context, null);
    }

    public ArrowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A ViewGroup skips onDraw by default; setting a background, even a transparent one, makes
        // the bubble get drawn.
        this.setBackgroundColor(Color.TRANSPARENT);
        this.fillPaint = new Paint();
        this.fillPaint.setColor(Color.WHITE);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setAntiAlias(true);
    }

    //计算箭头绘制
    private Path buildArrowPath() {
        arrowPath.reset();
        arrowPath.moveTo(arrowOffset, getMeasuredHeight() - ARROW_HEIGHT);
        // With height 300 and offset 20 the tail runs from (20,250) to (70,250), and the control
        // point at (20,300) pulls the curve down into the band.
        arrowPath.cubicTo(arrowOffset, getMeasuredHeight(), arrowOffset, getMeasuredHeight() - ARROW_HEIGHT, arrowOffset + ARROW_HEIGHT, getMeasuredHeight() - ARROW_HEIGHT);
        return arrowPath;
    }

    //设置箭头方向和偏移
    public void setArrow(int horizontal, int vertical, int offset) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.arrowOffset = offset;
        invalidate();
    }

    private void scaleChildren(float scaleX, float scaleY) {
        for (int i = 0; i < this.getChildCount(); i++) {
            this.getChildAt(i).setScaleX(scaleX);
            this.getChildAt(i).setScaleY(scaleY);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bubblePath.reset();
        bubblePath.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight() - ARROW_HEIGHT), 20, 20,
                Path.Direction.CW);

        bubblePath.addPath(buildArrowPath());
        //绘制背景
        canvas.drawPath(bubblePath, this.fillPaint);
        // A tail at bottom-left needs no flip. Vertical 4 flips Y so the tail points up, and
        // horizontal 2 flips X so it sits on the right. Children get the same scale, which undoes
        // the parent's flip so their content reads normally. Other values leave the scale
        // unchanged.
        if (this.horizontal == 3 && this.vertical == 1) {
            this.setScaleX(1f);
            this.setScaleY(1f);
            this.scaleChildren(1f, 1f);
        } else if (this.horizontal == 3 && this.vertical == 4) {
            this.setScaleX(1f);
            this.setScaleY(-1f);
            this.scaleChildren(1f, -1f);
        } else if (this.horizontal == 2 && this.vertical == 1) {
            this.setScaleX(-1f);
            this.setScaleY(1f);
            this.scaleChildren(-1f, 1f);
        } else if (this.horizontal == 2 && this.vertical == 4) {
            this.setScaleX(-1f);
            this.setScaleY(-1f);
            this.scaleChildren(-1f, -1f);
        }
    }

}
