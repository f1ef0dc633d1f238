/*
 * Handles a tap on a department in TimedPromotionsActivity's first-level list. It stores that
 * department's id as the "subject1" request parameter and marks the row as selected. It then loads
 * the department's sub-entries into the second list with no row selected.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.model.entity.PromotionsMenuEntity;

import java.util.List;

class TimedPromotionsItemClickListener implements AdapterView.OnItemClickListener {
    final TimedPromotionsActivity timedPromotionsActivity;

    TimedPromotionsItemClickListener(TimedPromotionsActivity timedPromotionsActivity) {
        this.timedPromotionsActivity = timedPromotionsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        timedPromotionsActivity.params.put("subject1", timedPromotionsActivity.departmentAdapter.getItem(position).getId() + "");
        timedPromotionsActivity.departmentAdapter.setSelectedPosition(position);
        List<PromotionsMenuEntity.SubEntity> list = timedPromotionsActivity.departmentAdapter.getItem(position).getSubs();
        timedPromotionsActivity.departmentListAdapter.setItems(list);
        // -1 clears any selection left in the second list from the department chosen before.
        timedPromotionsActivity.departmentListAdapter.setSelectedPosition(-1);
    }
}
