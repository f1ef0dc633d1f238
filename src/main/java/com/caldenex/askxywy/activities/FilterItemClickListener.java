/*
 * Handles a tap in the second-level department list of the timed-promotions filter menu. It marks
 * the row selected, stores its id in the activity's request params as subject2, sets the tab text,
 * closes the menu, resets pageSize and logs an analytics event.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.util.AnalyticsHelper;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final TimedPromotionsActivity activity;

    FilterItemClickListener(TimedPromotionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.departmentListAdapter.setSelectedPosition(position);
        // A row with id 0 adds nothing, so params keeps whatever subject2 value it already held.
        if (activity.departmentListAdapter.getItem(position).getId() != 0) {
            activity.params.put("subject2", activity.departmentListAdapter.getItem(position).getId()+"");
        }
        // For an "all" row the tab shows the name of the selected first-level department instead,
        // read at departmentAdapter's selected position.
        if (activity.departmentListAdapter.getItem(position).getName().contains("全部")) {
            activity.mFilterMenu.setTabText(activity.departmentAdapter.getItem(activity.departmentAdapter.getSelectedPosition()).getName());
        } else {
            activity.mFilterMenu.setTabText(activity.departmentListAdapter.getItem(position).getName());
        }
        activity.mFilterMenu.closeMenu(true);
        activity.pageSize = 11;
        AnalyticsHelper.trackEvent(activity, "b_promotiony_ksxz_ysxx");
    }
}
