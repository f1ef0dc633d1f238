/*
 * Keeps the chosen date in the year, month and day fields and shows it on three wheels. fillWheels
 * clamps that date into the span from MIN_YEAR up to today, then gives each wheel a new adapter
 * covering only the months and days that fit. onChanged reads the wheels back; a year or month
 * change refills all three so their ranges follow. setBirthday works both before and after
 * onCreate, because the first fill in onCreate reads whatever the fields hold by then.
 */
package com.caldenex.oauth.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.caldenex.askxywy.R;
import com.caldenex.oauth.widget.adapters.wheel.BaseWheelTextAdapter;
import com.caldenex.oauth.widget.wheel.views.OnWheelChangedListener;
import com.caldenex.oauth.widget.wheel.views.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Birthday picker with year, month and day wheels, from 1900 to today. Confirm hands the picked
 * date to the listener as "yyyy", "MM" and "dd" (the listener dismisses the dialog); cancel only
 * dismisses it.
 */
public class BirthPickerDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener {

    /**
     * The year wheel starts here, so wheel index i is the year MIN_YEAR + i; the month and day
     * wheels start at 1 the same way.
     */
    private static final int MIN_YEAR = 1900;
    private static final int SELECTED_TEXT_SIZE = 20;
    private static final int NORMAL_TEXT_SIZE = 14;

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private OnBirthSelectedListener birthPickerListener;

    private int year;
    private int month;
    private int day;
    /**
     * True while fillWheels resets the wheels. setCurrentItem inside setWheel can fire onChanged,
     * which would otherwise read half-rebuilt wheels and call fillWheels again from within itself.
     */
    private boolean filling;

    public BirthPickerDialog(Context context) {
        super(context);
        Calendar today = Calendar.getInstance();
        // The default start is January 1 of the year twenty years before the current one.
        year = today.get(Calendar.YEAR) - 20;
        month = 1;
        day = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_birth_picker);
        yearWheel = (WheelView) findViewById(R.id.birth_year_wheel);
        monthWheel = (WheelView) findViewById(R.id.birth_month_wheel);
        dayWheel = (WheelView) findViewById(R.id.birth_day_wheel);
        findViewById(R.id.birth_btn_ok).setOnClickListener(this);
        findViewById(R.id.birth_btn_cancel).setOnClickListener(this);
        fillWheels();
        // The listeners are added only after the first fill, so that fill raises no onChanged.
        yearWheel.addChangingListener(this);
        monthWheel.addChangingListener(this);
        dayWheel.addChangingListener(this);
    }

    /**
     * Sets the date the wheels start at; call before show().
     */
    public void setBirthday(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        // Before onCreate the wheels are null, so only the fields are stored; onCreate's fill then
        // shows them.
        if (yearWheel != null) {
            fillWheels();
        }
    }

    public void setBirthPickerListener(OnBirthSelectedListener listener) {
        birthPickerListener = listener;
    }

    private void fillWheels() {
        Calendar today = Calendar.getInstance();
        int maxYear = today.get(Calendar.YEAR);
        // The year is clamped first, because it decides how many months and days the wheels offer.
        year = Math.max(MIN_YEAR, Math.min(year, maxYear));
        // Calendar.MONTH counts from 0, hence the +1; only the current year is cut short at
        // today's month.
        int maxMonth = year == maxYear ? today.get(Calendar.MONTH) + 1 : 12;
        month = Math.max(1, Math.min(month, maxMonth));
        // In the current month, days are cut at today's date. Example: year 2001, month 2 gives 28
        // days from daysOf, so a day of 31 becomes 28.
        int maxDay = daysOf(year, month);
        if (year == maxYear && month == maxMonth) {
            maxDay = today.get(Calendar.DAY_OF_MONTH);
        }
        day = Math.max(1, Math.min(day, maxDay));
        filling = true;
        setWheel(yearWheel, MIN_YEAR, maxYear, year);
        setWheel(monthWheel, 1, maxMonth, month);
        setWheel(dayWheel, 1, maxDay, day);
        filling = false;
    }

    private void setWheel(WheelView wheel, int from, int to, int value) {
        wheel.setVisibleItems(5);
        // The adapter gets the selected index so it draws that item large. For example, year 1990
        // is index 90.
        wheel.setViewAdapter(new NumberAdapter(getContext(), from, to, value - from));
        wheel.setCurrentItem(value - from);
    }

    /**
     * clear() drops the time fields taken from now, and the month is zero-based, hence month - 1.
     * Day 1 keeps the date inside the month, and getActualMaximum then returns 28 to 31, counting
     * leap years.
     */
    private static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (filling) {
            return;
        }
        int newYear = MIN_YEAR + yearWheel.getCurrentItem();
        int newMonth = 1 + monthWheel.getCurrentItem();
        int newDay = 1 + dayWheel.getCurrentItem();
        // A day change alters no range, so it is only stored and no wheel is rebuilt.
        if (wheel == dayWheel) {
            day = newDay;
            return;
        }
        // a new year or month can change how many months and days there are
        year = newYear;
        month = newMonth;
        day = newDay;
        // Moving from 31 March to February of a non-leap year refills the wheels with the day
        // clamped to 28.
        fillWheels();
    }

    @Override
    public void onClick(View v) {
        // A confirm with a listener only calls it, and the listener must dismiss. A cancel, or a
        // confirm with no listener, only dismisses.
        if (v.getId() == R.id.birth_btn_ok && birthPickerListener != null) {
            birthPickerListener.onSelected(String.valueOf(year), twoDigits(month), twoDigits(day));
        } else {
            dismiss();
        }
    }

    private static String twoDigits(int value) {
        // Pads to two digits: 7 becomes "07", 12 stays "12".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Gets the picked date: the year as "yyyy", the month and day as two digits.
     */
    public interface OnBirthSelectedListener {

        void onSelected(String year, String month, String day);
    }

    /**
     * Holds the numbers from..to inclusive as text, so index i shows from + i; for example, 1..12
     * gives 12 items.
     */
    private static class NumberAdapter extends BaseWheelTextAdapter {
        private final List<String> items = new ArrayList<String>();

        NumberAdapter(Context context, int from, int to, int current) {
            super(context, R.layout.item_wheel_text, R.id.tv_item_name, current, SELECTED_TEXT_SIZE, NORMAL_TEXT_SIZE);
            for (int i = from; i <= to; i++) {
                items.add(String.valueOf(i));
            }
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items.get(index);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            return super.getItem(index, convertView, parent);
        }
    }
}
