/*
 * Handles the reply to a pull-to-refresh request for one tab. On a passing response it drops the
 * cached lists, cursors and page counts of every tab. It then parses the new data for this tab,
 * notifies onRefreshFinished, and stores the cursor and a page count of 1. On failure it leaves
 * all cached data as it was, shows any server message and reports onLoadFinished.
 */
package com.caldenex.askxywy.home.feed;

import com.caldenex.askxywy.model.entity.NewsFeed1851Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class RefreshCallback implements ResponseCallback {
    final NewsListLoader repository;
    final String tabName;

    RefreshCallback(NewsListLoader repository, String tabName){
        this.repository = repository;
        this.tabName = tabName;
    }
    @Override
    public void onResponse(BaseData responseData) {
        if(RequestBuilder.checkResponse(repository.activity, responseData, true)) {
            // Cleared before parseNews runs so the fresh items replace old ones rather than being
            // added to them; every other tab loses its data too.
            repository.newsCache.clear();
            repository.lastIndexes.clear();
            repository.pageCounts.clear();
            NewsFeed1851Entity data = (NewsFeed1851Entity) responseData.getData();
            repository.parseNews(data, tabName);

            if (repository.listener != null) {
                repository.listener.onRefreshFinished();
            }

            if (repository.newsCache.get(tabName) != null && !repository.newsCache.get(tabName).isEmpty()) {
                String lastHotCode = String.valueOf(repository.newsCache.get(tabName).getLast().getIntime());
                repository.lastIndexes.put(tabName, lastHotCode);
            }
            // Set even when the refreshed tab is empty, as in FirstPageCallback.
            repository.pageCounts.put(tabName, 1);
        } else {
            String msg = responseData.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils.showShortToast(repository.activity, msg);
            }
            if (repository.listener != null) {
                repository.listener.onLoadFinished();
            }
        }
    }
}
