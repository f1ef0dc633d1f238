/*
 * Shows a dialog with a unit wheel and a count wheel for picking a dose, and reports the pair on
 * confirm. initViews, run from onCreate, fills countsByUnit and unitList, resolves selectedUnit
 * (falling back to the first unit), loads that unit's counts, resolves selectedCount, and only
 * then attaches the four wheel listeners, which write selectedUnit and selectedCount back into
 * this dialog. setSelection must therefore come before the dialog is created to affect the
 * starting positions.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DosagePickerDialog extends Dialog implements View.OnClickListener {

    private WheelView unitWheel;
    private WheelView countWheel;
    DosageWheelAdapter countAdapter;
    DosageWheelAdapter unitAdapter;

    /**
     * Array order is the wheel order; index 0 is the fallback when a requested unit is missing.
     */
    private String[] unitNames = {"片", "mg", "丸", "粒","袋","ml"};
    /**
     * Every key maps to the one array built in initCounts.
     */
    private Map<String, String[]> countsByUnit = new HashMap<String, String[]>();
    private List<String> unitList = new ArrayList<String>();
    /**
     * Shared by reference with countAdapter, so setCountItems changes what the count wheel shows.
     */
    private List<String> countList = new ArrayList<String>();
    /**
     * This default is not in unitNames. findUnitIndex replaces it with the first unit and returns index 0.
     */
    String selectedUnit = "天";
    String selectedCount = "1";
    private TextView confirmView;
    private TextView titleView;
    private View cancelView;
    private View blankView;
    private OnDosageSelectedListener selectionListener;
    public Context context = null;
    private int selectedTextSize = 24;
    private int normalTextSize = 14;

    public DosagePickerDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
        this.context = context;
    }


    private void initCounts() {

        // One 100-entry array is filled with "1" to "100" and stored under every unit; each pass
        // of the outer loop rewrites the same values.
        String[] counts = new String[100];

        for (int i = 0; i < unitNames.length; i++) {

            for (int j = 0; j < 100; j++) {
                counts[j] = "" + (j + 1);
            }
            countsByUnit.put(unitNames[i], counts);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Confirm reports then dismisses; the cancel icon and blank area only dismiss; any other
        // id leaves the dialog open.
        if (id == R.id.tv_module_confirm) {
            if (selectionListener != null) {
                selectionListener.onSelected(selectedUnit, selectedCount);
            }
            dismiss();
        } else if (id == R.id.iv_cancle || id == R.id.view_cancle_blank) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_date_only_day);
        initViews();
    }


    public void initViews() {
        unitWheel = (WheelView) findViewById(R.id.unit_wheel);
        countWheel = (WheelView) findViewById(R.id.count_wheel);
        confirmView = (TextView) findViewById(R.id.tv_module_confirm);
        titleView = (TextView) findViewById(R.id.tv_module_title);
        cancelView = findViewById(R.id.iv_cancle);
        blankView = findViewById(R.id.view_cancle_blank);
        titleView.setText("选择服药剂量");
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        blankView.setOnClickListener(this);
        // Both lists must exist before the lookups below; against an empty unitList findUnitIndex
        // would match nothing and set the literal fallback.
        initCounts();
        initUnits();
        // The first call may rewrite selectedUnit to unitNames[0]; the second call below then
        // finds it at index 0.
        unitAdapter = new DosageWheelAdapter(context, unitList,
                findUnitIndex(selectedUnit), selectedTextSize, normalTextSize);
        unitWheel.setVisibleItems(5);
        unitWheel.setViewAdapter(unitAdapter);
        unitWheel.setCurrentItem(findUnitIndex(selectedUnit));
        // findUnitIndex above has replaced a unit missing from unitNames with the first one, so
        // this lookup finds its counts.
        setCountItems(countsByUnit.get(selectedUnit));
        // setCountItems already replaced an unlisted selectedCount with the first count, so here
        // "5" gives index 4 and "250" has become "1", index 0.
        countAdapter = new DosageWheelAdapter(context, countList,
                findCountIndex(selectedCount), selectedTextSize, normalTextSize);
        countWheel.setVisibleItems(5);
        countWheel.setViewAdapter(countAdapter);
        countWheel.setCurrentItem(findCountIndex(selectedCount));

        // Attached after the initial positions, so the setCurrentItem calls above cannot reach
        // them.
        unitWheel.addChangingListener(new DosageUnitChangedListener(this));
        unitWheel.addScrollingListener(new DosageUnitScrollListener(this));
        countWheel.addChangingListener(new DosageCountChangedListener(this));
        countWheel.addScrollingListener(new DosageCountScrollListener(this));
    }

    public void initUnits() {
        int length = unitNames.length;
        for (int i = 0; i < length; i++) {
            unitList.add(unitNames[i]);
        }
    }

    /**
     * Returns the unit's position. On a miss it sets selectedUnit to the first unit and returns 0.
     */
    public int findUnitIndex(String unit) {
        int length = unitList.size();
        int startIndex = 0;
        for (int i = 0; i < length; i++) {
            if (unit.equals(unitList.get(i))) {
                return startIndex;
            }
            startIndex++;
        }
        // The literal is used only while unitList is empty.
        selectedUnit = length > 0 ? unitList.get(0) : "天";
        return 0;
    }

    public void setSelectionListener(OnDosageSelectedListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Argument order is count then unit, the reverse of the listener's; null or empty arguments
     * keep the current value. Only initViews turns these into wheel positions, so a later call
     * changes what confirm reports without moving the wheels.
     */
    public void setSelection(String count, String unit) {

        if (count != null && count.length() > 0) {
            selectedCount = count;
        }
        if (unit != null && unit.length() > 0) {
            selectedUnit = unit;
        }
    }

    public void setCountItems(String[] dayItems) {

        // A null array keeps the previous list; otherwise its contents are replaced in place.
        if (dayItems != null) {
            countList.clear();
            int length = dayItems.length;
            for (int i = 0; i < length; i++) {
                countList.add(dayItems[i]);
            }
        }
        // If the selected count isn't in the list, fall back to the first one
        if (countList != null && !countList.isEmpty() && !countList.contains(selectedCount)) {
            selectedCount = countList.get(0);

        }
    }

    /**
     * Linear search returning the position; on a miss selectedCount is reset to "1" and 0 is
     * returned.
     */
    public int findCountIndex(String count) {
        int length = countList.size();
        int startIndex = 0;
        for (int i = 0; i < length; i++) {
            System.out.println("getDataItem" + countList.get(i));
            if (count.equals(countList.get(i))) {
                return startIndex;
            }
            startIndex++;
        }
        selectedCount = "1";
        return 0;
    }

    /**
     * Cells are matched by text and each must be a TextView; the sizes 24 and 14 are literals
     * here, equal to the field defaults.
     */
    public void highlightSelected(String selected, DosageWheelAdapter adapter) {
        List<View> views = adapter.getItemViews();
        int size = views.size();
        for (int i = 0; i < size; i++) {
            TextView cell = (TextView) views.get(i);
            String text = cell.getText().toString();
            if (selected.equals(text)) {
                cell.setTextSize(24);
            } else {
                cell.setTextSize(14);
            }
        }
    }

    /**
     * Receives unit first, then count.
     */
    public interface OnDosageSelectedListener {
        public void onSelected(String unit, String count);
    }


    /**
     * Holds the list by reference, so clearing and refilling countList changes an existing
     * adapter's items.
     */
    class DosageWheelAdapter extends BaseWheelTextAdapter {
        protected DosageWheelAdapter(Context context, List<String> items, int current, int selectedSize, int normalSize) {
            super(context, R.layout.dose_count_item, 0, current, selectedSize, normalSize);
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
            // Concatenation yields a String, which the listeners cast the result to.
            return "" + items.get(index);
        }
    }
}
