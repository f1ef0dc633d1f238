/*
 * Handles touches on rows of the next-level category list. Each touch changes the row's background
 * and text colour, and a released touch asks that activity's presenter to open a further level.
 * The adapter, holder, item and category are captured once at construction. The adapter is used
 * only to reach the activity's presenter.
 */
package com.caldenex.askxywy.domain.medicine.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.medicine.model.MedicineCategory;
import com.caldenex.askxywy.widget.RoundRectDrawable;

class MedicineNextLevelTouchListener implements View.OnTouchListener {

    final MedicineClassesListNextLevelActivity.ClassAdapter adapter;
    final MedicineClassesListNextLevelActivity.ClassViewHolder holder;
    final MedicineCategory item;
    final String category;

    MedicineNextLevelTouchListener(MedicineClassesListNextLevelActivity.ClassAdapter classAdapter, MedicineClassesListNextLevelActivity.ClassViewHolder classViewHolder, MedicineCategory medicineCategory, String category) {
        adapter = classAdapter;
        holder = classViewHolder;
        item = medicineCategory;
        this.category = category;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A down event shows the pressed look. Up and cancel both restore it, and move events
        // leave it unchanged.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            RoundRectDrawable drawable = new RoundRectDrawable(holder.itemView);
            drawable.setFillColor("#fafafa");
            v.setBackground(drawable);
            ((TextView)v.findViewById(R.id.tv_text)).setTextColor(Color.parseColor("#00c8aa"));
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP){
            RoundRectDrawable drawable = new RoundRectDrawable(holder.itemView);
            drawable.setFillColor("#ffffff");
            v.setBackground(drawable);
            ((TextView)v.findViewById(R.id.tv_text)).setTextColor(Color.parseColor("#333333"));
        }
        // Only a finished release opens a level. A cancelled gesture, for example one taken over
        // by scrolling, only resets the styling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The item's name is passed as the first argument to openNextLevel, together with the
            // category fixed at construction.
            String categoryId = item.getName();
            adapter.activity.presenter.openNextLevel(categoryId, category);
        }
        // Every event is consumed so that the up event arrives. As a result, no click listener set
        // on the row runs.
        return true;
    }
}
