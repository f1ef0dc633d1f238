/*
 * Applies a doctor-list response to the activity, using pageIndex to decide whether the result
 * replaces the list or extends it. Page 1 builds a fresh adapter and later pages append to the
 * existing one. An empty or failed later page only ends the load-more state, while an empty or
 * failed first page switches the main view to its failed state. It shares pageIndex with the
 * load-more listener, which raises it before each request.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import com.caldenex.askxywy.adapters.OrderPhoneDocListAdapter;
import com.caldenex.askxywy.model.entity.OrderDocList1821;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class OrderPhoneDocListV2ResponseCallback implements ResponseCallback
{
    final OrderPhoneDocListActivityV2 activity;

    OrderPhoneDocListV2ResponseCallback(OrderPhoneDocListActivityV2 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData response)
    {
        // Runs on every response, whether it succeeds or not.
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, response, true))
        {
            OrderDocList1821 orderDocList1821 = (OrderDocList1821) response.getData();
            if (orderDocList1821.getData().getList().size() > 0)
            {
                activity.mMainView.setLoadSucceeded(true);
                if (activity.pageIndex == 1)
                {
                    activity.adapter = new OrderPhoneDocListAdapter(orderDocList1821.getData().getList(), activity);
                    activity.mMainView.setMainAdapter(activity.adapter);
                }
                else
                {
                    activity.adapter.addItems(orderDocList1821.getData().getList());
                }
                activity.mMainView.mMainLV.loadComplete();
            }
            else
            {
                if (activity.pageIndex > 1)
                {
                    activity.mMainView.mMainLV.loadComplete();
                    // An empty later page completes the load and then sets the list back to
                    // loading, with pageIndex left unchanged.
                    activity.mMainView.mMainLV.setLoading(true);
                }
                else
                {
                    activity.mMainView.setLoadSucceeded(false);
                }
            }
        }
        else if (activity.pageIndex > 1)
        {
            // Undoes the page the load-more listener added, so the next scroll asks for the same
            // page again; for example, a failed page 3 leaves pageIndex at 2 and the retry
            // requests 3.
            activity.pageIndex--;
            activity.mMainView.mMainLV.loadComplete();
        }
        else
        {
            activity.mMainView.setLoadSucceeded(false);
        }
    }
}
