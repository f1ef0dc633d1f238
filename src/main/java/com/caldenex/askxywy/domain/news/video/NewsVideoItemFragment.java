/*
 * Shows a video list with pull-to-refresh and load-more. onCreateView wraps a VideoListAdapter in
 * a LoadMoreFooterAdapter and sends the first request. Refresh resets page to 1 and load-more
 * increments it, and both then call requestVideos, which reuses one VideoListResponseListener.
 * That listener reads page, adapter and loadMoreAdapter from this fragment to choose between
 * replacing and appending.
 */
package com.caldenex.askxywy.domain.news.video;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

import com.caldenex.askxywy.domain.news.fragment.NewsItemBaseFragment;
import com.caldenex.askxywy.news.adapter.VideoListAdapter;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.List;

public class NewsVideoItemFragment extends NewsItemBaseFragment implements PullToRefreshView.OnRefreshListener, OnLoadMoreListener {
    VideoListAdapter adapter;
    private ResponseCallback requestCallback;
    LoadMoreFooterAdapter loadMoreAdapter;
    /**
     * Page to request next, starting at 1; the response listener treats page 1 as a replace and
     * any other page as an append.
     */
    int page = 1;
    private int pageSize = 10;

    @Override
    public void onListLoaded(List itemsList) {

    }

    @Override
    public void loadData() {

    }
    private void requestVideos() {
        // onDismiss runs before each request, and the listener calls onHide once a response passes
        // the check.
        onDismiss();
        if (requestCallback == null) {
            // The listener is created once and kept, so every request shares the same one bound to
            // this fragment.
            requestCallback = new VideoListResponseListener(this);
        }
        XywyApiRequests.getVideoList(
                "1",
                page,
                pageSize,
                requestCallback);
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        requestVideos();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request: from page 1, a load-more asks for page 2, and
        // the listener then appends because page is no longer 1.
        page++;
        requestVideos();
    }

    @Override
    public void onShow() {
        loadMoreAdapter.setLoading(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        adapter = new VideoListAdapter(getActivity());
        mPullToRefresh.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        loadMoreAdapter = new LoadMoreFooterAdapter<>(adapter, mRecyclerView);
        adapter.setViewListener(loadMoreAdapter);
        loadMoreAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(loadMoreAdapter);
        // Loading is set true before the first request; the listener clears it only when a page
        // returns items.
        loadMoreAdapter.setLoading(true);
        requestVideos();
        return view;
    }
}
