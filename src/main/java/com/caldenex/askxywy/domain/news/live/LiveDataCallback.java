/*
 * Receives the outcome of one live-list page request and folds it into the presenter's shared
 * state and its view. Each callback first hides the view's indicator. A first page replaces the
 * item list and goes through the presenter's grouping, while later pages are appended one wrapper
 * per entry. An empty page stops further load-more requests.
 */
package com.caldenex.askxywy.domain.news.live;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.model.entity.NewsLiveEntity;
import com.caldenex.askxywy.module.ResultCallback;
import com.caldenex.askxywy.util.ToastUtils;

import java.util.List;

class LiveDataCallback implements ResultCallback<NewsLiveEntity> {
    final NewsLivePresenter presenter;

    LiveDataCallback(NewsLivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError() {
        presenter.view.onHide();
        // A failed later page is asked for again by the next load-more.
        if (!presenter.firstPage) {
            presenter.page--;
        }
        ToastUtils.showShortRes(XywyApp.getAppContext(), R.string.news_load_failed);
    }

    @Override
    public void onSuccess(NewsLiveEntity entity) {
        presenter.view.onHide();

        List<NewsLiveEntity.DataBean> newItems = entity.getData();
        if (presenter.firstPage) {
            presenter.items.clear();
            presenter.appendItems(newItems);
        } else {
            // Later pages skip appendItems, so even on the grouped tab they never form a
            // five-entry group.
            for (NewsLiveEntity.DataBean bean : newItems) {
                presenter.items.add(new LiveItemWrapper(bean));
            }

        }

        presenter.view.onListLoaded(presenter.items);
    }

    @Override
    public void onStart() {
        presenter.view.onHide();
        // Reached when a page comes back with no entries. Setting hasMore to false makes
        // loadNextPage return early until refresh resets it.
        if (!presenter.firstPage) {
            presenter.hasMore = false;
            presenter.view.onShow();
        }
    }
}
