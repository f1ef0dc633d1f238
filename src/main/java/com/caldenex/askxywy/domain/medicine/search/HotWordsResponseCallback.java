/*
 * Handles the suggestion response for one typed keyword. On failure it shows the empty state and
 * may show the server message as a toast. On success it shows the returned words, with the keyword
 * kept for bolding, or the empty state when there are none.
 */
package com.caldenex.askxywy.domain.medicine.search;

import com.caldenex.askxywy.model.entity.PrimaryWords1802;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

class HotWordsResponseCallback implements ResponseCallback {

    final MedicineSearchPresenter presenter;
    final String keyword;

    HotWordsResponseCallback(MedicineSearchPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(BaseData response) {
        if (!RequestBuilder.checkResponse(presenter.activity, response, false)) {
            presenter.callback.showEmpty();

            // A failure with code 50000 still shows the empty state but skips the toast.
            if (response.getCode() == 50000) {
                return;
            }

            String msg = response.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils.showShortToast(presenter.activity, msg);
            }

            return;
        }

        // A null result body leaves the list empty, so the empty state is shown.
        PrimaryWords1802 result = (PrimaryWords1802) response.getData();
        List<String> items = new ArrayList<>();
        if (result != null)
            items = result.getData();

        if (presenter.callback != null) {
            if (items != null && items.size() > 0) {
                presenter.callback.showSuggestions(items, keyword);
            } else {
                presenter.callback.showEmpty();
            }
        }
    }
}
