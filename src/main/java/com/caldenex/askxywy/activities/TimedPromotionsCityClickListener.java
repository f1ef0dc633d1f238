/*
 * Handles a tap in the city list of TimedPromotionsActivity's area filter. It stores the city id
 * as the cityid parameter, marks the row selected, sets the filter tab label and closes the menu,
 * then sets pageSize to 10 and logs an analytics event. It reads the province selection that
 * TimedPromotionsProvinceClickListener sets.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.util.AnalyticsHelper;

class TimedPromotionsCityClickListener implements AdapterView.OnItemClickListener {
    final TimedPromotionsActivity activity;

    TimedPromotionsCityClickListener(TimedPromotionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        // The id becomes a string by being appended to an empty one, so an id of 12 is stored as
        // "12".
        activity.params.put("cityid", (new StringBuilder()).append("").append(activity.areaListAdapter.getItem(i).getId()).toString());
        activity.areaListAdapter.setSelectedPosition(i);
        // For an entry whose name contains 全部, the tab shows the selected province's name instead
        // of the entry's own name.
        if (activity.areaListAdapter.getItem(i).getName().contains("全部")) {
            activity.mFilterMenu.setTabText(activity.areaAdapter.getItem(activity.areaAdapter.getSelectedPosition()).getName());
        } else {
            activity.mFilterMenu.setTabText(activity.areaListAdapter.getItem(i).getName());
        }
        activity.mFilterMenu.closeMenu(true);
        activity.pageSize = 10;
        AnalyticsHelper.trackEvent(activity, "b_promotion_qyxz_ysxx");
    }
}
