package com.caldenex.askxywy.domain.base;

import android.app.Dialog;
import android.content.Intent;

import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

/**
 * A list screen built in one pass by initPage: it reads its intent, looks up and binds its views,
 * then sends the first request behind the loading dialog. The first answer goes to onRefreshData
 * (or onRequestError), a pull-down refresh to onLoadMoreData and a further page to onInitData.
 */
public abstract class BaseActivityV1 extends BaseActivity implements PullToRefreshView.OnRefreshListener, OnLoadMoreListener {

    /**
     * Null when the screen has no pull-down refresh.
     */
    public PullToRefreshView refreshView;

    /**
     * The list's load-more footer; null when the screen loads one page only.
     */
    public LoadMoreFooterAdapter emptyView;

    public abstract String getPageName();

    public abstract Dialog createLoadingDialog();

    public abstract PullToRefreshView createRefreshView();

    public abstract LoadMoreFooterAdapter createEmptyView();

    public abstract void handleIntent(Intent intent);

    public abstract void initFields();

    public abstract void bindViews();

    public abstract void sendInitRequest(ResponseCallback callback);

    public abstract void sendRefreshRequest(ResponseCallback callback);

    public abstract void sendLoadMoreRequest(ResponseCallback callback);

    public abstract void onInitData(BaseData data);

    public abstract void onRefreshData(BaseData data);

    public abstract void onLoadMoreData(BaseData data);

    public abstract void onRequestError(BaseData data);

    @Override
    public void setStatistical() {
        String pageName = getPageName();
        statistical = pageName == null ? "" : pageName;
    }

    /**
     * Call after setContentView: the views that initFields looks up must be in place.
     */
    public void initPage() {
        handleIntent(getIntent());
        Dialog dialog = createLoadingDialog();
        if (dialog != null) {
            loadingDialog = dialog;
        }
        initFields();
        bindViews();
        refreshView = createRefreshView();
        if (refreshView != null) {
            refreshView.setOnRefreshListener(this);
        }
        emptyView = createEmptyView();
        if (emptyView != null) {
            emptyView.setOnLoadMoreListener(this);
        }
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.show();
        }
        sendInitRequest(new ActivityResponseCallback(this));
    }

    @Override
    public void onRefresh() {
        sendRefreshRequest(new ActivityRefreshCallback(this));
    }

    @Override
    public void onLoadMore() {
        sendLoadMoreRequest(new ActivityDataCallback(this));
    }
}
