/*
 * onMeasure and onLayout walk the visible children in the same order and break rows by the same
 * test, so the rows laid out are the rows that were measured. That holds when the final width
 * equals the measured one. The width of a row is the sum of each child's measured width plus its
 * side margins. A row's height is its tallest child plus that child's vertical margins. The
 * selected view is only stored: nothing here draws or changes it.
 */
package com.caldenex.askxywy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when the next child would not fit the
 * width, like words wrapping in a paragraph. Children keep their own size and margins. It also
 * remembers one selected child for callers that use it as a tag picker.
 */
public class AutoWrapView extends ViewGroup {

    private View selectedView;

    public AutoWrapView(Context context) {
        super(context);
    }

    public AutoWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The child last passed to setSelectedView, or null. Deselecting the old one is the caller's. */
    public View getSelectView() {
        return selectedView;
    }

    public void setSelectedView(View view) {
        this.selectedView = view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit nothing ever wraps, and all children share one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int widest = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full width with nothing counted as used, so a
            // single child can be as wide as the whole view.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The rowWidth > 0 guard puts a child wider than the row alone on its own row rather
            // than leaving an empty row. Example: with maxWidth 300 and three children of width
            // 120, the first two make 240, and the third would make 360, so it starts row two.
            // widest ends at 240.
            if (rowWidth > 0 && rowWidth + childWidth > maxWidth) {
                widest = Math.max(widest, rowWidth);
                height += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // Closes the last row, which the loop never wraps past.
        widest = Math.max(widest, rowWidth);
        height += rowHeight;
        // An exact width is taken as given. Otherwise the view asks for its widest row plus
        // padding, capped by the spec through resolveSize.
        int measuredWidth = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(measuredWidth,
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // In the view's own coordinates this matches measure's limit: x starts at the left
        // padding, and the right edge is the width less the right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // Children are placed inside their margins at their measured size, so a child never
            // stretches to fill its row.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }

    /**
     * Every child must carry MarginLayoutParams because onMeasure and onLayout cast to it. When
     * checkLayoutParams rejects other params, ViewGroup converts them through
     * generateLayoutParams(LayoutParams).
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
