/*
 * Reacts to filter changes on the phone doctor list. On a tab change it awaits a key in
 * KeyedWaitManager, shows the main view and copies each tab's selection name into its label. It
 * then reads department and card type from the first tab, and a second department and the hospital
 * from the second. Finally it resets to page 1 and requests the doctor list. A tab type change
 * only logs an analytics event.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.R;
import android.view.View;

import com.caldenex.askxywy.holder.SelectionState;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.KeyedWaitManager;
import com.caldenex.askxywy.views.ConditionsChoiceListView;

import java.util.ArrayList;

class OrderPhoneDocListConditionsListener implements ConditionsChoiceListView.TabSwitchListener {
    final OrderPhoneDocListActivity activity;

    OrderPhoneDocListConditionsListener(OrderPhoneDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabsChanged(ArrayList<View> tabs) {
        // This is the same key that OrderPhoneDocListInitTask removes once loadFilterData returns.
        KeyedWaitManager.getInstance().awaitKey("CONDITION_WAIT_EXPERT_PHONE_DOCTOR_LIST_INIT");
        this.activity.findViewById(R.id.main_view).setVisibility(View.VISIBLE);
        for (int i = 0; i < tabs.size(); i++) {
            SelectionState state = (SelectionState) tabs.get(i).getTag();
            // A tab with no SelectionState tag keeps its current text.
            if (state != null) {
                // an "all" sub item shows the name of its parent item instead
                String name = state.getSecondaryItem() != null && state.getPrimaryItem() != null && state.getSecondaryItem().getName().contains("全部")
                        ? state.getPrimaryItem().getName() : state.getSecondaryItem().getName();
                this.activity.mMainView.setTabText(tabs.get(i), name);
            }
        }
        // This step expects at least two tabs, each tagged with a state that holds both a primary
        // and a secondary item.
        SelectionState leftState = (SelectionState) tabs.get(0).getTag();
        this.activity.department = leftState.getSecondaryItem().getId();
        this.activity.cardType = leftState.getPrimaryItem().getId();
        SelectionState rightState = (SelectionState) tabs.get(1).getTag();
        this.activity.department2 = rightState.getSecondaryItem().getId();
        this.activity.hospital = rightState.getPrimaryItem().getId();
        // Paging restarts at 1 and loading is switched back on, because a new filter produces a
        // new list.
        this.activity.page = 1;
        this.activity.mMainView.mMainLV.setLoading(false);
        this.activity.showDialog();
        this.activity.requestDoctorList(this.activity.department, this.activity.department2, this.activity.hospital, this.activity.cardType, this.activity.page);
    }

    @Override
    public void onTabTypeChanged(ConditionsChoiceListView.TabType tab) {
        if (tab == ConditionsChoiceListView.TabType.left) {
            AnalyticsHelper.trackEvent(this.activity, "b_dhyslist_keshi");
        } else if (tab == ConditionsChoiceListView.TabType.right) {
            AnalyticsHelper.trackEvent(this.activity, "b_dhyslist_yiyuan");
        }
    }
}
