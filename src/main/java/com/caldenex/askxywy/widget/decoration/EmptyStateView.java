package com.caldenex.askxywy.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.caldenex.askxywy.model.entity.BaseIndexTagBean;

import java.util.List;

/**
 * RecyclerView decoration for a list grouped by index letter (the list that IndexBar tags and
 * sorts): a title band with the letter sits above the first row of each letter, and the band of
 * the letter at the top of the screen stays pinned there while its rows scroll under it. The tags
 * are read from the list when drawing, so the list may be tagged after the decoration is made.
 */
public class EmptyStateView extends RecyclerView.ItemDecoration {

    private final List<? extends BaseIndexTagBean> data;
    private final Paint bandPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int bandHeight;
    private final int textPadding;

    public EmptyStateView(Context context, List<? extends BaseIndexTagBean> data) {
        this.data = data;
        float density = context.getResources().getDisplayMetrics().density;
        bandHeight = (int) (30 * density);
        textPadding = (int) (16 * density);
        bandPaint.setColor(Color.parseColor("#f2f2f2"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private String tagAt(int position) {
        if (data == null || position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position).getBaseIndexTag();
    }

    /** True for the first row of a letter. */
    private boolean startsGroup(int position) {
        String tag = tagAt(position);
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        return position == 0 || !tag.equals(tagAt(position - 1));
    }

    @Override
    public void getItemOffsets(android.graphics.Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, startsGroup(position) ? bandHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsGroup(position)) {
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawBand(canvas, left, right, bottom - bandHeight, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String tag = tagAt(position);
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        int top = parent.getPaddingTop();
        // The next letter's band pushes the pinned one up as it arrives.
        String nextTag = tagAt(position + 1);
        if (nextTag != null && !nextTag.equals(tag) && first.getBottom() < top + bandHeight) {
            top = first.getBottom() - bandHeight;
        }
        drawBand(canvas, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, tag);
    }

    private void drawBand(Canvas canvas, int left, int right, int top, String tag) {
        canvas.drawRect(left, top, right, top + bandHeight, bandPaint);
        float baseline = top + bandHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(tag, left + textPadding, baseline, textPaint);
    }
}
