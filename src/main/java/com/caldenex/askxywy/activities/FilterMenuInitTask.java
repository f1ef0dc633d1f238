/*
 * Applies the filter selections stored as SelectionState tags on the tab views, after
 * ConditionsChoiceListener posts it to the main looper. It shows the main layer, then sets each
 * tagged tab's label. It copies the ids from tab 0 (area) and tab 1 (department) into the
 * activity's request fields and resets paging to page 1. Finally it shows the dialog and requests
 * the first page of doctors with those ids.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.holder.SelectionState;

import java.util.ArrayList;

class FilterMenuInitTask implements Runnable {
  final ConditionsChoiceListener listener;

  final ArrayList<View> views;

  FilterMenuInitTask(ConditionsChoiceListener listener, ArrayList<View> views) {
    this.listener = listener;
    this.views = views;
  }

  @Override
  public void run () {
    listener.activity.findViewById(R.id.layer_main_view).setVisibility(View.VISIBLE);
    for (int i = 0; i < views.size(); i ++) {
      View view = views.get(i);
      SelectionState state = (SelectionState) view.getTag();
      // Views without a tag keep their current label and are skipped.
      if (state == null) {
        continue;
      }
      String value = null;
      // The secondary item's name is shown unless both items exist and that name contains 全部
      // ("all"); then the broader primary name is used instead. Example: primary "X" with
      // secondary "全部X" labels the tab "X".
      if (state.getSecondaryItem() == null || state.getPrimaryItem() == null
          || !state.getSecondaryItem().getName().contains("全部")) {
        value = state.getSecondaryItem().getName();
      } else {
        value = state.getPrimaryItem().getName();
      }
      listener.activity.mMainView.setTabText(views.get(i), value);
    }
    // Tabs 0 and 1 must both carry a tag with both items set here, because these lines do not skip
    // missing tags the way the loop does. Department secondary maps to level1Id and its primary to
    // hospital; area secondary maps to level2Id and its primary to province.
    SelectionState department = (SelectionState) views.get(1).getTag();
    listener.activity.level1Id = department.getSecondaryItem().getId();
    listener.activity.hospital = department.getPrimaryItem().getId();
    SelectionState area = (SelectionState) views.get(0).getTag();
    listener.activity.level2Id = area.getSecondaryItem().getId();
    listener.activity.province = area.getPrimaryItem().getId();
    // Paging restarts at 1 so the new filter result is loaded from its first page.
    listener.activity.page = 1;
    listener.activity.mMainView.mMainLV.setLoading(false);
    listener.activity.showDialog();
    OrderPhoneDocListActivityV1 activity = listener.activity;
    activity.requestDoctorList(
        activity.level1Id,
        listener.activity.level2Id,
        listener.activity.province,
        listener.activity.hospital,
        listener.activity.page);
  }
}
