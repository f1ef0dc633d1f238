/*
 * Handles the response to a by-category refresh. hideLoading is called first on every outcome,
 * pairing with the showLoading posted by refreshByType. A passing response is appended through
 * addTypeMedicines and reported, and page is reset to 1 if entries came back. A failing one calls
 * onLoadFailed and toasts any non-empty message, with no text excluded here.
 */
package com.caldenex.askxywy.medicine.category;

import com.caldenex.askxywy.model.entity.MedicineListByType1797Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class TypeRefreshListener implements ResponseCallback {
    final MedicineListController controller;

    TypeRefreshListener(MedicineListController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(BaseData data) {
        if (controller.listener != null) {
            controller.listener.hideLoading();
        }

        if (RequestBuilder.checkResponse(controller.activity, data, true)) {
            MedicineListByType1797Entity response =
                    (MedicineListByType1797Entity) data.getData();
            // There is no emptiness check before this call; addTypeMedicines ignores a null or
            // empty body, and the listener still gets onItemsLoaded.
            controller.addTypeMedicines(response);

            if (controller.listener != null) {
                controller.listener.onItemsLoaded(controller.items);
            }

            // An empty refresh leaves page as it was, so loadMore continues from the previous
            // value.
            if (response != null && response.getData() != null
                    && response.getData().getInfo() != null
                    && response.getData().getInfo().size() > 0) {
                controller.page = 1;
            }
        } else {
            if (controller.listener != null) {
                controller.listener.onLoadFailed();
            }

            String msg = data.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils.showShortToast(controller.activity, msg);
            }
        }
    }
}
