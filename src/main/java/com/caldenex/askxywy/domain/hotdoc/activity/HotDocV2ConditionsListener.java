package com.caldenex.askxywy.domain.hotdoc.activity;

import android.view.View;

import com.caldenex.askxywy.holder.SelectionState;
import com.caldenex.askxywy.views.ConditionsChoiceListView;

import java.util.ArrayList;

class HotDocV2ConditionsListener implements ConditionsChoiceListView.TabSwitchListener {
    final HotDocListActivityV2 activity;

    HotDocV2ConditionsListener(HotDocListActivityV2 activity) {
        this.activity = activity;
    }

    /**
     * Expects at least two tab views, each tagged with a SelectionState. View 0 supplies the
     * department id and view 1 the title name.
     */
    @Override
    public void onTabsChanged(ArrayList<View> views) {
        SelectionState departmentState = (SelectionState) views.get(0).getTag();
        activity.conditionsView.setTabText(views.get(0), departmentState.getPrimaryItem().getName());

        SelectionState titleState = (SelectionState) views.get(1).getTag();
        activity.conditionsView.setTabText(views.get(1), titleState.getPrimaryItem().getName());

        String departmentId = departmentState.getPrimaryItem().getId();
        String titleName = titleState.getPrimaryItem().getName();
        // The title id is looked up by display name. A missing or empty id loads doctors with no
        // title filter.
        String titleId = activity.titleIdMap.get(titleName);


        // The dialog is shown before loadDoctors starts.
        activity.showDialog();

        if (titleId != null && titleId.length() > 0) {
            activity.loadDoctors(departmentId, titleId);
        } else {
            activity.loadDoctors(departmentId, null);
        }
    }

    @Override
    public void onTabTypeChanged(ConditionsChoiceListView.TabType tabType) {

    }
}
