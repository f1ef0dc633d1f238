/*
 * Applies the chosen filter tabs of the V2 doctor list and starts a fresh page-one request. First
 * it shows the main view and relabels each tab from the SelectionState stored in its tag. Then it
 * copies the ids from the area tab (index 0) and the source tab (index 1) into the activity's
 * filter fields. Last, it resets paging, shows the dialog and requests doctors with those fields.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import com.caldenex.askxywy.R;
import android.view.View;

import com.caldenex.askxywy.holder.SelectionState;

import java.util.ArrayList;

class DocFilterTabsRunnable implements Runnable {

    final OrderPhoneDocListV2ConditionListener holder;
    final ArrayList tabViews;

    DocFilterTabsRunnable(OrderPhoneDocListV2ConditionListener holder, ArrayList tabViews) {
        this.holder = holder;
        this.tabViews = tabViews;
    }

    @Override
    public void run() {
        this.holder.activity.findViewById(R.id.main_view).setVisibility(View.VISIBLE);
        for (int i = 0; i < tabViews.size(); i++) {
            SelectionState selectionState = (SelectionState) ((View) tabViews.get(i)).getTag();
            if (selectionState != null && selectionState.getSecondaryItem() != null) {
                // An "all" (全部) secondary item would say nothing useful, so the primary name is
                // shown instead. For example, primary "Beijing" with secondary "全部地区" shows
                // "Beijing", and secondary "Chaoyang" shows "Chaoyang".
                String text = selectionState.getSecondaryItem() != null && selectionState.getPrimaryItem() != null && selectionState.getSecondaryItem().getName().contains("全部") ? selectionState.getPrimaryItem().getName() : selectionState.getSecondaryItem().getName();
                this.holder.activity.mMainView.setTabText((View) tabViews.get(i), text);
            }
        }

        // With no tabs the relabel loop did nothing, and there are no states to read, so no
        // request is made.
        if (tabViews.size() == 0) {
            return;
        }

        // Secondary ids go to sourceTag and regionName, and primary ids go to sourceName and
        // areaName. requestDoctorList reads them from these fields.
        SelectionState sourceState = (SelectionState) ((View) tabViews.get(1)).getTag();
        this.holder.activity.sourceTag = sourceState.getSecondaryItem().getId();
        this.holder.activity.sourceName = sourceState.getPrimaryItem().getId();

        SelectionState areaState = (SelectionState) ((View) tabViews.get(0)).getTag();
        this.holder.activity.regionName = areaState.getSecondaryItem().getId();
        this.holder.activity.areaName = areaState.getPrimaryItem().getId();

        // A changed filter always starts again from the first page.
        this.holder.activity.pageIndex = 1;

        this.holder.activity.mMainView.mMainLV.setLoading(false);

        this.holder.activity.showDialog();

        this.holder.activity.requestDoctorList(this.holder.activity.sourceTag, this.holder.activity.regionName, this.holder.activity.areaName, this.holder.activity.sourceName, this.holder.activity.pageIndex);
    }
}
