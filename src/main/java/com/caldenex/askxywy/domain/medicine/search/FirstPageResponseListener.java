/*
 * Handles the reply to the first-page medicine search sent by
 * MedicineSearchResultPresenter.loadFirstPage, reading and writing the presenter's results,
 * pageIndex and callback directly.
 */
package com.caldenex.askxywy.domain.medicine.search;

import com.caldenex.askxywy.model.entity.MedicineSearch1795Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * 加载第一页搜索结果的回调
 */
class FirstPageResponseListener implements ResponseCallback
{
    final MedicineSearchResultPresenter presenter;

    FirstPageResponseListener(MedicineSearchResultPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(BaseData response)
    {
        // Loading is hidden before the response is checked, so it ends on both success and
        // failure.
        if (presenter.callback != null)
        {
            presenter.callback.hideLoading();
        }

        if (RequestBuilder.checkResponse(presenter.activity, response, true))
        {
            MedicineSearch1795Entity data = (MedicineSearch1795Entity) response.getData();
            presenter.addResults(data);

            // If the response succeeds but adds no rows, neither showResults nor showEmpty is
            // called. pageIndex becomes 1 only here, so loadNextPage then asks for page 2.
            if (presenter.callback != null && presenter.results.size() > 0)
            {
                presenter.callback.showResults(presenter.results);
                presenter.pageIndex = 1;
            }
        }
        else
        {
            if (presenter.callback != null)
            {
                presenter.callback.showEmpty();
            }

            // Any non-empty server message is shown as a toast after the empty view.
            String errorCode = response.getMsg();
            if (errorCode != null && errorCode.length() > 0)
            {
                IconToastUtils.showShortToast(presenter.activity, errorCode);
            }
        }
    }
}
