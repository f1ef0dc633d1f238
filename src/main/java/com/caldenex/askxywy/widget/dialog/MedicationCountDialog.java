/*
 * Lets the user pick a medication count from a two-wheel picker: one wheel lists the counts 1 to
 * 5, the other holds a single unit. onCreate inflates the layout, and setupViews fills the lists,
 * builds an adapter for each wheel and attaches listeners. Those listeners write selectedCount and
 * selectedUnit back and resize the item text. setSelection must be called before the first show,
 * because setupViews reads the starting positions. Confirm reports the unit and count to the
 * listener; cancel and reset only dismiss.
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

/**
 * 服药次数选择框
 */
public class MedicationCountDialog extends Dialog implements View.OnClickListener {
    private TextView confirmView;
    private WheelView countWheel;
    MedicationWheelAdapter countAdapter;
    public Context context;
    private List<String> counts = new ArrayList<>();
    private int normalSize = 14;
    private OnMedicationSelectedListener listener;
    private View cancelView;
    private View resetView;
    /**
     * These defaults apply when setSelection is not called. The index lookups reset them to these
     * values if the stored text is not in the lists.
     */
    String selectedCount = "1";
    String selectedUnit = "次";
    private int selectedSize = 24;
    private TextView titleView;
    private WheelView unitWheel;
    MedicationWheelAdapter unitAdapter;
    private List<String> units = new ArrayList<>();

    /**
     * Text adapter shared by both wheels. Each item is rendered with item_medication_wheel, and
     * its text comes from the backing list.
     */
    class MedicationWheelAdapter extends WheelTextAdapter {
        List<String> items;

        protected MedicationWheelAdapter(Context context, List<String> days, int current, int selectedTextSize, int normalTextSize) {
            super(context, R.layout.item_medication_wheel, 0, current, selectedTextSize, normalTextSize);
            this.items = days;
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

    public interface OnMedicationSelectedListener {
        void onMedicationSelected(String unit, String count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheel_picker);
        setupViews();
    }

    public MedicationCountDialog(Context context) {
        super(context, R.style.WheelPickerDialogStyle);
        this.context = context;
    }

    private void setupViews() {
        this.unitWheel = findViewById(R.id.wheel_unit);
        this.countWheel = findViewById(R.id.wheel_count);
        this.confirmView = findViewById(R.id.picker_confirm);
        this.titleView = findViewById(R.id.picker_title);
        this.cancelView = findViewById(R.id.picker_cancel);
        this.resetView = findViewById(R.id.picker_reset);
        this.titleView.setText("选择服药次数");
        this.confirmView.setOnClickListener(this);
        this.cancelView.setOnClickListener(this);
        this.resetView.setOnClickListener(this);
        fillData();
        // The index is looked up before the adapter is built, so an unknown unit has already been
        // reset to the default. The adapter's current item then matches the wheel's.
        this.unitAdapter = new MedicationWheelAdapter(this.context, this.units, indexOfUnit(this.selectedUnit), this.selectedSize, this.normalSize);
        this.unitWheel.setVisibleItems(5);
        this.unitWheel.setViewAdapter(this.unitAdapter);
        this.unitWheel.setCurrentItem(indexOfUnit(this.selectedUnit));
        this.countAdapter = new MedicationWheelAdapter(this.context, this.counts, indexOfCount(this.selectedCount), this.selectedSize, this.normalSize);
        this.countWheel.setVisibleItems(5);
        this.countWheel.setViewAdapter(this.countAdapter);
        this.countWheel.setCurrentItem(indexOfCount(this.selectedCount));
        this.unitWheel.addChangingListener(new UnitWheelChangedListener(this));
        this.unitWheel.addScrollingListener(new UnitWheelScrollListener(this));
        this.countWheel.addChangingListener(new CountWheelChangedListener(this));
        this.countWheel.addScrollingListener(new CountWheelScrollListener(this));
    }

    /**
     * Appends "1" through "5" to counts and the single unit to units. The lists are not cleared
     * first.
     */
    private void fillData() {
        for (int i = 1; i < 6; i++) {
            this.counts.add(i + "");
        }
        this.units.add("次");
    }

    /**
     * Linear search for the position of item in units. With no match, it resets selectedUnit to
     * the default and returns 0, so the wheel starts on the first unit.
     */
    public int indexOfUnit(String item) {
        int index = 0;
        int size = this.units.size();
        for (int i = 0; i < size; i++) {
            if (item.equals(this.units.get(i))) {
                return index;
            }
            index++;
        }
        this.selectedUnit = "次";
        return 0;
    }

    /**
     * Same search over counts. For example, "3" returns 2; "7" is not in the list, so
     * selectedCount becomes "1" and 0 is returned. Each entry is printed to standard output as it
     * is compared.
     */
    public int indexOfCount(String item) {
        int index = 0;
        int size = this.counts.size();
        for (int i = 0; i < size; i++) {
            System.out.println("getDataItem" + this.counts.get(i));
            if (item.equals(this.counts.get(i))) {
                return index;
            }
            index++;
        }
        this.selectedCount = "1";
        return 0;
    }

    /**
     * Sets 24sp on each of the adapter's item views whose text equals currentText and 14sp on the
     * rest, matching selectedSize and normalSize. The cast needs every item view to be a TextView.
     */
    public void highlightSelectedItem(String currentText, MedicationWheelAdapter adapter) {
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
        // Reset and cancel fall through to the same branch and close without calling the listener.
        switch (v.getId()) {
            case R.id.picker_reset:
            case R.id.picker_cancel:
                dismiss();
                return;
            case R.id.picker_confirm:
                if (this.listener != null) {
                    // The argument order is unit first, then count.
                    this.listener.onMedicationSelected(this.selectedUnit, this.selectedCount);
                }
                dismiss();
                return;
            default:
                return;
        }
    }

    /**
     * A null or empty argument keeps the current value. Call this before show so the wheels start
     * at the given values.
     */
    public void setSelection(String count, String unit) {
        if (count != null && count.length() > 0) {
            this.selectedCount = count;
        }
        if (unit != null && unit.length() > 0) {
            this.selectedUnit = unit;
        }
    }

    public void setListener(OnMedicationSelectedListener listener) {
        this.listener = listener;
    }
}
