/*
 * Relays tab events of the condition choice list on the family doctor list. Changed tab views go
 * to the activity's onTabViewsChanged, and switching to the left or right tab logs an analytics
 * event.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.views.ConditionsChoiceListView;

import java.util.ArrayList;

class FamilyDoctorListConditionListener implements ConditionsChoiceListView.TabSwitchListener{

    private final FamilyDoctorListActivity activity;

    FamilyDoctorListConditionListener(FamilyDoctorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabsChanged(ArrayList<View> views) {
        activity.onTabViewsChanged(views);
    }

    @Override
    public void onTabTypeChanged(ConditionsChoiceListView.TabType type) {
        // Only the left and right tab types log an event; any other type is ignored.
        if (type == ConditionsChoiceListView.TabType.left) {
            AnalyticsHelper.trackEvent(activity, "b_jtyslist_keshi");
        } else if (type == ConditionsChoiceListView.TabType.right) {
            AnalyticsHelper.trackEvent(activity, "b_jtyslist_yiyuan");
        }
    }
}
