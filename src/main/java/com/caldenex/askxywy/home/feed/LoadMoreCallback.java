/*
 * Handles the reply to a next-page news request for one tab. A page is appended only when the list
 * that matches the payload's method code has items. In that case it parses the page, moves the
 * tab's cursor to the newest last item and increments the page count. An empty page, an unknown
 * method code and a failed response all end with onLoadStarted, and only a failure also shows the
 * server message.
 */
package com.caldenex.askxywy.home.feed;

import com.caldenex.askxywy.model.entity.NewsFeed1851Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class LoadMoreCallback implements ResponseCallback {
    final NewsListLoader repository;
    final String tabName;

    LoadMoreCallback(NewsListLoader repository, String tabName){
        this.repository = repository;
        this.tabName = tabName;
    }
    @Override
    public void onResponse(BaseData responseData) {
        if(RequestBuilder.checkResponse(repository.activity, responseData, false)) {
            NewsFeed1851Entity data = (NewsFeed1851Entity) responseData.getData();
            // Method 1 reads cms_list, 2 reads health_list and 3 reads feed_list views. For
            // example, method 2 with an empty health_list goes to the else branch even if cms_list
            // has items.
            if ((data.getData() != null && data.getData().getData()!= null && data.getData().getData().getMethod() == 1 &&
                    data.getData().getData().getCms_list() != null && data.getData().getData().getCms_list().size() > 0) ||
                    (data.getData() != null && data.getData().getData()!= null && data.getData().getData().getMethod() == 2 &&
                            data.getData().getData().getHealth_list() != null && data.getData().getData().getHealth_list().size() > 0) ||
                    (data.getData() != null && data.getData().getData()!= null && data.getData().getData().getMethod() == 3 &&
                            data.getData().getData().getFeed_list() != null && data.getData().getData().getFeed_list().getViews() != null
                            && data.getData().getData().getFeed_list().getViews().size() > 0))
            {
                repository.parseNews(data, tabName);

                if (repository.listener != null) {
                    repository.listener.onDataEmpty();
                }

                // Reads getLast without a check, so it depends on parseNews having stored a
                // non-empty list for tabName.
                String lastHotCode = String.valueOf(repository.newsCache.get(tabName).getLast().getIntime());
                repository.lastIndexes.put(tabName, lastHotCode);
                // Only a tab that already has a count, set by a first-page or refresh load, is
                // incremented, for example from 1 to 2.
                if (repository.pageCounts.get(tabName) != null) {
                    int pageCount = repository.pageCounts.get(tabName) + 1;
                    repository.pageCounts.put(tabName, pageCount);
                }
            } else {
                // Running out of items is reported the same way as a failed request below.
                if (repository.listener != null) {
                    repository.listener.onLoadStarted();
                }
            }
        } else {
            String msg = responseData.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils.showShortToast(repository.activity, msg);
            }

            if (repository.listener != null) {
                repository.listener.onLoadStarted();
            }
        }
    }
}
