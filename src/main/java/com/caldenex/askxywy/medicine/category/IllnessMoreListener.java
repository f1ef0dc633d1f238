/*
 * Handles the response to a load-more request for the by-illness medicine list. A response that
 * passes checkResponse and holds at least one entry is appended to the controller's items and
 * reported through onItemsLoaded. It also advances page, so the next loadMore asks for the
 * following page. An empty result or a failed check calls onLoadFailed and leaves page unchanged,
 * so a retry requests the same page again.
 */
package com.caldenex.askxywy.medicine.category;

import com.caldenex.askxywy.model.entity.MedicineListByIllness1798;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class IllnessMoreListener implements ResponseCallback {
    final MedicineListController controller;

    IllnessMoreListener(MedicineListController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(BaseData data) {
        if (RequestBuilder.checkResponse(controller.activity, data, false)) {
            MedicineListByIllness1798 response =
                    (MedicineListByIllness1798) data.getData();
            if (response != null && response.getData() != null
                    && response.getData().getInfo() != null
                    && response.getData().getInfo().size() > 0) {
                controller.addIllnessMedicines(response);

                if (controller.listener != null) {
                    controller.listener.onItemsLoaded(controller.items);
                }

                // Advanced only after a non-empty page. Example: page is 1 after a refresh, this
                // request asked for page 2, and page now becomes 2.
                controller.page++;
            } else {
                if (controller.listener != null) {
                    controller.listener.onLoadFailed();
                }
            }
        } else {
            if (controller.listener != null) {
                controller.listener.onLoadFailed();
            }

            String msg = data.getMsg();
            // Failure messages are toasted unless they are null, empty, or equal to this one fixed
            // text.
            if (msg != null && msg.length() > 0
                    && !"疾病下商品为空！".equals(msg)) {
                IconToastUtils.showShortToast(controller.activity, msg);
            }
        }
    }
}
