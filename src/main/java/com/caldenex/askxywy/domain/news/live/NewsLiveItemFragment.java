/*
 * Shows the live list for one tab. It reads its tags from the fragment arguments, creates a
 * presenter with itself as the view, and renders the presenter's item list in a RecyclerView
 * wrapped with a load-more footer. Pull-to-refresh and footer load-more feed back into the
 * presenter, whose callbacks then reach onShow and onListLoaded here.
 */
package com.caldenex.askxywy.domain.news.live;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.domain.news.fragment.NewsItemBaseFragment;
import com.caldenex.askxywy.news.adapter.LiveListAdapter;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;

import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

import java.util.List;

public class NewsLiveItemFragment extends NewsItemBaseFragment<LiveItemWrapper>
    implements PullToRefreshView.OnRefreshListener, OnLoadMoreListener {

    private String stateTag;
    private String cateTag;

    private NewsLivePresenter presenter;
    private LiveListAdapter adapter;
    private LoadMoreFooterAdapter adapterWrapper;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing adapter means that after the view is recreated, the next onListLoaded builds a
        // fresh adapter and layout manager for the new RecyclerView instead of reusing the old
        // ones.
        ButterKnife.unbind(this);
        adapter = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mPullToRefresh.setOnRefreshListener(this);

        Bundle args = getArguments();
        // With no arguments both tags stay null, and the presenter requests the list with null
        // tags.
        if (args != null) {
            stateTag = args.getString("STATE_TAG");
            cateTag = args.getString("CATE_TAG");
        }

        presenter = new NewsLivePresenter(new LiveRequester(getContext()), this);
        presenter.setTags(cateTag, stateTag);
        // dataLoaded is set before loadData, so the first request runs here only if userVisible is
        // already true; otherwise this call requests nothing.
        dataLoaded = true;
        loadData();
    }

    @Override
    public void loadData() {
        if (!userVisible || !dataLoaded) {
            return;
        }

        presenter.start();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onShow() {
        // adapterWrapper exists only after the first onListLoaded. onShow is reached only from a
        // later-page callback, and later pages are requested only through the wrapper's load-more
        // listener.
        adapterWrapper.setLoading(true);
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }

    @Override
    public void onListLoaded(List<LiveItemWrapper> list) {
        // A reply can arrive after the views have been unbound. This check drops the update in
        // that case.
        if (mRecyclerView == null) {
            return;
        }

        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(layoutManager);

            adapter = new LiveListAdapter(getContext(), presenter);
            adapter.setData(list);
            adapterWrapper = new LoadMoreFooterAdapter(adapter, mRecyclerView);
            adapterWrapper.setOnLoadMoreListener(this);
            mRecyclerView.setAdapter(adapterWrapper);
        } else {
            adapter.setData(list);
            adapterWrapper.notifyDataSetChanged();
        }

    }
}
