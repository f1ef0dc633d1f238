/*
 * Handles the response to a load-more request for the by-category list. When checkResponse passes
 * and at least one entry came back, the entries are appended through addTypeMedicines. The
 * listener then gets the updated items, and page advances by one. An empty page or a failed check
 * calls onLoadFailed instead and keeps page, so the next loadMore retries that page.
 */
package com.caldenex.askxywy.medicine.category;

import com.caldenex.askxywy.model.entity.MedicineListByType1797Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class TypeMoreListener implements ResponseCallback {
    final MedicineListController controller;

    TypeMoreListener(MedicineListController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(BaseData data) {
        if (RequestBuilder.checkResponse(controller.activity, data, false)) {
            MedicineListByType1797Entity response =
                    (MedicineListByType1797Entity) data.getData();
            if (response != null && response.getData() != null
                    && response.getData().getInfo() != null
                    && response.getData().getInfo().size() > 0) {
                controller.addTypeMedicines(response);

                if (controller.listener != null) {
                    controller.listener.onItemsLoaded(controller.items);
                }

                // Example: page was 2 before this request, which asked for page 3; only now does
                // page become 3.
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
            // Messages are toasted unless they are null, empty, or exactly this fixed text.
            if (msg != null && msg.length() > 0
                    && !"分类下商品为空！".equals(msg)) {
                IconToastUtils.showShortToast(controller.activity, msg);
            }
        }
    }
}
