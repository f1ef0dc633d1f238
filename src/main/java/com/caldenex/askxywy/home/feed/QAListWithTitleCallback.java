/*
 * Handles a question list response requested for a given tab title. It stops the refresh
 * indicator, replaces HomePresenter's shared qaItems with the returned questions mapped to
 * HomeQAContainer.QaItem, and shows them under that title. If the response check fails, it toasts
 * the server message instead.
 */
package com.caldenex.askxywy.home.feed;

import com.caldenex.askxywy.domain.home.container.HomeQAContainer;
import com.caldenex.askxywy.model.entity.QAItem;
import com.caldenex.askxywy.model.entity.QAListBean;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class QAListWithTitleCallback implements ResponseCallback {

    final HomePresenter owner;
    final String title;

    QAListWithTitleCallback(HomePresenter owner, String title){
        this.owner = owner;
        this.title = title;
    }

    @Override
    public void onResponse(BaseData baseData) {
        // The indicator is turned off before the check, so it stops on failure as well as on
        // success.
        if (owner.view != null) owner.view.setRefreshing(false);
        if (RequestBuilder.checkResponse(owner.activity, baseData, false)) {
            QAListBean titles = (QAListBean) baseData.getData();
            if (titles != null && titles.getData() != null && titles.getData().size() > 0) {
                // The list is cleared only after a non-empty result arrives; an empty or null
                // result keeps the earlier items on screen.
                owner.qaItems.clear();
                HomeQAContainer.QaItem item = null;
                for (QAItem qa : titles.getData()) {
                    item = new HomeQAContainer.QaItem();
                    item.setSummary(qa.getReplies());
                    item.setTitle(qa.getTitle());
                    item.setId(qa.getId());
                    owner.qaItems.add(item);
                }
                if (owner.view != null) owner.view.showQaList(owner.qaItems, title);
            }
        } else {
            String error = baseData.getMsg();
            if (error != null && error.length() > 0) {
                // A null or empty message shows no toast.
                IconToastUtils.showShortToast(owner.activity, error);
            }
        }
    }
}
