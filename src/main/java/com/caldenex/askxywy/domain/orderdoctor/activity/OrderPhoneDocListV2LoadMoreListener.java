/*
 * Fetches the next page of doctors when the list asks for more: it raises the activity's page
 * index, then requests with the stored filters; the response callback lowers it again if that page
 * fails.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import com.caldenex.askxywy.views.MyLoadMoreListView;

class OrderPhoneDocListV2LoadMoreListener implements MyLoadMoreListView.LoadMoreListener
{
    final OrderPhoneDocListActivityV2 activity;

    OrderPhoneDocListV2LoadMoreListener(OrderPhoneDocListActivityV2 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLoadMore()
    {
        activity.pageIndex += 1;
        activity.requestDoctorList(activity.sourceTag, activity.regionName, activity.areaName, activity.sourceName, activity.pageIndex);
    }
}
