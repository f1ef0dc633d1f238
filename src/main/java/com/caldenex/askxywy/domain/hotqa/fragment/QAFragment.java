/*
 * Shows one channel's questions as a paged list with two sources, IM and club, switched by two
 * header tabs. Each source keeps its own page number, cached items and no-more flag. currentTab (1
 * for IM, 2 for club) picks which source refresh and load-more act on. The list adapter's selected
 * tab (0 for IM, 1 for club) picks which detail screen a tapped row opens. Only the IM list is
 * requested on creation, and switching tabs just swaps the cached items into the adapter.
 */
package com.caldenex.askxywy.domain.hotqa.fragment;

import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseFragment;
import com.caldenex.askxywy.domain.hotqa.activity.HotQaActivity;
import com.caldenex.askxywy.domain.hotqa.adapter.QaListAdapter;
import com.caldenex.askxywy.model.entity.QAItem;
import com.caldenex.askxywy.preferences.SharedPrefsHelper;
import com.caldenex.askxywy.request.QaRequest;
import com.caldenex.askxywy.util.DateUtil;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.ArrayList;

public class QAFragment extends BaseFragment implements OnLoadMoreListener, PullToRefreshView.OnRefreshListener {
    @Bind(R.id.qa_pull_refresh)
    PullToRefreshView qa_pull_refresh;
    @Bind(R.id.qa_recycle)
    RecyclerView qa_recycle;
    @Bind(R.id.tab_ll)
    LinearLayout tab_ll;
    @Bind(R.id.club_ll)
    LinearLayout club_ll;
    @Bind(R.id.im_tv)
    TextView im_tv;
    @Bind(R.id.im_line)
    View im_line;
    @Bind(R.id.club_tv)
    TextView club_tv;
    @Bind(R.id.club_line)
    View club_line;
    /**
     * Inner row adapter, wrapped by pagedAdapter, which adds the load-more footer.
     */
    QaListAdapter listAdapter;
    LoadMoreFooterAdapter pagedAdapter;
    /**
     * A true flag makes onLoadMore stop requesting that source and keep the footer in its no-more
     * state.
     */
    boolean clubNoMore = false;
    boolean imNoMore = false;
    boolean tipShown = false;

    /**
     * Page numbers start at 1. onLoadMore advances them and onRefresh resets them to 1.
     */
    int clubPage = 1;
    private int pageSize = 20;
    int imPage = 1;
    public String categoryId;
    private ResponseCallback imRequest;
    private ResponseCallback clubRequest;

    /**
     * Cached rows per source, swapped into listAdapter when the tab changes.
     */
    ArrayList<QAItem> clubItems = new ArrayList<>();
    ArrayList<QAItem> imItems = new ArrayList<>();
    int unusedState;
    int currentTab;
    HotQaActivity.RefreshListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qa_fragment, container, false);
        ButterKnife.bind(this, view);
        // Requires arguments holding "id", which newInstance supplies. A fragment built any other
        // way has null arguments here.
        categoryId = getArguments().getString("id");
        initViews(view);
        unusedState = 2;
        // Starts on the IM tab, matching the adapter's selected tab 0 set in initViews and the IM
        // request below.
        currentTab = 1;
        requestIm();
        return view;
    }

    private void initViews(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        qa_recycle.setLayoutManager(layoutManager);
        listAdapter = new QaListAdapter(getContext());
        // 0 makes IM rows open the IM detail screen.
        listAdapter.setSelectedTab(0);
        pagedAdapter = new LoadMoreFooterAdapter<>(listAdapter, qa_recycle);
        pagedAdapter.setOnLoadMoreListener(this);
        qa_recycle.setAdapter(pagedAdapter);
        // The refresh spinner shows and the footer starts in its no-more state while the first
        // request runs.
        qa_pull_refresh.setRefreshing(true);
        pagedAdapter.setNoMoreData(true);
        qa_pull_refresh.setOnRefreshListener(this);
    }

    /**
     * 获取IM问答列表
     */
    public void requestIm() {
        // The response listener is created once and reused for every page request.
        if (imRequest == null) {
            imRequest = new ImListResponseListener(this);
        }
        QaRequest.getImQuestionList(imRequest, imPage, pageSize,categoryId);
    }

    /**
     * 获取club问答列表
     */
    final void requestClub() {
        if (clubRequest == null) {
            clubRequest = new ClubListResponseListener(this);
        }
        QaRequest.getClubQuestionList(clubRequest, clubPage, pageSize,categoryId);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. Page 1 loads at creation, so the first
        // load-more asks for page 2.
        if (currentTab == 2) {
            if (clubNoMore) {
                pagedAdapter.setNoMoreData(true);
            } else {
                clubPage++;
                requestClub();
            }
        } else {
            if (imNoMore) {
                pagedAdapter.setNoMoreData(true);
            } else {
                imPage++;
                requestIm();
            }
        }
        // The tip runnable is posted to the main thread after 300 ms, unless the stored value
        // parses as a time that DateUtil reports as today.
        if (!tipShown) {
            String ifShow = SharedPrefsHelper.getInstance(getContext()).getString("KEY_QUES_SHOW_ASK_TIP");
            if (ifShow != null &&
                    DateUtil.isToday(Long.valueOf(ifShow))) {

            } else {
                new Handler(Looper.getMainLooper()).postDelayed(new AskTipRunnable(this), 300);
            }
        }
    }

    @OnClick(R.id.club_ll)
    void clubClick() {
        currentTab = 2;
        updateTabStyle(currentTab);
        // Selected tab 1 makes rows open the post detail. The club items already cached are shown
        // without a new request.
        listAdapter.setSelectedTab(1);
        listAdapter.setData(clubItems);
        pagedAdapter.refresh();
    }

    @OnClick(R.id.im_ll)
    void ImClick() {
        currentTab = 1;
        updateTabStyle(currentTab);
        // Shows the cached IM items; no request is made here.
        listAdapter.setData(imItems);
        listAdapter.setSelectedTab(0);
        pagedAdapter.refresh();
    }

    public void updateTabStyle(int tab) {
        // Tab 1 highlights IM, and any other value highlights club.
        if (tab == 1) {
            im_tv.setTextColor(Color.parseColor("#00c8aa"));
            im_line.setVisibility(View.VISIBLE);
            club_tv.setTextColor(Color.parseColor("#333333"));
            club_line.setVisibility(View.GONE);
        } else {
            club_tv.setTextColor(Color.parseColor("#00c8aa"));
            club_line.setVisibility(View.VISIBLE);
            im_tv.setTextColor(Color.parseColor("#333333"));
            im_line.setVisibility(View.GONE);
        }
    }

    /**
     * Supplies the "id" argument that onCreateView reads. ChannelResponseCallback passes each
     * channel's sid here.
     */
    public static QAFragment newInstance(String id) {
        QAFragment fragment = new QAFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(HotQaActivity.RefreshListener listener) {
        this.listener=listener;
    }

    @Override
    public void onRefresh() {
        // Only the current source is reset: its no-more flag is cleared and its page set back to 1
        // before the request. The other tab's list and page stay as they were.
        if (currentTab == 2) {
            clubNoMore = false;
            clubPage = 1;
            requestClub();
        } else {
            imNoMore = false;
            imPage = 1;
            requestIm();
        }
        qa_pull_refresh.setRefreshing(true);
    }
}
