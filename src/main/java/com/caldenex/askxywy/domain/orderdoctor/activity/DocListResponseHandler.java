/*
 * Network callback that fills OrderDocListActivity's doctor list. It swaps the success view in
 * first, then either sets a new adapter over the returned list or shows the empty-list layout.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.view.View;

import com.caldenex.askxywy.adapters.OrderPhoneDocListAdapter;
import com.caldenex.askxywy.model.entity.OrderDocList1821;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class DocListResponseHandler implements ResponseCallback {

    final OrderDocListActivity activity;

    DocListResponseHandler(OrderDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData data) {

        // The success view is shown before the response is checked, so it appears even when the
        // check fails.
        this.activity.showSuccessView();
        if (RequestBuilder.checkResponse(this.activity, data, true)) {
            OrderDocList1821 docList = (OrderDocList1821) data.getData();

            // A null list and an empty list are both treated as "no doctors".
            if (docList.getData().getList() != null && docList.getData().getList().size() > 0) {
                this.activity.no_doc_list_rl.setVisibility(View.GONE);
                // Each response builds a new adapter, which replaces any earlier list rather than
                // adding to it.
                OrderPhoneDocListAdapter adapter = new OrderPhoneDocListAdapter(docList.getData().getList(), this.activity);
                this.activity.doc_list.setAdapter(adapter);
            } else {
                // In the empty case the title and the list are hidden, so only the no-doctor
                // layout is visible.
                this.activity.list_title_tv.setVisibility(View.GONE);
                this.activity.no_doc_list_rl.setVisibility(View.VISIBLE);
                this.activity.doc_list.setVisibility(View.GONE);
            }

        } else {
            // On a failed check only the empty layout is shown, and the title and list visibility
            // stay as they were.
            this.activity.no_doc_list_rl.setVisibility(View.VISIBLE);
        }
    }
}
