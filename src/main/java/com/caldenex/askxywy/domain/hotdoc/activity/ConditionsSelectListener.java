/*
 * Reacts to a change of the two filter tabs on HotDocListActivity. It reads the SelectionState
 * stored as each tab view's tag and relabels both tabs with their chosen names. It then turns the
 * chosen title name into a filter id through the activity's titleIdMap, shows the loading dialog
 * and reloads doctors for the chosen department.
 */
package com.caldenex.askxywy.domain.hotdoc.activity;

import android.view.View;

import com.caldenex.askxywy.holder.SelectionState;
import com.caldenex.askxywy.views.ConditionsChoiceListView;

import java.util.ArrayList;

/**
 * 筛选条件选择回调
 */
class ConditionsSelectListener implements
        ConditionsChoiceListView.TabSwitchListener {

    final HotDocListActivity activity;

    ConditionsSelectListener(HotDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabTypeChanged(ConditionsChoiceListView.TabType tabType) {

    }

    @Override
    public void onTabsChanged(ArrayList<View> tabArr) {
        // Expects at least two tabs, department first and title second, each tagged with a
        // SelectionState whose primary item is set; otherwise the cast or getName call throws.
        SelectionState state = (SelectionState) tabArr.get(0).getTag();

        activity.choiceListView.setTabText(tabArr.get(0), state
                .getPrimaryItem().getName());

        SelectionState titleState = (SelectionState) tabArr.get(1).getTag();
        activity.choiceListView.setTabText(tabArr.get(1), titleState
                .getPrimaryItem().getName());
        /**
         * 更新科室id
         */
        String departmentId = state.getPrimaryItem().getId();
        /**
         * 更新职称筛选
         */
        String packageType = titleState.getPrimaryItem().getName();
        String filterType = activity.titleIdMap.get(packageType);
        activity.showDialog();

        // A title name missing from titleIdMap and one mapped to an empty string both reload with
        // a null title id rather than an empty one.
        if (null != filterType && filterType.length() > 0) {
            activity.loadDoctors(departmentId, filterType);
        } else {
            activity.loadDoctors(departmentId, null);
        }
    }
}
