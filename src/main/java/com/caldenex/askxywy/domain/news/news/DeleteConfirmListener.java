/*
 * Receives the uncollect popup's outcome for one row position. Confirming reads that row's
 * NewsListBean and builds a map with action del and its article_id. It then starts a
 * DataRequestTask that reports to a DeleteCallback. Dismissing only notifies the adapter.
 */
package com.caldenex.askxywy.domain.news.news;

import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.tip.popup.TipPopupView;
import com.caldenex.askxywy.request.DataRequestTask;

import java.util.HashMap;

class DeleteConfirmListener implements TipPopupView.Callback {
    final int position;
    final CollectItemClickListener itemListener;

    DeleteConfirmListener(CollectItemClickListener listener, int position) {
        this.itemListener = listener;
        this.position = position;
    }

    @Override
    public void onResult(String result) {
        // The position is the one captured when the row was long-pressed, so it indexes the
        // adapter's list as it stood then.
        NewsListBean bean = (NewsListBean) itemListener.activity.adapter.getItems().get(position);
        HashMap<String,String> map = new HashMap<>();
        map.put("action", "del");
        map.put("article_id", bean.getId());
        DeleteCallback dataCallback = new DeleteCallback(this);
        DataRequestTask requestTask = new DataRequestTask(itemListener.activity,dataCallback, 18, map, null, null);
        requestTask.start();
    }

    @Override
    public void onDismiss() {
        // Notifies the adapter of a data change whenever the popup closes.
        itemListener.activity.adapter.notifyDataSetChanged();
    }
}
