/*
 * Handles the first-level response for FirstLevelPresenter: loading is hidden first, an accepted
 * response is parsed into items only while illnessLevelId is null and the list is shown, and a
 * rejected one toasts its non-empty message.
 */
package com.caldenex.askxywy.medicine.category;

import com.caldenex.askxywy.model.entity.MedicineClassesFirstLevel1417Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class FirstLevelResponseCallback implements ResponseCallback {
    final FirstLevelPresenter presenter;

    FirstLevelResponseCallback(FirstLevelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(BaseData object) {
        if (presenter.view != null) presenter.view.hideLoading();
        if (RequestBuilder.checkResponse(presenter.activity, object, true)) {
            if (presenter.illnessLevelId == null) {
                MedicineClassesFirstLevel1417Entity data = (MedicineClassesFirstLevel1417Entity)object.getData();
                presenter.populateItems(data);
            }

            // showItems runs on every accepted response, even when nothing was parsed, so the view
            // gets the current list.
            if (presenter.view != null) presenter.view.showItems(presenter.items);
        } else {
            String msg = object.getMsg();
            if (msg != null && msg.length() > 0)
                IconToastUtils.showShortToast(presenter.activity, msg);
        }
    }
}
