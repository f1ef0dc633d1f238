package com.caldenex.askxywy.domain.news.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The "all channels" panel under the news tabs: a grid of the channel names, four to a row.
 * expand shows it with the current channel marked, collapse hides it; tapping a channel tells the
 * OnDragViewClickListener its position.
 */
public class ChannelLayout extends GridLayout {

    /** Told the position of the channel tapped in the panel. */
    public interface OnDragViewClickListener {
        void onItemClick(View parent, int position);
    }

    private static final int COLUMNS = 4;
    private static final int SELECTED_COLOR = Color.parseColor("#00cda9");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    private final List<String> channels = new ArrayList<>();
    private OnDragViewClickListener dragViewClickListener;
    private boolean expanded;
    private int selectedPosition = -1;

    public ChannelLayout(Context context) {
        super(context);
        init();
    }

    public ChannelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setColumnCount(COLUMNS);
        setVisibility(GONE);
    }

    public void setOnDragViewClickListener(OnDragViewClickListener listener) {
        this.dragViewClickListener = listener;
    }

    /** Builds one cell per channel name. */
    public void setChannelData(List<String> names) {
        channels.clear();
        if (names != null) {
            channels.addAll(names);
        }
        removeAllViews();
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        int columnWidth = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        for (int i = 0; i < channels.size(); i++) {
            TextView cell = new TextView(getContext());
            cell.setText(channels.get(i));
            cell.setGravity(Gravity.CENTER);
            cell.setSingleLine(true);
            cell.setPadding(0, padding, 0, padding);
            cell.setOnClickListener(new ChannelCellClickListener(this, i));
            LayoutParams params = new LayoutParams();
            params.width = columnWidth;
            addView(cell, params);
        }
        markSelected();
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Shows the panel with the channel at the position marked. */
    public void expand(int position) {
        selectedPosition = position;
        markSelected();
        expanded = true;
        setVisibility(VISIBLE);
    }

    public void collapse() {
        expanded = false;
        setVisibility(GONE);
    }

    void onChannelClick(View cell, int position) {
        selectedPosition = position;
        markSelected();
        if (dragViewClickListener != null) {
            dragViewClickListener.onItemClick(cell, position);
        }
    }

    private void markSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView cell = (TextView) getChildAt(i);
            cell.setTextColor(i == selectedPosition ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }
}
