/*
 * Handles the reply to a next-page search sent by MedicineSearchResultPresenter.loadNextPage,
 * appending rows to the presenter and advancing its pageIndex.
 */
package com.caldenex.askxywy.domain.medicine.search;

import com.caldenex.askxywy.model.entity.MedicineSearch1795Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * 加载下一页的回调
 */
class NextPageResponseListener implements ResponseCallback
{
    final MedicineSearchResultPresenter presenter;

    NextPageResponseListener(MedicineSearchResultPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(BaseData response)
    {
        if (RequestBuilder.checkResponse(presenter.activity, response, false))
        {
            MedicineSearch1795Entity data = (MedicineSearch1795Entity) response.getData();
            // Only a reply with at least one info row counts as a new page; otherwise pageIndex
            // stays put and showEmpty is called, so a later loadNextPage asks for the same page
            // again.
            if (data != null && data.getData() != null && data.getData().getInfo() != null && data.getData().getInfo().size() > 0)
            {
                presenter.addResults(data);
                if (presenter.callback != null)
                {
                    presenter.callback.showResults(presenter.results);
                }

                presenter.pageIndex++;
            }
            else
            {
                if (presenter.callback != null)
                {
                    presenter.callback.showEmpty();
                }
            }
        }
        else
        {
            if (presenter.callback != null)
            {
                presenter.callback.showEmpty();
            }

            String errorCode = response.getMsg();
            // The toast is skipped for the message saying the search result is empty, so running
            // off the end of the list shows no error text.
            if (errorCode != null && errorCode.length() > 0 && !"搜索结果为空！".equals(errorCode))
            {
                IconToastUtils.showShortToast(presenter.activity, errorCode);
            }
        }
    }
}
