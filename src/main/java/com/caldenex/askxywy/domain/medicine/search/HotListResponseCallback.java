/*
 * Handles the hot-list response. It hides the progress dialog and shows any server message as a
 * toast on failure. Otherwise it hands the data to the presenter and, when the presenter then
 * holds hot items, shows them together with the saved history keywords.
 */
package com.caldenex.askxywy.domain.medicine.search;

import com.caldenex.askxywy.model.entity.MedicineHot1800Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class HotListResponseCallback implements ResponseCallback {

    final MedicineSearchPresenter presenter;

    HotListResponseCallback(MedicineSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(BaseData response) {
        // Progress is hidden before the response is checked, so the dialog closes on both failure
        // and success.
        if (presenter.callback != null)
            presenter.callback.hideProgress();

        if (!RequestBuilder.checkResponse(presenter.activity, response, true)) {
            String msg = response.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils.showShortToast(presenter.activity, msg);
            }
            return;
        }

        MedicineHot1800Entity entity = (MedicineHot1800Entity) response.getData();
        presenter.addHotItems(entity);

        // Nothing is shown while the presenter's hot list is still empty after adding the new
        // items.
        if (presenter.callback != null && presenter.hotItems.size() > 0)
            presenter.callback.showHotAndHistory(presenter.hotItems, presenter.history.getKeywords());
    }
}
