/*
 * Handles a tap in the province list. It marks the province selected, stores its id as the
 * provinceid parameter and loads its sub entries into the city list with no city selected. The
 * city listener later uses this selection for a 全部 entry; the menu stays open here.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.model.entity.PromotionsMenuEntity;

import java.util.List;

class TimedPromotionsProvinceClickListener implements AdapterView.OnItemClickListener {
    final TimedPromotionsActivity activity;

    TimedPromotionsProvinceClickListener(TimedPromotionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        activity.areaAdapter.setSelectedPosition(i);
        activity.params.put("provinceid", (new StringBuilder()).append("").append(activity.areaAdapter.getItem(i).getId()).toString());
        List<PromotionsMenuEntity.SubEntity> list = activity.areaAdapter.getItem(i).getSubs();
        activity.areaListAdapter.setItems(list);
        // Setting -1 clears the city highlight, so no row from the new list appears chosen before
        // the user picks one.
        activity.areaListAdapter.setSelectedPosition(-1);
    }
}
