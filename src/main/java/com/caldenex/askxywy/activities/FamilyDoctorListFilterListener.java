/*
 * Handles taps on the family doctor list filter tabs; only the tab named 服务价格 is acted on. Each
 * tap toggles the activity's priceSort, swaps the arrow icon and reruns the tab change so the list
 * uses the new sort.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.holder.SelectionState;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.views.ConditionsChoiceListView;

class FamilyDoctorListFilterListener implements ConditionsChoiceListView.TabClickListener{

    private final FamilyDoctorListActivity activity;

    FamilyDoctorListFilterListener(FamilyDoctorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTabClick(View view) {
        boolean vaild = false;
        // The view's tag must be a SelectionState; its primary item name picks the tab.
        SelectionState state = (SelectionState) view.getTag();
        String status = state.getPrimaryItem().getName();
        if (status.equals("服务价格")) {
            vaild = true;
            AnalyticsHelper.trackEvent(activity, "b_jtyslist_screen_price");
            // null counts as "-1", so clicks go null → "1" (up arrow) → "-1" (down arrow) → "1";
            // any other value is left unchanged.
            if (activity.priceSort == null || activity.priceSort.equals("-1")) {
                activity.mMainView.setTabIcon(R.drawable.consult_class_arrow_up, view);
                activity.priceSort = "1";

            } else if (activity.priceSort.equals("1")) {
                activity.mMainView.setTabIcon(R.drawable.consult_class_arrow_down, view);
                activity.priceSort = "-1";
            }
            // The rerun is skipped while tabViews is null.
            if (activity.tabViews != null) {
                activity.onTabViewsChanged(activity.tabViews);
            }
        }
        return vaild;
    }

    @Override
    public boolean onTabReset(View view) {
        // Returns true only for the price tab, matching the value onTabClick returns.
        SelectionState state = (SelectionState) view.getTag();
        String status = state.getPrimaryItem().getName();
        if (status.equals("服务价格")) {
            return true;
        } else {
            return false;
        }
    }
}
