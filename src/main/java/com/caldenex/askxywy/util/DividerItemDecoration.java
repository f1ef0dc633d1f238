/*
 * Draws a divider between RecyclerView items using the theme's android:listDivider drawable. The
 * constructor reads the drawable and validates the orientation. getItemOffsets reserves space
 * after each item equal to the drawable's intrinsic size, and onDraw paints the drawable into that
 * space: horizontal lines under each child for a vertical list, vertical lines to the right of
 * each child for a horizontal one.
 */
package com.caldenex.askxywy.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * app分割线 通用
 *
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Single-attribute array for obtainStyledAttributes, so index 0 below reads
     * android:listDivider.
     */
    private static final int[] ATTRS_DIVIDER = new int[]{
            android.R.attr.listDivider
    };
    private int orientation;
    private Drawable divider;

    /**
     * 分割线
     */
    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS_DIVIDER);
        divider = a.getDrawable(0);
        // The TypedArray must be recycled once read; the drawable already taken from it stays
        // usable.
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants are accepted; anything else throws
        // IllegalArgumentException, including when passed to the constructor.
        if (orientation != LinearLayoutManager.HORIZONTAL
                && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just past the child's right edge plus its right margin, is as wide
            // as the drawable, and spans the padded height. For example, right 300, margin 8 and
            // width 2 give x from 308 to 310.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView child1 = new RecyclerView(parent.getContext());
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts at the child's bottom plus its bottom margin and spans the padded
            // width. For example, bottom 120, margin 0 and intrinsic height 1 give y from 120 to
            // 121.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // A vertical list gets horizontal lines, hence drawHorizontal; the method names describe
        // the line, not the list.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition,
                               RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Reserves the divider's height below each item, or its width to the right in
            // horizontal lists: the same space onDraw fills.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
