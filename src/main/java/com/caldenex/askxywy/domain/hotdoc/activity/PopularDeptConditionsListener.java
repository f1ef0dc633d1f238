/*
 * Reacts to tab changes in PopularDepartmentActivity's conditions view. It reads the first tab's
 * selection, shows its name as that tab's text, stores its id in the activity's department field
 * and reloads doctors for that id.
 */
package com.caldenex.askxywy.domain.hotdoc.activity;

import android.view.View;

import com.caldenex.askxywy.holder.SelectionState;
import com.caldenex.askxywy.views.ConditionsChoiceListView;

import java.util.ArrayList;

class PopularDeptConditionsListener implements ConditionsChoiceListView.TabSwitchListener {
    
    final PopularDepartmentActivity activity;

    PopularDeptConditionsListener(PopularDepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabsChanged(ArrayList<View> views) {
        // Only the first tab is read, and its tag must hold a SelectionState or the cast fails.
        SelectionState departmentState = (SelectionState) views.get(0).getTag();
        activity.mMainView.setTabText(views.get(0), departmentState.getPrimaryItem().getName());
        activity.department = departmentState.getPrimaryItem().getId();

        // The stored field, not a local value, is passed to loadDoctors, so the field and the
        // request always match.
        activity.loadDoctors(activity.department);
    }

    @Override
    public void onTabTypeChanged(ConditionsChoiceListView.TabType tabType) {

    }
}
