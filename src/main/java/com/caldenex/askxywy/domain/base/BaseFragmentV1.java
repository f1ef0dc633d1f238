package com.caldenex.askxywy.domain.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

/**
 * A list fragment that sends its first request once its view is made: the first answer goes to
 * onRefreshData (or onRequestError) and then showNoData, a pull-down refresh to onLoadMoreData and
 * a further page, asked for by the load-more footer, to onInitData.
 */
public abstract class BaseFragmentV1 extends BaseFragment implements PullToRefreshView.OnRefreshListener, OnLoadMoreListener {

    /**
     * The action that list listeners hand to handleAction to reload the list from its first page.
     */
    public static final String ACTION_REFRESH = "BASE_FRAG_ACTION_REFRESH";

    /**
     * Null when the fragment has no pull-down refresh.
     */
    public PullToRefreshView refreshView;

    /**
     * The list's load-more footer; null when the fragment loads one page only.
     */
    public LoadMoreFooterAdapter emptyView;

    private boolean showLoadingOnStart = true;

    public abstract String getPageName();

    public abstract Dialog createLoadingDialog();

    public abstract PullToRefreshView createRefreshView();

    public abstract LoadMoreFooterAdapter createEmptyView();

    public abstract void bindViews(View view);

    public abstract void initViews(View view);

    public abstract void sendInitRequest(ResponseCallback callback);

    public abstract void sendRefreshRequest(ResponseCallback callback);

    public abstract void sendLoadMoreRequest(ResponseCallback callback);

    public abstract void onInitData(BaseData data);

    public abstract void onRefreshData(BaseData data);

    public abstract void onLoadMoreData(BaseData data);

    public abstract void onRequestError(BaseData data);

    public abstract void showNoData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageName = getPageName();
        Dialog dialog = createLoadingDialog();
        if (dialog != null) {
            loadingDialog = dialog;
        }
        bindViews(view);
        initViews(view);
        refreshView = createRefreshView();
        if (refreshView != null) {
            refreshView.setOnRefreshListener(this);
        }
        emptyView = createEmptyView();
        if (emptyView != null) {
            emptyView.setOnLoadMoreListener(this);
        }
        if (showLoadingOnStart && loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        sendInitRequest(new FragmentResponseCallback(this));
    }

    @Override
    public void onDestroyView() {
        cancelRequests();
        super.onDestroyView();
    }

    /**
     * Whether the loading dialog shows while the first request runs; it does unless turned off
     * before the view is made.
     */
    public void setShowLoadingOnStart(boolean showLoadingOnStart) {
        this.showLoadingOnStart = showLoadingOnStart;
    }

    /**
     * Ends what the requests in flight left on screen. Subclasses that tag their requests cancel
     * them first and then call this.
     */
    public void cancelRequests() {
        dismissLoadingDialog();
        finishRefreshing(false);
    }

    public void handleAction(String action) {
        if (ACTION_REFRESH.equals(action)) {
            refresh();
        }
    }

    /**
     * Reloads the list from its first page through the pull-down refresh.
     */
    public void refresh() {
        toggleEmptyView(true);
        if (refreshView != null) {
            refreshView.setRefreshing(true);
            sendRefreshRequest(new FragmentRefreshCallback(this));
        }
    }

    @Override
    public void onRefresh() {
        toggleEmptyView(true);
        sendRefreshRequest(new FragmentRefreshCallback(this));
    }

    @Override
    public void onLoadMore() {
        sendLoadMoreRequest(new FragmentDataCallback(this));
    }

    public void finishRefreshing(boolean refreshing) {
        if (refreshView != null) {
            refreshView.setRefreshing(refreshing);
        }
    }

    /**
     * true: the footer offers more pages; false: it says that there are no more.
     */
    public void toggleEmptyView(boolean hasMore) {
        if (emptyView != null && emptyView.getFooterView() != null) {
            emptyView.setLoading(hasMore);
        }
    }
}
