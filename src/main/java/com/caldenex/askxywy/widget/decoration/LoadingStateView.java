package com.caldenex.askxywy.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView decoration that draws its drawable after each row, as a line between the rows of
 * a list laid out in the given orientation (LinearLayoutManager.VERTICAL or HORIZONTAL). Until
 * setDrawable gives one, a 1px light grey line is drawn.
 */
public class LoadingStateView extends RecyclerView.ItemDecoration {

    private final int orientation;
    private Drawable drawable;

    public LoadingStateView(Context context, int orientation) {
        this.orientation = orientation;
        ColorDrawable line = new ColorDrawable(0xffeeeeee);
        line.setBounds(0, 0, 1, 1);
        this.drawable = line;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    private int thickness() {
        int size = orientation == LinearLayoutManager.HORIZONTAL ? drawable.getIntrinsicWidth() : drawable.getIntrinsicHeight();
        return size > 0 ? size : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, thickness(), 0);
        } else {
            outRect.set(0, 0, 0, thickness());
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int size = thickness();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                int left = child.getRight();
                drawable.setBounds(left, child.getTop(), left + size, child.getBottom());
            } else {
                int top = child.getBottom();
                drawable.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            }
            drawable.draw(canvas);
        }
    }
}
