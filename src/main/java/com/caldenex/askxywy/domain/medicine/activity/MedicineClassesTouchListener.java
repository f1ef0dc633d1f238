/*
 * Gives a row of the category list press feedback by changing its background fill and text colour.
 * When a touch is released on the row, it asks the list activity's presenter to open the next
 * category level for that row's item. The adapter, holder, item and category are captured at
 * construction and never change.
 */
package com.caldenex.askxywy.domain.medicine.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.medicine.model.MedicineCategory;
import com.caldenex.askxywy.widget.RoundRectDrawable;

class MedicineClassesTouchListener implements View.OnTouchListener {

    final MedicineClassesListActivity.ClassesAdapter adapter;
    final MedicineClassesListActivity.ClassViewHolder holder;
    final MedicineCategory item;
    final String category;

    MedicineClassesTouchListener(MedicineClassesListActivity.ClassesAdapter classesAdapter, MedicineClassesListActivity.ClassViewHolder viewHolder, MedicineCategory medicineCategory, String category) {
        adapter = classesAdapter;
        holder = viewHolder;
        item = medicineCategory;
        this.category = category;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The pressed state sets a light fill and accent text colour. A later up or cancel
        // restores the white fill and dark text. Move events match neither branch and leave the
        // look unchanged.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            RoundRectDrawable drawable = new RoundRectDrawable(holder.rootView);
            drawable.setFillColor("#fafafa");
            v.setBackground(drawable);
            ((TextView)v.findViewById(R.id.tv_text)).setTextColor(Color.parseColor("#00c8aa"));
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP){
            RoundRectDrawable drawable = new RoundRectDrawable(holder.rootView);
            drawable.setFillColor("#ffffff");
            v.setBackground(drawable);
            ((TextView)v.findViewById(R.id.tv_text)).setTextColor(Color.parseColor("#333333"));
        }
        // Cancel only resets the styling, so a gesture that is taken over by a parent, such as a
        // scroll, opens nothing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The item's name, not an id, is the first argument to openNextLevel, with the category
            // given at construction.
            String categoryId = item.getName();
            adapter.activity.presenter.openNextLevel(categoryId, category);
        }
        // All events are consumed, which is needed so the up event arrives after a handled down.
        // As a result, no click listener on the row fires.
        return true;
    }
}
