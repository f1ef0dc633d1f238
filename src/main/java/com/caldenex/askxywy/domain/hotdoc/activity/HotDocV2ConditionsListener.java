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
     * Expects at least two tab views, each tagged with a SelectionState. View 0 supplies the title
     * id and view 1 the department name.
     */
    @Override
    public void onTabsChanged(ArrayList<View> views) {
        SelectionState selectionState1 = (SelectionState) views.get(0).getTag();
        activity.conditionsView.setTabText(views.get(0), selectionState1.getPrimaryItem().getName());

        SelectionState selectionState2 = (SelectionState) views.get(1).getTag();
        activity.conditionsView.setTabText(views.get(1), selectionState2.getPrimaryItem().getName());

        String title_id = selectionState1.getPrimaryItem().getId();
        String second_name = selectionState2.getPrimaryItem().getName();
        // The department id is looked up by display name. A missing or empty id loads doctors with
        // a null department.
        String second_id = activity.departmentIdByName.get(second_name);


        // The dialog is shown before loadDoctors starts.
        activity.showDialog();

        if (second_id != null && second_id.length() > 0) {
            activity.loadDoctors(title_id, second_id);
        } else {
            activity.loadDoctors(title_id, null);
        }
    }

    @Override
    public void onTabTypeChanged(ConditionsChoiceListView.TabType tabType) {

    }
}
