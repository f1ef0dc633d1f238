/*
 * Handles the first-page response for MedicineListPresenter: it hides loading, then appends and
 * shows the parsed items on an accepted response, or on a rejected one toasts a non-empty message
 * and shows the error state.
 */
package com.caldenex.askxywy.medicine.category;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.model.entity.MedicineClassesSecondLevel1418;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class MedicineFirstPageCallback implements ResponseCallback {
    final MedicineListPresenter presenter;

    MedicineFirstPageCallback(MedicineListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(BaseData object) {
        if (presenter.view != null) presenter.view.hideLoading();
        if (RequestBuilder.checkResponse(presenter.activity, object, true)) {
            MedicineClassesSecondLevel1418 data = (MedicineClassesSecondLevel1418)object.getData();
            presenter.populateItems(data);
            if (presenter.view != null)
                presenter.view.showItems(presenter.items);

            // Only a non-empty page sets pageIndex to 2, so the next loadNextPage asks for page 3
            // of size 10; twenty items are pages 1 and 2 at size 10. An empty first page leaves
            // pageIndex at 0, so the next request is for page 1.
            if (data != null && data.getData() != null && data.getData()
                    .getInfo() != null && data.getData()
                    .getInfo().size() > 0) {
                this.presenter.pageIndex = 2;
            }
        } else {
            String msg = object.getMsg();
            if (msg != null && msg.length() > 0)
                IconToastUtils.showShortToast(XywyApp.getAppContext(), msg);
            if (presenter.view != null)
                presenter.view.showError();
        }
    }
}
