/*
 * List fragment that adds pull-to-refresh and load-more paging. onAdapterAttached wraps
 * dataAdapter in a LoadMoreWrapper and makes it the list's adapter. A swipe resets pageIndex to 1
 * and calls loadData; a load-more request calls loadMoreData while hasMoreData is true. The
 * subclass reports success through the given subscriber, and refreshData then updates the list and
 * either shows the empty state or ends the load-more indicator.
 */
package com.caldenex.uilibrary.fragment.listfragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.caldenex.uilibrary.R;

import lib.recycler.adapter.base.wrapper.LoadMoreWrapper;

public abstract class XywyPullToRefreshAndLoadMoreFragment extends XywyListFragment {

    /**
     * Package-private so that the listener and subscriber classes can reach it.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    LoadMoreWrapper loadMoreAdapter;

    /**
     * Set back to 1 by SwipeRefreshListener before each loadData call.
     */
    int pageIndex = 1;
    /**
     * Cleared by LoadMoreSubscriber when a load-more attempt reports false.
     */
    boolean hasMoreData = true;

    protected void
    stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    protected void
    showEmptyState() {
        loadMoreAdapter.resetLoadMore();
        swipeRefreshLayout.setRefreshing(false);
        showEmptyView();
    }

    @Override protected void initView() {
        // Looked up before super.initView, because that call runs onViewInitialized, which
        // configures this layout.
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        super.initView();
    }

    @Override protected void
    initListener() {
        /* Set in other place */
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_with_refresh_load_more_rv_list;
    }

    @Override protected void
    onAdapterAttached() {
        super.onAdapterAttached();
        hideEmptyView();
        // 此类需要加载更多
        loadMoreAdapter = new LoadMoreWrapper<>(dataAdapter, recyclerView);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreListener(this));
        // Also updates wrappedAdapter, so refreshData notifies the wrapper instead of the inner
        // adapter.
        recyclerView.setAdapter(wrappedAdapter = loadMoreAdapter);
    }

    @Override protected void
    onViewInitialized() {
        super.onViewInitialized();
        // 下拉刷新
        swipeRefreshLayout.setColorSchemeResources(R.color.color_scheme_2_1,
                R.color.color_scheme_2_2,
                R.color.color_scheme_2_3,
                R.color.color_scheme_2_4);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
    }

    @Override protected void
    refreshData() {
        super.refreshData();
        // Uses dataAdapter's own items. An empty or null list resets load-more and shows the empty
        // view; otherwise only the load-more indicator is ended.
        if (dataAdapter.getItems() == null ||
                dataAdapter.getItems().isEmpty()) {
            showEmptyState();
        } else {
            loadMoreAdapter.loadMoreComplete();
        }
    }




    /**
     * 下拉刷新时调用，pageIndex已重置为1
     */
    public abstract void loadData(rx.Subscriber<Boolean> subscriber);

    /**
     * 加载更多时调用
     */
    protected abstract void loadMoreData(rx.Subscriber<Boolean> subscriber);
}
