/*
 * Handles the reply to a first-page news request for one tab. When the response passes the check,
 * it hands the payload to the loader's parseNews and notifies the listener. It then stores the
 * cursor for the next page and sets the tab's page count to 1. Otherwise it shows any server
 * message as a toast and reports onLoadError.
 */
package com.caldenex.askxywy.home.feed;

import com.caldenex.askxywy.model.entity.NewsFeed1851Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class FirstPageCallback implements ResponseCallback {
    final NewsListLoader repository;
    final String tabName;

    FirstPageCallback(NewsListLoader repository, String tabName){
        this.repository = repository;
        this.tabName = tabName;
    }
    @Override
    public void onResponse(BaseData responseData) {
        if(RequestBuilder.checkResponse(repository.activity, responseData, false)) {
            NewsFeed1851Entity data = (NewsFeed1851Entity) responseData.getData();
            repository.parseNews(data, tabName);

            // onDataEmpty is called on every successful reply, before the cursor is stored.
            if (repository.listener != null) {
                repository.listener.onDataEmpty();
            }

            // When the list for tabName has items, the last item's intime
            // becomes the cursor for the next page.
            if (repository.newsCache.get(tabName) != null && !repository.newsCache.get(tabName).isEmpty()) {
                String lastHotCode = String.valueOf(repository.newsCache.get(tabName).getLast().getIntime());
                repository.lastIndexes.put(tabName, lastHotCode);
            }
            // Set even when the tab came back empty, so the next load-more always counts up from
            // 1.
            repository.pageCounts.put(tabName, 1);
        } else {
            String msg = responseData.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils.showShortToast(repository.activity, msg);
            }

            if (repository.listener != null) {
                repository.listener.onLoadError();
            }
        }
    }
}
