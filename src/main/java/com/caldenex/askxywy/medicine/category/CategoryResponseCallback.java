/*
 * Receives the category response for CategoryPresenter: it hides loading, then casts an accepted
 * payload to YaoCate1799Entity for showCategories, or toasts the server message if it is
 * non-empty.
 */
package com.caldenex.askxywy.medicine.category;

import com.caldenex.askxywy.model.entity.YaoCate1799Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class CategoryResponseCallback implements ResponseCallback {
    final CategoryPresenter presenter;

    CategoryResponseCallback(CategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(BaseData object) {
        // Loading is hidden before the check, so it ends on failure as well as success.
        if (presenter.view != null) presenter.view.hideLoading();
        if (RequestBuilder.checkResponse(presenter.activity, object, true)) {
            YaoCate1799Entity data = (YaoCate1799Entity)object.getData();
            presenter.showCategories(data);
        } else {
            String msg = object.getMsg();
            if (msg != null && msg.length() > 0)
                IconToastUtils.showShortToast(presenter.activity, msg);
        }
    }
}
