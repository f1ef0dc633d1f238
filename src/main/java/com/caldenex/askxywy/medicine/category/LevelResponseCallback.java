/*
 * Handles the category response for LevelPresenter: loading is hidden at once, an accepted
 * response is appended to the presenter's items and the whole list is shown, and a rejected one
 * toasts its message when non-empty.
 */
package com.caldenex.askxywy.medicine.category;

import com.caldenex.askxywy.model.entity.YaoCate1799Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class LevelResponseCallback implements ResponseCallback {
    final LevelPresenter presenter;

    LevelResponseCallback(LevelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(BaseData container) {
        if (presenter.view != null) {
            presenter.view.hideLoading();
        }
        if (RequestBuilder.checkResponse(presenter.activity, container, true)) {
            YaoCate1799Entity yaoCate1799Entity = (YaoCate1799Entity)container.getData();
            presenter.populateItems(yaoCate1799Entity);
            // The full list built so far is passed, not only this response's entries.
            if (presenter.view != null) {
                presenter.view.showItems(presenter.items);
            }
        } else {
            String msg = container.getMsg();
            if (msg != null && msg.length() > 0)
                IconToastUtils.showShortToast(presenter.activity, msg);
        }
    }
}
