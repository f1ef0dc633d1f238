/*
 * Listens to the doctor list's filter bar: on a tab change it waits on the list-init key and then
 * posts the tab views to the main thread; on a left or right tab switch it logs a separate
 * analytics event, and other tab types log none.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.KeyedWaitManager;
import com.caldenex.askxywy.views.ConditionsChoiceListView;

import java.util.ArrayList;

class OrderPhoneDocListV2ConditionListener implements ConditionsChoiceListView.TabSwitchListener
{
    final OrderPhoneDocListActivityV2 activity;

    OrderPhoneDocListV2ConditionListener(OrderPhoneDocListActivityV2 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTabsChanged(ArrayList<View> mPopViews)
    {
        KeyedWaitManager.getInstance().awaitKey("CONDITION_WAIT_EXPERT_PHONE_DOCTOR_LIST_INIT");
        // The runnable is posted to the main looper, so it works on views from the UI thread, and
        // only after awaitKey has returned.
        new Handler(Looper.getMainLooper()).post(new DocFilterTabsRunnable(this, mPopViews));
    }

    @Override
    public void onTabTypeChanged(ConditionsChoiceListView.TabType type)
    {
        if (type == ConditionsChoiceListView.TabType.left)
        {
            AnalyticsHelper.trackEvent(activity, "b_dhyslist_keshi");
        }
        else if (type == ConditionsChoiceListView.TabType.right)
        {
            AnalyticsHelper.trackEvent(activity, "b_dhyslist_yiyuan");
        }
    }
}
