/*
 * Handles a next-page response for MedicineListPresenter. An accepted non-empty page is appended,
 * the whole list shown and pageIndex raised by one; an accepted empty page or a rejected response
 * shows the error state instead. Loading is not touched here, unlike the first-page callback.
 */
package com.caldenex.askxywy.medicine.category;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.model.entity.MedicineClassesSecondLevel1418;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class MedicineNextPageCallback implements ResponseCallback {
    final MedicineListPresenter presenter;

    MedicineNextPageCallback(MedicineListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(BaseData object) {
        if (RequestBuilder.checkResponse(presenter.activity, object, false)) {
            MedicineClassesSecondLevel1418 data = (MedicineClassesSecondLevel1418)object.getData();
            if (data != null && data.getData() != null && data.getData()
                    .getInfo() != null && data.getData()
                    .getInfo().size() > 0) {
                presenter.populateItems(data);
                if (presenter.view != null) {
                    presenter.view.showItems(presenter.items);
                }

                presenter.pageIndex++;
            } else if (presenter.view != null){
                presenter.view.showError();
            }
        } else {
            if (presenter.view != null){
                presenter.view.showError();
            }
            String msg = object.getMsg();
            if (msg != null && msg.length() > 0) {
                // A rejected response toasts its non-empty message, except the exact message
                // "疾病为空！", which shows only the error state.
                if (!"疾病为空！".equals(msg)) {
                    IconToastUtils.showShortToast(XywyApp.getAppContext(), msg);
                }
            }
        }
    }
}
