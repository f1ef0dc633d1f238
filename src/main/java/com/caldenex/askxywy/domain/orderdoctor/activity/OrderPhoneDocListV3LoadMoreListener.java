/*
 * Loads the next V3 page when the list asks for more: pageIndex is raised first, and the response
 * callback lowers it again if that page fails.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import com.caldenex.askxywy.views.MyLoadMoreListView;

class OrderPhoneDocListV3LoadMoreListener implements MyLoadMoreListView.LoadMoreListener
{
    final OrderPhoneDocListActivityV3 activity;

    OrderPhoneDocListV3LoadMoreListener(OrderPhoneDocListActivityV3 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLoadMore()
    {
        activity.pageIndex += 1;
        activity.loadDoctorList();
    }
}
