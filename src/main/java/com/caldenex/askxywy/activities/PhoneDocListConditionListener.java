/*
 * Receives filter-tab events from the condition choice view: a change of tabs waits on an init key
 * and then posts a FilterViewsInitializer to the main thread, while a tab tap logs an analytics
 * event.
 */
package com.caldenex.askxywy.activities;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.KeyedWaitManager;
import com.caldenex.askxywy.views.ConditionsChoiceListView1;

import java.util.ArrayList;

class PhoneDocListConditionListener implements ConditionsChoiceListView1.TabSelectListener {
    final PhoneDocListActivity activity;

    PhoneDocListConditionListener(PhoneDocListActivity phoneDocListActivity) {
        this.activity = phoneDocListActivity;
    }

    @Override
    public void onTabsChanged(ArrayList<View> arrayList) {
        // awaitKey runs before the post, so the filter work is queued only after that call returns
        // for this key.
        KeyedWaitManager.getInstance().awaitKey("CONDITION_WAIT_EXPERT_PHONE_DOCTOR_LIST_INIT");
        new Handler(Looper.getMainLooper()).post(new FilterViewsInitializer(this, arrayList));
    }

    @Override
    public void onTabSelected(ConditionsChoiceListView1.TabType tabType) {
        // Only the left and right tabs log events; any other tab type logs nothing.
        if (tabType == ConditionsChoiceListView1.TabType.left) {
            AnalyticsHelper.trackEvent(this.activity, "b_dhyslist_keshi");
        } else if (tabType == ConditionsChoiceListView1.TabType.right) {
            AnalyticsHelper.trackEvent(this.activity, "b_dhyslist_yiyuan");
        }
    }
}
