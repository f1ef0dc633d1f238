package com.caldenex.askxywy.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView decoration that shows the empty state: while the given list holds nothing, a grey
 * "暂无相关信息" is drawn in the middle of the list.
 */
public class EmptyStateView extends RecyclerView.ItemDecoration {

    private static final String EMPTY_TEXT = "暂无相关信息";

    private final List<?> data;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EmptyStateView(Context context, List<?> data) {
        this.data = data;
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if (data == null || data.isEmpty()) {
            float baseline = parent.getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(EMPTY_TEXT, parent.getWidth() / 2f, baseline, textPaint);
        }
    }
}
