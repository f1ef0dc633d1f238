/*
 * Shows a dialog with a unit wheel and a count wheel for picking a period as a unit and a count,
 * and reports both strings on confirm. Each unit has its own count range in countsByUnit: 30
 * entries for unitNames[0], 20 for unitNames[1] and 12 for unitNames[2]. initViews, run from
 * onCreate, builds the map and unit list, resolves selectedUnit and selectedCount with fallbacks,
 * positions the wheels and then registers the ParentWheel and ChildWheel listeners.
 * Package-private fields such as countWheel, countsByUnit and countList can be read and replaced
 * by classes in this package.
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

public class PeriodPickerDialog extends Dialog implements View.OnClickListener {


    private WheelView unitWheel;


    WheelView countWheel;

    PeriodWheelAdapter countAdapter;
    PeriodWheelAdapter unitAdapter;

    /**
     * Position matters: initCounts assigns count ranges by index, not by name.
     */
    private String[] unitNames = {"天", "周", "月"};

    /**
     * Each unit gets its own array, so ranges differ per unit.
     */
    Map<String, String[]> countsByUnit = new HashMap<String, String[]>();
    private List<String> unitList = new ArrayList<String>();
    List<String> countList = new ArrayList<String>();
    /**
     * Equal to unitNames[0], so by default findUnitIndex matches at index 0 and counts 1 to 30
     * load.
     */
    String selectedUnit = "天";
    String selectedCount = "1";

    private TextView confirmView;
    private TextView titleView;
    private View cancelView;
    private View blankView;
    private OnPeriodSelectedListener selectionListener;
    public Context context = null;
    int selectedTextSize = 24;
    int normalTextSize = 14;

    public PeriodPickerDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

    // Confirm reports then dismisses; the cancel icon and blank area only dismiss; other ids leave
    // the dialog open.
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


    private void initCounts() {
        for (int i = 0; i < unitNames.length; i++) {
            // Branches on index: 0 gets "1" to "30", 1 gets "1" to "20", 2 gets "1" to "12". A
            // fourth unit name would get no entry, so countsByUnit.get would return null for it.
            if (i == 0) {
                String[] dayResults = new String[30];
                for (int j = 0; j < 30; j++) {
                    dayResults[j] = "" + (j + 1);
                }
                countsByUnit.put(unitNames[i], dayResults);
            }
            if(i==1){
                String[] weekResults = new String[20];
                for (int j = 0; j < 20; j++) {
                    weekResults[j] = "" + (j + 1);
                }
                countsByUnit.put(unitNames[i], weekResults);
            }
            if(i==2){

                String[] monthResults = new String[12];
                for (int j = 0; j < 12; j++) {
                    monthResults[j] = "" + (j + 1);
                }
                countsByUnit.put(unitNames[i], monthResults);
            }
        }
    }

    public void initUnits() {
        int length = unitNames.length;
        for (int i = 0; i < length; i++) {
            unitList.add(unitNames[i]);
        }
    }

    public void initViews() {
        unitWheel = (WheelView) findViewById(R.id.unit_wheel);
        countWheel = (WheelView) findViewById(R.id.count_wheel);
        confirmView = (TextView) findViewById(R.id.tv_module_confirm);
        titleView = (TextView) findViewById(R.id.tv_module_title);
        cancelView = findViewById(R.id.iv_cancle);
        blankView = findViewById(R.id.view_cancle_blank);
        titleView.setText("选择服药周期");
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        blankView.setOnClickListener(this);
        // The map and unit list must be filled before the lookups below read them.
        initCounts();
        initUnits();
        unitAdapter = new PeriodWheelAdapter(context, unitList,
                findUnitIndex(selectedUnit), selectedTextSize, normalTextSize);
        unitWheel.setVisibleItems(5);
        unitWheel.setViewAdapter(unitAdapter);
        // The first findUnitIndex call may have reset selectedUnit, so this second call returns 0
        // for it.
        unitWheel.setCurrentItem(findUnitIndex(selectedUnit));


        // After findUnitIndex has reset an unlisted unit, this lookup finds an array;
        // setCountItems(null) would otherwise keep the previous list.
        setCountItems(countsByUnit.get(selectedUnit));
        // If the unit is unitNames[1] and selectedCount is "25", setCountItems has already
        // replaced it with "1", giving index 0; "12" gives 11.
        countAdapter = new PeriodWheelAdapter(context, countList,
                findCountIndex(selectedCount), selectedTextSize, normalTextSize);
        countWheel.setVisibleItems(5);
        countWheel.setViewAdapter(countAdapter);
        countWheel.setCurrentItem(findCountIndex(selectedCount));

        unitWheel.addChangingListener(new ParentWheelChangedListener(this));
        unitWheel.addScrollingListener(new ParentWheelScrollListener(this));
        countWheel.addChangingListener(new ChildWheelChangedListener(this));
        // Attached after the initial positions are set, so those setCurrentItem calls cannot reach
        // them.
        countWheel.addScrollingListener(new ChildWheelScrollListener(this));
    }

    public int findUnitIndex(String unit) {
        int length = unitList.size();
        int startIndex = 0;
        for (int i = 0; i < length; i++) {
            if (unit.equals(unitList.get(i))) {
                return startIndex;
            }
            startIndex++;
        }
        // The literal equals unitNames[0], so the returned index 0 matches it.
        selectedUnit = "天";
        return 0;
    }

    public void setSelectionListener(OnPeriodSelectedListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Count comes before unit here, the reverse of the listener; null or empty arguments keep
     * current values. Only initViews turns these into wheel positions, so after onCreate this
     * changes only what confirm reports.
     */
    public void setSelection(String count, String unit) {

        if (count != null && count.length() > 0){
            selectedCount = count;
        }
        if (unit != null && unit.length() > 0){
            selectedUnit = unit;
        }
    }

    public void setCountItems(String[] countItems) {

        // A null array keeps the previous list; otherwise countList, shared with countAdapter, is
        // refilled in place.
        if (countItems != null) {
            countList.clear();
            int length = countItems.length;
            for (int i = 0; i < length; i++) {
                countList.add(countItems[i]);
            }
        }
        // If the selected count isn't in the list, fall back to the first one
        if (countList != null && !countList.isEmpty() && !countList.contains(selectedCount)) {
            selectedCount = countList.get(0);

        }
    }

    /**
     * Returns the position of count; on a miss it sets selectedCount to "1" and returns 0.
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
     * Matches cells by text and each must be a TextView; 24 and 14 are literals equal to the field
     * defaults.
     */
    public void highlightSelected(String selected, PeriodWheelAdapter adapter) {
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
    public interface OnPeriodSelectedListener {
        public void onSelected(String unit, String count);
    }


    /**
     * Keeps the list by reference, so refilling countList changes what an existing adapter shows.
     */
    class PeriodWheelAdapter extends BaseWheelTextAdapter {
        protected PeriodWheelAdapter(Context context, List<String> items, int current, int selectedSize, int normalSize) {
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
            return "" + items.get(index);
        }
    }
}
