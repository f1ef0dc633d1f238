/*
 * Runnable that tells the activity's main view to refresh its tab views, so the refresh can be
 * posted to a handler.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

class OrderPhoneDocListV2RefreshTask implements Runnable
{
    final OrderPhoneDocListActivityV2 activity;

    OrderPhoneDocListV2RefreshTask(OrderPhoneDocListActivityV2 activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        this.activity.mMainView.notifyTabViews();
    }
}
