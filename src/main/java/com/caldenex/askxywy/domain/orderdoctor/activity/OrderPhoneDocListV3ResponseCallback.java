/*
 * Applies a V3 doctor-list response, switching between the list view and the failed view and using
 * pageIndex to choose whether to replace or extend the list. Page 1 creates a new adapter and
 * attaches it, while later pages append through the existing one. An empty list or a failed check
 * on page 1 shows the failed view; on later pages either case only ends the load-more state.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.view.View;

import com.caldenex.askxywy.adapters.OrderPhoneDocListAdapterV3;
import com.caldenex.askxywy.model.entity.OrderDocList1821;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class OrderPhoneDocListV3ResponseCallback implements ResponseCallback
{
    final OrderPhoneDocListActivityV3 activity;

    OrderPhoneDocListV3ResponseCallback(OrderPhoneDocListActivityV3 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData response)
    {
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, response, true))
        {
            OrderDocList1821 orderDocList1821 = (OrderDocList1821) response.getData();
            // A null list counts as empty, so it falls into the same branch as a zero-length one.
            if (orderDocList1821.getData().getList() != null &&
                    orderDocList1821.getData().getList().size() > 0)
            {
                activity.load_failed_view.setVisibility(View.GONE);
                activity.mainLV.setVisibility(View.VISIBLE);
                if (activity.pageIndex == 1)
                {
                    activity.docAdapter = new OrderPhoneDocListAdapterV3(
                            orderDocList1821.getData().getList(), activity);
                    activity.mainLV.setAdapter(activity.docAdapter);
                }
                else
                {
                    activity.docAdapter.addItems(orderDocList1821.getData().getList());
                }
                activity.mainLV.loadComplete();
            }
            else
            {
                if (activity.pageIndex > 1)
                {
                    activity.mainLV.loadComplete();
                    // After an empty later page the list is completed and then set to loading
                    // again, and pageIndex is left unchanged.
                    activity.mainLV.setLoading(true);
                }
                else
                {
                    activity.load_failed_view.setVisibility(View.VISIBLE);
                    activity.mainLV.setVisibility(View.GONE);
                }
            }
        }
        else if (activity.pageIndex > 1)
        {
            // Undoes the increment from the load-more listener; for example, a failed page 4
            // returns pageIndex to 3 so the next load-more retries page 4.
            activity.pageIndex--;
            activity.mainLV.loadComplete();
        }
        else
        {
            activity.load_failed_view.setVisibility(View.VISIBLE);
            activity.mainLV.setVisibility(View.GONE);
        }
    }
}
