/*
 * Handles a click in the sort popup of TimedPromotionsActivity. It marks the row selected and
 * stores the sort code in the shared params map. The code is position plus one, so row 0 sends "1"
 * and row 1 sends "2". It then shows the chosen title on the tab, closes the menu, sets the
 * activity's pageSize and logs the analytics event for that choice.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.util.AnalyticsHelper;

class SortItemClickListener implements AdapterView.OnItemClickListener {
    final TimedPromotionsActivity activity;

    SortItemClickListener(TimedPromotionsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        activity.sortAdapter.setSelectedPosition(position);
        activity.params.put("sort",""+(position+1));


        activity.mFilterMenu.setTabText(activity.sortTitles[position]);
        activity.mFilterMenu.closeMenu(true);

        // Row 0 sets pageSize to 12 and any other row sets it to 13, each with its own event name.
        if(position==0){
            activity.pageSize=12;
            AnalyticsHelper.trackEvent(activity,"b_promotion_pxxz_fwrs_ysxx");
        }else{
            activity.pageSize=13;
            AnalyticsHelper.trackEvent(activity,"b_promotion_pxxz_pjzg_ysxx");
        }
    }
}
