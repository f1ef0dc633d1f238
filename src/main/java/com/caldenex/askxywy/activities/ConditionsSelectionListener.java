/*
 * Handles the three-tab filter bar of DoctorSearchActivity. On a selection change it relabels
 * every tagged tab, then copies the primary ids of tabs 0, 1 and 2 into selectedArea,
 * selectedTitle and selectedLevel. It then resets page to 1 and sends a new search with the
 * current searchText. Switching the active tab only logs an analytics event.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.holder.SelectionState;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.views.ConditionsChoiceListView;

import java.util.ArrayList;

/**
 * 条件选择回调
 */

class ConditionsSelectionListener implements ConditionsChoiceListView.TabSwitchListener {
    final DoctorSearchActivity activity;

    ConditionsSelectionListener(DoctorSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabsChanged(ArrayList<View> viewList) {
        for (int i = 0; i < viewList.size(); i++) {
            SelectionState selectionState = (SelectionState) viewList.get
                    (i).getTag();
            // An untagged tab keeps its label. The code after the loop still reads the tags of
            // tabs 0, 1 and 2 without a check, so those three tabs must carry a SelectionState.
            if (selectionState == null) {
                continue;
            }
            String content;
            if (selectionState.getSecondaryItem() == null) {
                content = selectionState.getPrimaryItem().getName();
            } else {
                // A secondary entry whose name contains "全部" means the whole primary group, so the
                // tab shows the primary name. For example, a secondary "全部科室" under a primary "北京"
                // shows "北京".
                if (selectionState.getSecondaryItem().getName().contains("全部")) {
                    content = selectionState.getPrimaryItem().getName();
                } else {
                    content = selectionState.getSecondaryItem().getName();
                }
            }
            activity.mMainView.setTabText(viewList.get(i), content);
        }

        String area = ((SelectionState) viewList.get(0)
                .getTag())
                .getPrimaryItem().getId();
        // An area id of "0" is sent as an empty string; any other id is passed unchanged.
        activity.selectedArea = "0".equals(area) ? "" : area;
        SelectionState state = ((SelectionState) viewList
                .get(1).getTag());
        activity.selectedTitle = state.getPrimaryItem().getId();
        SelectionState stateLevel = (SelectionState) viewList
                .get
                        (2).getTag();
        activity.selectedLevel = stateLevel.getPrimaryItem()
                .getId();
        // Any filter change starts again from the first page of results.
        activity.page = 1;
        activity.requestSearch(activity.selectedArea, activity.selectedTitle, activity.selectedLevel,
                activity.searchText, activity.page);
    }

    @Override
    public void onTabTypeChanged(ConditionsChoiceListView
                                      .TabType type) {
        // Only the left, center and right types log an event, each under its own key; any other
        // type logs nothing.
        if (ConditionsChoiceListView.TabType.left == type)
            AnalyticsHelper.trackEvent(activity, "b_ssjglb_dq");
        else if (ConditionsChoiceListView.TabType.center == type) {
            AnalyticsHelper.trackEvent(activity, "b_ssjglb_zc");
        } else if (ConditionsChoiceListView.TabType.right ==
                type)
            AnalyticsHelper.trackEvent(activity, "b_ssjglb_yydj");
    }
}
