/*
 * One results tab of the search screen, set up by the category and keyword it reads from its
 * arguments. sendInitRequest turns the category into query flags, which sendRefreshRequest and
 * sendLoadMoreRequest then reuse; all three call XywyApiRequests.getSearchResult with a page
 * number and the keyword. Each response passes through filterResults, which flattens the groups
 * the category cares about into SearchResultItems tagged with a row type. The hooks store those
 * items in resultItems and hand that list to listAdapter. Row changes are announced on
 * wrapperAdapter, the outermost of three nested adapters around SearchResultAdapter.
 */
package com.caldenex.askxywy.domain.search;

import lib.recycler.adapter.base.wrapper.HeaderFooterAdapter;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseFragmentV1;
import com.caldenex.askxywy.model.entity.SearchResult;
import com.caldenex.askxywy.model.entity.SearchResultItems;
import com.caldenex.askxywy.news.adapter.VideoListListener;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragmentV1 {

    private RecyclerView recyclerView;

    /**
     * Holds the CATE_TAG argument; both the request flags and the result filtering switch on it.
     */
    private String category;

    private SearchResultAdapter listAdapter;

    /**
     * 获取当前fragment页面的analysis code渠道码。
     */
    @Override
    public String getPageName() {
        // Only a category of "饮食" yields a code; none of the five tabs SearchResultActivity
        // creates uses it, so those tabs return null.
        String code = null;
        if (category != null && category.equals("饮食"))
            code = "b_topline_diet";
        return code;
    }

    private LoadMoreFooterAdapter wrapperAdapter;
    /**
     * Starts at 1; onInitData increments it and sendRefreshRequest resets it to 1.
     */
    private int pageNo = 1;
    private String keyword;

    private VideoListListener requestHandler;

    /**
     * The single list given to listAdapter: the hooks either append to it or clear and refill it.
     * It lives on the fragment, so it survives a rebuilt view.
     */
    private List<SearchResultItems> resultItems = new ArrayList<>();
    private HeaderFooterAdapter loadMoreAdapter;
    PullToRefreshView pullRefreshView;
    private RelativeLayout emptyLayout;

    /**
     * Query flags, all empty until sendInitRequest sets the ones its category needs. Refresh and
     * load-more send them unchanged, so sendInitRequest must run before either.
     */
    private String hospitalFlag = "";
    private String doctorFlag = "";
    private String diseaseFlag = "";
    private String questionFlag = "";
    private String toplineFlag = "";
    private String jibFlag = "";

    /**
     * A non-empty result replaces the rows held so far, and an empty one leaves them; either way
     * the refresh indicator is stopped and the list rebound.
     */
    @Override
    public void onLoadMoreData(BaseData response) {
        SearchResult bean = (SearchResult) response.getData();
        List<SearchResultItems> totalDatas = filterResults(bean, true);
        if (totalDatas != null && !totalDatas.isEmpty()) {
            resultItems.clear();
            resultItems.addAll(totalDatas);
        }
        finishRefreshing(false);
        listAdapter.setData(resultItems);
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * A non-empty result replaces all rows. An empty one shows emptyLayout when pageNo is 1, and
     * otherwise calls toggleEmptyView(false), leaving the current rows in place.
     */
    @Override
    public void onRefreshData(BaseData response) {
        SearchResult bean = (SearchResult) response.getData();
        List<SearchResultItems> totalDatas = filterResults(bean, true);
        if (totalDatas != null && !totalDatas.isEmpty()) {
            resultItems.clear();
            resultItems.addAll(totalDatas);
            listAdapter.setData(resultItems);
            wrapperAdapter.notifyDataSetChanged();
        } else {
            if (pageNo == 1) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                toggleEmptyView(false);
            }
        }
    }

    @Override
    public void bindViews(View view) {
        // The fragment's own SearchFragmentRefreshListener is handed to the result adapter as its
        // VideoListListener.
        requestHandler = new SearchFragmentRefreshListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // keyword is passed by value here, so it has to be read from the arguments before this
        // runs.
        listAdapter = new SearchResultAdapter(getContext(), requestHandler, keyword);

        // Adapter chain: SearchResultAdapter inside HeaderFooterAdapter inside
        // LoadMoreFooterAdapter. Only the outer one is set on the RecyclerView, so change
        // notifications go to it.
        loadMoreAdapter = new HeaderFooterAdapter<>(listAdapter);

        wrapperAdapter = new LoadMoreFooterAdapter<>(loadMoreAdapter, recyclerView);
        wrapperAdapter.setOnLoadMoreListener(this);

        recyclerView.setAdapter(wrapperAdapter);

        pullRefreshView = (PullToRefreshView) view.findViewById(R.id.pull_to_refresh3);

        // Pull-to-refresh is handled by a separate SearchRefreshListener that holds this fragment.
        pullRefreshView.setOnRefreshListener(new SearchRefreshListener(this));
        pullRefreshView.setEnabled(true);
        // emptyLayout is shown only by onRefreshData, when a first-page result is empty.
        emptyLayout = (RelativeLayout) view.findViewById(R.id.empty_view5);
    }

    /**
     * The load-more wrapper is what the base class gets as its empty-view holder.
     */
    @Override
    public LoadMoreFooterAdapter createEmptyView() {
        return wrapperAdapter;
    }

    @Override
    public Dialog createLoadingDialog() {
        return DialogFactory.createFullScreenDialog(getContext());
    }

    @Override
    public PullToRefreshView createRefreshView() {
        return pullRefreshView;
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);

        // Arguments are read each time the view is built, so category and keyword are set again on
        // every rebuild.
        Bundle bundle = getArguments();
        if(bundle != null) {
            category = bundle.getString("CATE_TAG");
            keyword = bundle.getString("keyword");
        }
        // If rows are already held, for example after the pager rebuilt this view, the loading
        // indicator is not shown on start.
        if (resultItems.size() > 0)
            setShowLoadingOnStart(false);
        else
            setShowLoadingOnStart(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void sendLoadMoreRequest(ResponseCallback callback) {
        // Asks for the page after pageNo, so the first load-more asks for page 2. pageNo advances
        // only once that page has arrived.
        XywyApiRequests.getSearchResult(hospitalFlag,
                doctorFlag, diseaseFlag, questionFlag, toplineFlag, jibFlag, pageNo + 1, keyword, callback, "");
    }

    @Override
    public void sendInitRequest(ResponseCallback callback) {
        // A null category makes this switch throw, and an unknown one sets no flag. Flags are only
        // set, never cleared, so for "医生" doctorFlag and questionFlag become "1" and the rest keep
        // their values.
        switch (category) {
            case "全部":
                hospitalFlag = "1";
                doctorFlag = "1";
                diseaseFlag = "1";
                questionFlag = "1";
                toplineFlag = "1";
                jibFlag = "jib";
                break;
            case "医院":
                hospitalFlag = "1";
                break;
            case "医生":
                doctorFlag = "1";
                questionFlag = "1";
                break;
            case "疾病":
                diseaseFlag = "1";
                questionFlag = "1";
                jibFlag = "jib";
                break;
            case "头条":
                toplineFlag = "1";
                break;
        }
        XywyApiRequests.getSearchResult(hospitalFlag,
                doctorFlag, diseaseFlag, questionFlag, toplineFlag, jibFlag, pageNo, keyword, callback, "");
        if (category != null) {
            if (category.equals("推荐")) {
            }
        }
        // Rebinds listAdapter with the rows held right now, so a rebuilt view shows the rows kept
        // from earlier.
        listAdapter.setData(resultItems);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendRefreshRequest(ResponseCallback callback) {
        // Always restarts from the first page before sending.
        pageNo = 1;
        XywyApiRequests.getSearchResult(hospitalFlag,
                doctorFlag, diseaseFlag, questionFlag, toplineFlag, jibFlag, pageNo, keyword, callback, "");
    }

    /**
     * On error only the empty-view toggle is called; held rows and pageNo are left as they are.
     */
    @Override
    public void onRequestError(BaseData response) {
        toggleEmptyView(false);
    }

    /**
     * Builds a fresh list on each call, and setmType changes the response's own item objects
     * before they are copied in. Example: under "全部", a result with 2 hospitals and 3 doctors
     * gives 5 items, the two type-1 hospitals first and then the three type-2 doctors. An
     * unmatched category gives an empty list.
     */
    private List<SearchResultItems> filterResults(SearchResult list, boolean update) {
        List<SearchResultItems> totalDatas = new ArrayList<>();
        switch (category) {
            case "全部":
                /**
                 * hospital; 1 <br>
                 * doctor; 2 <br>
                 * jib; 3 <br>
                 * ques; 4 <br>
                 * topline; 5<br>
                 */
                // Each group is added when present; a missing group is skipped.
                if (list.getData().getHospital() != null) {
                    for (SearchResultItems item : list.getData().getHospital().getItems()) {
                        item.setmType(1);
                    }
                    totalDatas.addAll(list.getData().getHospital().getItems());
                }
                if (list.getData().getDoctor() != null) {
                    for (SearchResultItems item : list.getData().getDoctor().getItems()) {
                        item.setmType(2);
                    }
                    totalDatas.addAll(list.getData().getDoctor().getItems());
                }
                if (list.getData().getJib() != null) {
                    for (SearchResultItems item : list.getData().getJib().getItems()) {
                        item.setmType(3);
                    }
                    totalDatas.addAll(list.getData().getJib().getItems());
                }
                if (list.getData().getQues() != null) {
                    for (SearchResultItems item : list.getData().getQues().getItems()) {
                        item.setmType(4);
                    }
                    totalDatas.addAll(list.getData().getQues().getItems());
                }
                if (list.getData().getTopline() != null) {
                    for (SearchResultItems item : list.getData().getTopline().getItems()) {
                        item.setmType(5);
                    }
                    totalDatas.addAll(list.getData().getTopline().getItems());
                }
                break;
            // Only the hospital group counts here, even if the response carries others.
            case "医院":
                if (list.getData().getHospital() != null) {
                    for (SearchResultItems item : list.getData().getHospital().getItems()) {
                        item.setmType(1);
                    }
                    totalDatas.addAll(list.getData().getHospital().getItems());
                }
                break;
            case "医生":
                // Each group is added when present; a missing group is skipped.
                if (list.getData().getDoctor() != null) {
                    for (SearchResultItems item : list.getData().getDoctor().getItems()) {
                        item.setmType(2);
                    }
                    totalDatas.addAll(list.getData().getDoctor().getItems());
                }
                if (list.getData().getQues() != null) {
                    for (SearchResultItems item : list.getData().getQues().getItems()) {
                        item.setmType(4);
                    }
                    totalDatas.addAll(list.getData().getQues().getItems());
                }
                break;
            case "疾病":
                // Each group is added when present; a missing group is skipped.
                if (list.getData().getJib() != null) {
                    for (SearchResultItems item : list.getData().getJib().getItems()) {
                        item.setmType(3);
                    }
                    totalDatas.addAll(list.getData().getJib().getItems());
                }
                if (list.getData().getQues() != null) {
                    for (SearchResultItems item : list.getData().getQues().getItems()) {
                        item.setmType(4);
                    }
                    totalDatas.addAll(list.getData().getQues().getItems());
                }
                break;
            // Only the topline group counts here.
            case "头条":
                if (list.getData().getTopline() != null) {
                    for (SearchResultItems item : list.getData().getTopline().getItems()) {
                        item.setmType(5);
                    }
                    totalDatas.addAll(list.getData().getTopline().getItems());
                }
                break;
        }
        return totalDatas;
    }

    /**
     * Does nothing; the response hooks deal with empty results themselves through emptyLayout or
     * toggleEmptyView.
     */
    @Override
    public void showNoData() {

    }

    @Override
    public void onInitData(BaseData response) {
        // Incremented before the result is checked, so pageNo moves on even when this page comes
        // back empty.
        pageNo ++;
        SearchResult bean = (SearchResult) response.getData();
        List<SearchResultItems> totalDatas = filterResults(bean, false);
        if (totalDatas != null && !totalDatas.isEmpty()) {
            // Unlike the refresh and load-more hooks, this appends to the rows already held
            // instead of replacing them.
            resultItems.addAll(totalDatas);
            listAdapter.setData(resultItems);
            wrapperAdapter.notifyDataSetChanged();
        } else
            toggleEmptyView(false);
    }
}
