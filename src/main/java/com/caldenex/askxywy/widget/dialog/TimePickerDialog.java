/*
 * Lets the user pick an hour and a minute on two wheels, using the same dialog_wheel_picker layout
 * as MedicationCountDialog. The constructor only stores the context. onCreate inflates the layout,
 * and setupViews fills "00"–"23" and "00"–"59", builds an adapter per wheel at the current
 * selection and attaches listeners. setSelectedTime must therefore run before the first show.
 * Confirm passes the hour and minute to the listener; cancel and reset only dismiss.
 */
package com.caldenex.askxywy.widget.dialog;

import com.caldenex.askxywy.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenex.oauth.widget.wheel.adapters.WheelTextAdapter;
import com.caldenex.oauth.widget.wheel.views.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TimePickerDialog extends Dialog implements View.OnClickListener {
    TimeWheelAdapter hourAdapter;
    private WheelView hourWheel;
    TimeWheelAdapter minuteAdapter;
    private WheelView minuteWheel;
    private int normalSize = 14;
    public Context context;
    private OnTimeSelectedListener listener;
    private TextView confirmView;
    private View cancelView;
    private View resetView;
    private TextView hintView;
    private TextView titleView;
    private List<String> hours = new ArrayList();
    private List<String> minutes = new ArrayList();
    /**
     * The default time is 09:00. The index lookups reset these if the text is not in the lists,
     * but the hour falls back to "00", not "09".
     */
    String selectedHour = "09";
    String selectedMinute = "00";
    private int selectedSize = 24;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheel_picker);
        setupViews();
    }

    public TimePickerDialog(Context context) {
        super(context, R.style.WheelPickerDialogStyle);
        this.context = context;
    }

    private void setupViews() {
        // The minute wheel uses the layout slot with id wheel_unit and the hour wheel uses
        // wheel_count. These are the same slots MedicationCountDialog uses for unit and count.
        this.minuteWheel = findViewById(R.id.wheel_unit);
        this.hourWheel = findViewById(R.id.wheel_count);
        this.confirmView = findViewById(R.id.picker_confirm);
        this.titleView = findViewById(R.id.picker_title);
        this.hintView = findViewById(R.id.picker_hint);
        this.cancelView = findViewById(R.id.picker_cancel);
        this.resetView = findViewById(R.id.picker_reset);
        this.titleView.setText("选择时间");
        // Shows the hint line of the shared layout.
        this.hintView.setVisibility(View.VISIBLE);
        this.confirmView.setOnClickListener(this);
        this.cancelView.setOnClickListener(this);
        this.resetView.setOnClickListener(this);
        fillTimeData();
        this.minuteAdapter = new TimeWheelAdapter(this.context, this.minutes, indexOfMinute(this.selectedMinute), this.selectedSize, this.normalSize);
        this.minuteWheel.setVisibleItems(5);
        this.minuteWheel.setViewAdapter(this.minuteAdapter);
        this.minuteWheel.setCurrentItem(indexOfMinute(this.selectedMinute));
        this.hourAdapter = new TimeWheelAdapter(this.context, this.hours, indexOfHour(this.selectedHour), this.selectedSize, this.normalSize);
        this.hourWheel.setVisibleItems(5);
        this.hourWheel.setViewAdapter(this.hourAdapter);
        this.hourWheel.setCurrentItem(indexOfHour(this.selectedHour));
        this.minuteWheel.addChangingListener(new SecondaryWheelChangedListener(this));
        this.minuteWheel.addScrollingListener(new SecondaryWheelScrollListener(this));
        this.hourWheel.addChangingListener(new PrimaryWheelChangedListener(this));
        this.hourWheel.addScrollingListener(new HourWheelScrollListener(this));
    }

    /**
     * Builds two-digit, zero-padded labels, so 7 becomes "07" and 45 stays "45". Selection strings
     * must use the same padding for the index lookups to find them.
     */
    private void fillTimeData() {
        int i;
        for (i = 0; i < 24; i++) {
            if (i < 10) {
                this.hours.add("0" + i);
            } else {
                this.hours.add(i + "");
            }
        }
        for (i = 0; i < 60; i++) {
            if (i < 10) {
                this.minutes.add("0" + i);
            } else {
                this.minutes.add(i + "");
            }
        }
    }

    /**
     * Returns the position of item in minutes; for example, "30" gives 30 because the list starts
     * at "00". An unmatched string such as "5" resets selectedMinute to "00" and returns 0.
     */
    public int indexOfMinute(String item) {
        int index = 0;
        int size = this.minutes.size();
        for (int i = 0; i < size; i++) {
            if (item.equals(this.minutes.get(i))) {
                return index;
            }
            index++;
        }
        this.selectedMinute = "00";
        return 0;
    }

    /**
     * Same search over hours, printing each entry to standard output. "09" gives 9, while an
     * unmatched value resets selectedHour to "00" and returns 0.
     */
    public int indexOfHour(String item) {
        int index = 0;
        int size = this.hours.size();
        for (int i = 0; i < size; i++) {
            System.out.println("getDataItem" + this.hours.get(i));
            if (item.equals(this.hours.get(i))) {
                return index;
            }
            index++;
        }
        this.selectedHour = "00";
        return 0;
    }

    /**
     * Sets 24sp on each of the adapter's item views whose text equals currentText and 14sp on the
     * others. The cast needs every item view to be a TextView.
     */
    public void highlightSelectedItem(String currentText, TimeWheelAdapter adapter) {
        List<View> views = adapter.getItemViews();
        int size = views.size();
        for (int i = 0; i < size; i++) {
            TextView tv = (TextView) views.get(i);
            if (currentText.equals(tv.getText().toString())) {
                tv.setTextSize(24.0f);
            } else {
                tv.setTextSize(14.0f);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Reset and cancel share one branch and dismiss without calling the listener.
        switch (v.getId()) {
            case R.id.picker_reset:
            case R.id.picker_cancel:
                dismiss();
                return;
            case R.id.picker_confirm:
                if (this.listener != null) {
                    this.listener.onTimeSelected(this.selectedHour, this.selectedMinute);
                }
                dismiss();
                return;
            default:
                return;
        }
    }

    public void setListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty value keeps the previous one. Values are not checked here; the index lookups
     * check them when the dialog is created.
     */
    public void setSelectedTime(String hour, String minute) {
        if (hour != null && hour.length() > 0) {
            this.selectedHour = hour;
        }
        if (minute != null && minute.length() > 0) {
            this.selectedMinute = minute;
        }
    }

    /**
     * Has the same shape as the medication adapter: it renders item_medication_wheel and takes
     * each item's text from the given list.
     */
    class TimeWheelAdapter extends WheelTextAdapter {
        List<String> items;

        protected TimeWheelAdapter(Context context, List<String> times, int current, int selectedTextSize, int normalTextSize) {
            super(context, R.layout.item_medication_wheel, 0, current, selectedTextSize, normalTextSize);
            this.items = times;
            setItemTextResource(R.id.wheel_item_text);
        }

        @Override
        public int getItemsCount() {
            return this.items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return "" + this.items.get(index);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            return super.getItem(index, convertView, parent);
        }
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(String hour, String minute);
    }
}
