/*
 * Shows a bottom dialog with year, month and day wheels and reports the chosen date as three
 * unpadded decimal strings. monthCount and dayCount are shared side results: findYearIndex and
 * setDate write monthCount, updateDayCount (also reached through findMonthIndex) writes dayCount,
 * and initMonthList and initDayList read them, so each lookup must run before the list it sizes is
 * built. Listener classes in this package write the selected strings and rebuild a lower wheel
 * when the one above it changes.
 */
package com.caldenex.askxywy.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.oauth.widget.adapters.wheel.BaseWheelTextAdapter;
import com.caldenex.oauth.widget.wheel.views.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerDialog extends Dialog implements View.OnClickListener {

	private WheelView yearWheel;
	WheelView monthWheel, dayWheel;

	DateWheelAdapter yearAdapter;
	DateWheelAdapter monthAdapter;
	DateWheelAdapter dayAdapter;
	private View outsideView;
	private View panelView;
	private TextView confirmView;
	private TextView cancelView;

	private OnDateSelectedListener selectionListener;
	private List<String> yearList = new ArrayList<String>();
	List<String> monthList = new ArrayList<String>();
	List<String> dayList = new ArrayList<String>();
	/**
	 * Field initializer runs during construction, so year starts at the current year plus ten
	 * until setDate, including the call from initToday, overwrites it.
	 */
	int year = getMaxYear();
	private int month = 1;
	private int day = 1;
	String selectedYear;
	String selectedMonth;
	String selectedDay;
	int selectedTextSize = 24;
	int normalTextSize = 14;
	private boolean dateSet = false;
	/**
	 * Lengths of the month and day lists, written as side effects of findYearIndex, setDate and
	 * updateDayCount rather than passed as arguments.
	 */
	int dayCount, monthCount;
	Context context;

	public DatePickerDialog(Context context) {
		super(context, R.style.Dialog_BottomFullscreen);
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		// Confirm reports the current selection and then falls through to the dismiss below.
		if (view.equals(confirmView)) {
			if (selectionListener != null) {
				selectionListener.onSelected(selectedYear, selectedMonth, selectedDay);
			}
		} else if (view.equals(panelView)) {
			// Taps on the panel return here so the dialog stays open.
			return;
		} else {
			dismiss();
		}
		dismiss();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_date_choose);
		yearWheel = (WheelView) findViewById(R.id.year_wheel);
		monthWheel = (WheelView) findViewById(R.id.month_wheel);
		dayWheel = (WheelView) findViewById(R.id.day_wheel);
		outsideView = findViewById(R.id.dialog_outside);
		panelView = findViewById(R.id.date_choose_panel);
		confirmView = (TextView) findViewById(R.id.date_btn_ok);
		cancelView = (TextView) findViewById(R.id.date_btn_cancel);
		outsideView.setOnClickListener(this);
		panelView.setOnClickListener(this);
		confirmView.setOnClickListener(this);
		cancelView.setOnClickListener(this);

		if (!dateSet) {
			initToday();
		}
		initYearList();
		// findYearIndex also sets monthCount, which initMonthList reads below, so this lookup must
		// come before the month list is built.
		yearAdapter = new DateWheelAdapter(context, yearList,
				findYearIndex(year), selectedTextSize, normalTextSize);
		yearWheel.setVisibleItems(5);
		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.setCurrentItem(findYearIndex(year));

		initMonthList(monthCount);
		// findMonthIndex recomputes dayCount from year and month through updateDayCount before
		// initDayList reads it.
		monthAdapter = new DateWheelAdapter(context, monthList,
				findMonthIndex(month), selectedTextSize, normalTextSize);
		monthWheel.setVisibleItems(5);
		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.setCurrentItem(findMonthIndex(month));

		initDayList(dayCount);
		// Day items start at "1", so day d sits at index d - 1; day 15 is index 14.
		dayAdapter = new DateWheelAdapter(context, dayList, (day - 1), selectedTextSize, normalTextSize);
		dayWheel.setVisibleItems(5);
		dayWheel.setViewAdapter(dayAdapter);
		dayWheel.setCurrentItem((day - 1));

		// Listeners are attached only after the initial positions are set, so those setCurrentItem
		// calls cannot reach them.
		yearWheel.addChangingListener(new YearChangedListener(this));
		yearWheel.addScrollingListener(new YearScrollListener(this));
		monthWheel.addChangingListener(new MonthChangedListener(this));
		monthWheel.addScrollingListener(new MonthScrollListener(this));
		dayWheel.addChangingListener(new DayChangedListener(this));
		dayWheel.addScrollingListener(new DayScrollListener(this));
	}

	/**
	 * The selected strings and the wheel positions both take today's values from setDate.
	 */
	public void initToday() {
		setDate(Calendar.getInstance().get(Calendar.YEAR), getCurrentMonth(), getCurrentDay());

	}

	/**
	 * With maxYear M the loop adds "2000" through M - 1, so the list has M - 2000 entries and each
	 * index equals year - 2000.
	 */
	public void initYearList() {
		int maxYear = getMaxYear();
		for (int i = 2000; i < maxYear; i++) {
			yearList.add("" + i);
		}
	}

	public int getMaxYear() {
		int date = 10;// 用来获得最大年份，在按照基础往后推移10年
		final Calendar c = Calendar.getInstance(); // 当前日期
		c.add(Calendar.YEAR, date);// 往后推移10年作为最大年份
		int mMaxYears = c.get(Calendar.YEAR); // 最大年份
		return mMaxYears;
	}

	public int getCurrentDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Clears and refills in place, so an adapter holding monthList sees the new items; a count of
	 * 12 gives "1" to "12", zero or less leaves it empty.
	 */
	public void initMonthList(int monthCount) {
		monthList.clear();
		for (int i = 1; i < (monthCount + 1); i++)
			monthList.add("" + i);
	}

	public void initDayList(int dayCount) {

		dayList.clear();
		for (int j = 1; j < (dayCount + 1); j++) {
			dayList.add("" + j);
		}

	}

	public int findYearIndex(int year) {

		// In the max year only months up to the current month are offered; every other year gets
		// 12.
		if (year == getMaxYear()) {
			monthCount = getCurrentMonth();
		} else {
			monthCount = 12;
		}
		// For a year from 2000 up to maxYear - 1 the result is year - 2000, e.g. 2005 gives 5.
		int index = 0;
		int maxYear = getMaxYear();
		for (int i = 2000; i < maxYear; i++) {

			if (i == year) {
				return index;
			} else {
				index++;
			}
		}
		return index;
	}

	public int getCurrentMonth() {
		return  Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	public int findMonthIndex(int month) {

		updateDayCount(year, month);
		int index = 0;

		// Month m below monthCount returns m - 1; when m equals monthCount the loop ends unmatched
		// and returns monthCount - 1, still m - 1, e.g. month 12 of 12 gives 11.
		for (int i = 1; i < monthCount; i++) {

			if (month == i) {
				return index;
			} else {
				index++;
			}
		}

		return index;
	}

	public void updateDayCount(int year, int month) {
		boolean leapYear;
		if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
			leapYear = true;
		} else {
			leapYear = false;
		}
		for (int i = 1; i <= 12; i++) {
			// A month outside 1 to 12 matches no case and leaves dayCount at its previous value.
			switch (month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:

				dayCount = 31;
				break;
			case 2: // 如果是闰年且2月份

			{
				if (leapYear) {
					dayCount = 29;
				} else {
					dayCount = 28;
				}
			}

				break;
			case 4:
			case 6:
			case 9:
			case 11:
				dayCount = 30;
				break;
			}

		}

		// Caps the days of the max year's current month at today's day of month, e.g. 9 when today
		// is the 9th.
		if (year == getMaxYear() && month == getCurrentMonth()) {
			dayCount = getCurrentDay();
		}

	}
								
	

	public void setSelectionListener(OnDateSelectedListener listener) {
		this.selectionListener = listener;
	}

	/**
	 * Compares by text, so every cell whose text equals selected is enlarged; each item view must
	 * be a TextView or the cast throws ClassCastException.
	 */
	public void highlightSelected(String selected, DateWheelAdapter adapter) {
		List<View> views = adapter.getItemViews();
		int size = views.size();
		for (int i = 0; i < size; i++) {
			TextView cell = (TextView) views.get(i);
			String text = cell.getText().toString();
			if (selected.equals(text)) {
				cell.setTextSize(selectedTextSize);
			} else {
				cell.setTextSize(normalTextSize);
			}
		}
	}

	/**
	 * Stores both the strings reported on confirm and the ints used for wheel positions; there is
	 * no zero padding, so month 3 becomes "3", matching the list items.
	 */
	public void setDate(int year, int month, int day) {
		selectedYear = "" + year;
		selectedMonth = "" + month;
		selectedDay = "" + day;
		dateSet = true;
		this.year = year;
		this.month = month;
		this.day = day;
		if (year == getMaxYear()) {
			monthCount = getCurrentMonth();
		} else {
			monthCount = 12;
		}
		updateDayCount(year, month);
	}

	/**
	 * Keeps the caller's list by reference, not a copy, so refilling monthList or dayList changes
	 * what an existing adapter shows.
	 */
	class DateWheelAdapter extends BaseWheelTextAdapter {
		protected DateWheelAdapter(Context context, List<String> items,
				int current, int selectedSize, int normalSize) {
			super(context, R.layout.dose_count_item, 0, current,
					selectedSize, normalSize);
			this.items = items;
			setItemTextResource(R.id.tv_item_name);
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			return super.getItem(index, convertView, parent);
		}

		@Override
		public int getItemsCount() {
			return items.size();
		}

		List<String> items;

		@Override
		protected CharSequence getItemText(int index) {
			return "" + items.get(index);
		}
	}

	public interface OnDateSelectedListener {
		public void onSelected(String year, String month, String day);
	}

}
