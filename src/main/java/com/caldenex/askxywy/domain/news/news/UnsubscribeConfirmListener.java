/*
 * Acts on the long-press popup for one subscription row: confirming sends a delete request for
 * that row's media, and dismissing calls notifyDataSetChanged on the activity's adapter.
 */
package com.caldenex.askxywy.domain.news.news;

import com.caldenex.askxywy.domain.news.model.NewsDetailInfo;
import com.caldenex.askxywy.tip.popup.TipPopupView;
import com.caldenex.askxywy.request.DataRequestTask;

import java.util.HashMap;

class UnsubscribeConfirmListener implements TipPopupView.Callback{
    final SubscribeItemClickListener parent;
    final int position;

    @Override
    public void onDismiss() {
        parent.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onResult(String type) {
        // The row is read at the position captured on long press; the type argument is not
        // consulted.
        NewsDetailInfo info = (NewsDetailInfo) parent.activity.adapter.getItems().get(position);
        HashMap<String, String> params = new HashMap<>();
        params.put("media_id", info.getImage());
        params.put("action", "del");
        DeleteRequestCallback callback = new DeleteRequestCallback(this);
        // DeleteRequestCallback receives this listener so that, once the request succeeds, its
        // onData removes the row at the same position.
        new DataRequestTask(parent.activity, callback,
                21, params, null, null).start();
    }

    UnsubscribeConfirmListener(SubscribeItemClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }
}
