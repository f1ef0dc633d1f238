/*
 * Handles the home question list response for HomePresenter. It first triggers the presenter's
 * default tab load. It then maps each returned QAItem into a HomeQAContainer.QaItem in the shared
 * qaItems list and shows the list under a fixed title. If the response check fails, it toasts the
 * server message instead.
 */
package com.caldenex.askxywy.home.feed;

import com.caldenex.askxywy.domain.home.container.HomeQAContainer;
import com.caldenex.askxywy.model.entity.QAItem;
import com.caldenex.askxywy.model.entity.QAListBean;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class QAListCallback implements ResponseCallback {

    final HomePresenter owner;

    QAListCallback(HomePresenter owner){
        this.owner = owner;
    }

    @Override
    public void onResponse(BaseData baseData) {
        // This runs before the response check, so the default tab loads whether or not this
        // request succeeded.
        owner.loadDefaultTab();
        if (RequestBuilder.checkResponse(owner.activity, baseData, false)) {
            QAListBean titles = (QAListBean) baseData.getData();
            // A null or empty list leaves qaItems and the view unchanged, so the questions shown
            // before stay on screen.
            if (titles != null && titles.getData() != null && titles.getData().size() > 0) {
                owner.qaItems.clear();
                HomeQAContainer.QaItem item = null;
                for (QAItem qa : titles.getData()) {
                    item = new HomeQAContainer.QaItem();
                    item.setSummary(qa.getReplies());
                    item.setTitle(qa.getTitle());
                    item.setId(qa.getId());
                    owner.qaItems.add(item);
                }
                if (owner.view != null) owner.view.showQaList(owner.qaItems, "妇产科");
            }
        } else {
            String error = baseData.getMsg();
            if (error != null && error.length() > 0) {
                IconToastUtils.showShortToast(owner.activity, error);
            }
        }
    }
}
