/*
 * Handles the conditions tab view's callbacks: when its tab views change it waits on a keyed
 * signal, then posts a FilterMenuInitTask to the main looper to relabel the tabs and reload the
 * doctor list; when the tab type changes it logs a separate analytics event for the left and right
 * tabs.
 */
package com.caldenex.askxywy.activities;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.KeyedWaitManager;
import com.caldenex.askxywy.views.ConditionsChoiceListView;

import java.util.ArrayList;

class ConditionsChoiceListener implements ConditionsChoiceListView.TabSwitchListener {
  final OrderPhoneDocListActivityV1 activity;

  ConditionsChoiceListener(OrderPhoneDocListActivityV1 activity) {
    this.activity = activity;
  }

  @Override
  public void onTabsChanged(ArrayList<View> views) {
    KeyedWaitManager.getInstance().awaitKey("CONDITION_WAIT_EXPERT_PHONE_DOCTOR_LIST_INIT");
    // Posting to the main looper keeps the view updates in FilterMenuInitTask on the UI thread,
    // whichever thread delivered this callback.
    new Handler(Looper.getMainLooper()).post(new FilterMenuInitTask(this, views));
  }

  @Override
  public void onTabTypeChanged(ConditionsChoiceListView.TabType tabtype) {
    if (tabtype == ConditionsChoiceListView.TabType.left) {
      AnalyticsHelper.trackEvent(activity, "b_dhyslist_keshi");
    } else if (tabtype == ConditionsChoiceListView.TabType.right) {
      AnalyticsHelper.trackEvent(activity, "b_dhyslist_yiyuan");
    }
  }
}
