/*
 * Builds seven equal-width day labels in a row, each with a click listener that carries its index.
 * currentWeek holds the selected index, and updateDays recolours every label and sets its selected
 * state to match. selectDay stores the index, repaints the labels and then notifies the listener.
 * The first selection comes from the device calendar when the view is built and is not reported to
 * the listener.
 */
package com.caldenex.askxywy.views.date;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * A row of the seven week days, Sunday first (index 0 is Sunday, 6 Saturday, as
 * Calendar.DAY_OF_WEEK - 1). Today is selected at first; tapping a day selects it and tells the
 * listener its index.
 */
public class WeekView extends LinearLayout {

    /** Told the index of the day tapped. */
    public interface OnWeekClickListener {
        void onWeekSelected(int position);
    }

    /**
     * The order of the names is the index order, so index 0 is Sunday.
     */
    private static final String[] DAY_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = Color.parseColor("#00c8aa");
    private static final int NORMAL_COLOR = Color.parseColor("#444444");

    private int currentWeek;
    private OnWeekClickListener listener;

    public WeekView(Context context) {
        super(context);
        init(context);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday (4) selects index
        // 3.
        currentWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < DAY_NAMES.length; i++) {
            TextView day = new TextView(context);
            day.setText(DAY_NAMES[i]);
            day.setGravity(Gravity.CENTER);
            day.setPadding(0, padding, 0, padding);
            day.setOnClickListener(new WeekDayClickListener(this, i));
            // A width of 0 with weight 1 gives each of the seven labels an equal share of the row.
            addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // This must run after the loop, because updateDays walks the children that were just
        // added.
        updateDays();
    }

    /** The selected day's index, 0 (Sunday) to 6 (Saturday). */
    public int getCurrentWeek() {
        return currentWeek;
    }

    public void setOnWeekClickListener(OnWeekClickListener listener) {
        this.listener = listener;
    }

    void selectDay(int index) {
        currentWeek = index;
        // Labels are repainted before the listener runs, so getCurrentWeek already returns the new
        // index inside the callback.
        updateDays();
        if (listener != null) {
            listener.onWeekSelected(index);
        }
    }

    private void updateDays() {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because init adds only TextView children.
            TextView day = (TextView) getChildAt(i);
            day.setTextColor(i == currentWeek ? SELECTED_COLOR : NORMAL_COLOR);
            // The selected flag lets state-list colours or backgrounds on the label follow the
            // selection.
            day.setSelected(i == currentWeek);
        }
    }
}
