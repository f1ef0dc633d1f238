package com.caldenex.askxywy.views.date;

import android.view.View;

/**
 * A tap on one day of the week row.
 */
class WeekDayClickListener implements View.OnClickListener {
    final WeekView weekView;
    final int index;

    WeekDayClickListener(WeekView weekView, int index) {
        this.weekView = weekView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        weekView.selectDay(index);
    }
}
