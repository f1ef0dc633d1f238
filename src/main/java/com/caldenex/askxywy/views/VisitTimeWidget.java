/*
 * Shows seven equal-width day cells, Sunday first, and highlights today's cell according to a
 * fixed GMT+8 clock. Tapping a cell resets every cell's background, highlights the tapped one and
 * reports its 0-based, Sunday-first index to the listener, if one is set.
 */
package com.caldenex.askxywy.views;

import com.caldenex.askxywy.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class VisitTimeWidget extends LinearLayout implements View.OnClickListener {
    private ArrayList<View> dayViews = new ArrayList<>();
    private ArrayList<String> weekdayNames = new ArrayList<>();

    public VisitTimeWidget(Context context) {
        super(context);
        initViews(context);
    }

    public VisitTimeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VisitTimeWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        weekdayNames.add("日");
        weekdayNames.add("一");
        weekdayNames.add("二");
        weekdayNames.add("三");
        weekdayNames.add("四");
        weekdayNames.add("五");
        weekdayNames.add("六");

        // One LayoutParams with width 0 and weight 1 is shared by all seven cells, so they split
        // the width evenly.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives the list index;
        // Wednesday gives 4 - 1 = 3, the fourth label.
        int checkedDay = Integer.valueOf(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK))) - 1;

        for(int i = 0; i < weekdayNames.size(); ++i) {
            String text = weekdayNames.get(i);
            TextView dayView = new TextView(context);
            dayView.setText(text);
            if(i == checkedDay) {
                dayView.setBackgroundResource(R.color.weekday_checked_bg);
            }
            else{
                dayView.setBackgroundResource(R.color.white);
            }

            dayView.setGravity(Gravity.CENTER);
            dayView.setOnClickListener(this);

            dayViews.add(dayView);
            addView(dayView, layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        for(View dayView : dayViews) {
            // After any tap, the unselected cells use the weekday_normal_bg drawable instead of
            // the white colour set when the cells were built.
            dayView.setBackgroundResource(R.drawable.weekday_normal_bg);
        }

        v.setBackgroundResource(R.color.weekday_checked_bg);
        if(listener != null) {
            // The index is recovered by looking up the cell's label, so the seven labels must stay
            // distinct; cells built here give 0 to 6.
            listener.onDaySelected(weekdayNames.indexOf(((TextView) v).getText().toString()));
        }
    }

    private OnVisitTimeSelectedListener listener;
    public void setListener(OnVisitTimeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnVisitTimeSelectedListener {
        void onDaySelected(int day);
    }
}
