/*
 * Turns touches on a row of the by-type category list into pressed and released styling, opens the
 * next category level when a touch is released, and then sets the activity's statistics key. The
 * adapter, holder, item and category are fixed at construction. The adapter is used only to reach
 * its activity's presenter and the activity's statistical field. Every touch event is handled here
 * in order: down, then up or cancel.
 */
package com.caldenex.askxywy.domain.medicine.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.medicine.model.MedicineCategory;
import com.caldenex.askxywy.widget.RoundRectDrawable;

class MedicineClassesByTypeTouchListener implements View.OnTouchListener {

    /**
     * Used only as the route to adapter.activity, whose presenter and statistical field are read
     * and written on release.
     */
    final MedicineClassesListByTypeActivity.ClassesByTypeAdapter adapter;
    final MedicineClassesListByTypeActivity.ClassesByTypeViewHolder holder;
    /**
     * Only its name is read, and only when a touch is released.
     */
    final MedicineCategory item;
    final String category;

    MedicineClassesByTypeTouchListener(MedicineClassesListByTypeActivity.ClassesByTypeAdapter typeAdapter, MedicineClassesListByTypeActivity.ClassesByTypeViewHolder typeViewHolder, MedicineCategory item, String category) {
        this.adapter = typeAdapter;
        this.holder = typeViewHolder;
        this.item = item;
        this.category = category;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN gives the row a light fill and accent-coloured text so the press is visible.
        // ACTION_MOVE matches no branch, so the pressed look stays while the finger moves.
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
        // Only a completed release navigates, and ACTION_CANCEL only restores the look. ACTION_UP
        // has already passed through the branch above, so the row is reset to white before the
        // next level opens.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // openNextLevel receives the item's name plus the category passed at construction.
            String categoryId = item.getName();
            // The statistics key is assigned only after openNextLevel has been called.
            adapter.activity.presenter.openNextLevel(categoryId, category);
            // Picks the statistics key from the selected top-level category
            if(adapter.activity.presenter.getLevelType()==1){
                // equals is called on the constant, so a null level name matches nothing. The
                // names are distinct, so at most one of these independent ifs assigns. With no
                // match, or a level type other than 1, statistical keeps its previous value.
                if("中西药品".equals(adapter.activity.presenter.getLevelName())){
                    adapter.activity.statistical="p_ypzs_zxyp_Three";
                }
                if("家庭常备".equals(adapter.activity.presenter.getLevelName())){
                    adapter.activity.statistical="p_ypzs_jtcb_Three";
                }
                if("养生保健".equals(adapter.activity.presenter.getLevelName())){
                    adapter.activity.statistical="p_ypzs_Health_care_Three";
                }
                if("医疗器械".equals(adapter.activity.presenter.getLevelName())){
                    adapter.activity.statistical="p_ypzs_ylqx_Three";
                }
                if("男科健康".equals(adapter.activity.presenter.getLevelName())){
                    adapter.activity.statistical="p_ypzs_Male_health_Three";
                }
                if("母婴专区".equals(adapter.activity.presenter.getLevelName())){
                    adapter.activity.statistical="p_ypzs_myzq_Three";
                }
                if("中老年健康".equals(adapter.activity.presenter.getLevelName())){
                    adapter.activity.statistical="p_ypzs_zlnjk_Three";
                }
            }

        }
        // Returning true consumes every event of the gesture, so this view keeps receiving it and
        // its own click handling never runs.
        return true;
    }
}
