/*
 * Shows one news channel as a pull-to-refresh feed on top of BaseFragmentV1. The send methods
 * issue feed requests, and the on*Data methods fold replies into items. newestTime and oldestTime
 * come from the intime of the first and last rows, and the refresh and load-more requests send
 * them as cursors. For the 推荐 tag, a NewsListView header sits above the list, and the first
 * TOP_COUNT rows of a refreshed page go to topItems for that header instead of the main list.
 * bindViews and the data handlers rely on cateTag and headerView, which onCreateView sets up from
 * the fragment arguments.
 */
package com.caldenex.askxywy.domain.news.news;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lib.recycler.adapter.base.wrapper.HeaderFooterAdapter;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseFragmentV1;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.model.entity.ToplineNews1678Entity;
import com.caldenex.askxywy.news.adapter.MultiNewsAdapter;
import com.caldenex.askxywy.news.adapter.VideoListListener;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NewsTabItemFragmentNew extends BaseFragmentV1 {
    /**
     * Page size sent with every feed request.
     */
    final private int pageSize = 20;
    private RecyclerView recyclerView;
    private PullToRefreshView refreshView2;
    /**
     * Paging cursors taken from row intime values. sendRefreshRequest sends newestTime and
     * sendLoadMoreRequest sends oldestTime; both start at 0.
     */
    private int newestTime = 0,oldestTime = 0;
    /**
     * Rows bound to the adapter. onInitData appends to it, onRefreshData replaces it, and
     * onLoadMoreData either replaces it or prepends to it.
     */
    LinkedList<NewsListBean> items = new LinkedList<>();
    private List<NewsListBean> pendingItems = new LinkedList<>();
    /**
     * Rows for the 推荐 header, filled by parseViews only from refreshed pages and pushed to
     * headerView in showNoData and onLoadMoreData.
     */
    private List<NewsListBean> topItems = new ArrayList<>();
    MultiNewsAdapter adapter;
    private VideoListListener listener;
    private HeaderFooterAdapter baseAdapter;
    LoadMoreFooterAdapter wrapperAdapter;
    private NewsListView headerView;
    /**
     * How many leading rows of a refreshed 推荐 page are moved into topItems.
     */
    private final int TOP_COUNT = 2;
    String cateTag;
    @Override
    public void initViews(View mainView) {
    }

    @Override
    public void showNoData() {
        // Rebinds the current rows, and for 推荐 the header rows too, without changing either list.
        adapter.setData(items);
        wrapperAdapter.notifyDataSetChanged();
        if(cateTag.equals("推荐")){
            headerView.adapter.setItems(topItems);
            headerView.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getPageName() {
        // Only three tags map to a page name. Any other tag, or a null one, gives null.
        if (cateTag != null && cateTag.equals("饮食")) {
            return "b_topline_diet";
        } else if (cateTag != null && cateTag.equals("养生")) {
            return "b_topline_health";
        } else if (cateTag != null && cateTag.equals("搞笑")) {
            return "b_topline_Funny";
        }
        return null;
    }

    @Override
    public Dialog createLoadingDialog() {
        return DialogFactory.createFullScreenDialog(getContext());
    }

    @Override
    public PullToRefreshView createRefreshView() {
        return refreshView2;
    }

    @Override
    public LoadMoreFooterAdapter createEmptyView() {
        return wrapperAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_swipe_rec_view,container, false);
        Bundle bundle = getArguments();
        if(bundle != null){
            cateTag = bundle.getString("CATE_TAG");
        }
        // Rows stay in items across view recreation, so the start-up loading flag is set only
        // while the list is empty.
        if(items.size() > 0){
            setShowLoadingOnStart(false);
        }else{
            setShowLoadingOnStart(true);
        }
        if(cateTag.equals("推荐")){
            // The header is created once and reused. bindViews detaches it from any earlier parent
            // before adding it again.
            if(headerView == null){
                final NewsTabItemCallback newsTabItemCallback = new NewsTabItemCallback(this);
                headerView = new NewsListView(getContext(), newsTabItemCallback);
            }
        }

        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onInitData(BaseData data) {
        // With isRefresh false, every row goes to the main list, even on 推荐, and topItems is left
        // as it was.
        List<NewsListBean> listBeans = parseViews((ToplineNews1678Entity) data.getData(), false);
        if(listBeans != null && !listBeans.isEmpty()){
            items.addAll(listBeans);
            // Init appends rows and moves only the older cursor; newestTime keeps its value.
            oldestTime = items.getLast().getIntime();
            adapter.setData(items);
            wrapperAdapter.notifyDataSetChanged();
        }else{
            toggleEmptyView(false);
        }
    }


    @Override
    public void onRequestError(BaseData data) {

    }

    @Override
    public void onRefreshData(BaseData data) {
        List<NewsListBean> listBeans = parseViews((ToplineNews1678Entity) data.getData(), true);
        if(listBeans != null && !listBeans.isEmpty()){
            items.clear();
            items.addAll(listBeans);
            // Both cursors are reset from the new rows. For example, a page whose first row has
            // intime 500 and whose last has 400 sets newestTime 500 and oldestTime 400.
            newestTime = items.get(0).getIntime();
            oldestTime = items.getLast().getIntime();
        }else{
            toggleEmptyView(false);
        }
    }

    @Override
    public void onLoadMoreData(BaseData data) {
        ToplineNews1678Entity toplineNews1678Entity = (ToplineNews1678Entity) data.getData();
        List<NewsListBean> listBeans = parseViews(toplineNews1678Entity, true);
        // An index of 0 replaces the rows. Any other index puts the new page ahead of the current
        // rows: two new rows before five old ones give seven. In both cases newestTime becomes the
        // first row's intime and oldestTime is unchanged. An empty page changes neither the rows
        // nor the cursors.
        if(toplineNews1678Entity.getData().getIndex() == 0){
            if(listBeans != null && !listBeans.isEmpty()){
                items.clear();
                items.addAll(listBeans);
                newestTime = items.getFirst().getIntime();
            }
        }else{
            if(listBeans != null && !listBeans.isEmpty()){
                // New rows go first in a temporary list because items is cleared before it is
                // refilled.
                List<NewsListBean> beans = new ArrayList<>();
                beans.addAll(listBeans);
                beans.addAll(items);
                items.clear();
                items.addAll(beans);
                newestTime = items.getFirst().getIntime();
            }

        }
        // Rows are rebound even when the page was empty, and the 推荐 header gets topItems as
        // parseViews left it.
        finishRefreshing(false);
        adapter.setData(items);
        wrapperAdapter.notifyDataSetChanged();
        if(cateTag.equals("推荐")){
            headerView.adapter.setItems(topItems);
            headerView.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindViews(View mainView) {
        listener = new NewsTabItemActionHandler(this);
        recyclerView = (RecyclerView) mainView.findViewById(R.id.recycler_view);
        refreshView2 = (PullToRefreshView) mainView.findViewById(R.id.swipe_container);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new MultiNewsAdapter(getContext(), listener, true);
        baseAdapter = new HeaderFooterAdapter<>(adapter);
        // The reused header may still belong to an earlier RecyclerView. Android rejects adding a
        // view that already has a parent, so it is detached first.
        if(cateTag.equals("推荐") && headerView.getView().getParent() != null){
            ((ViewGroup)headerView.getView().getParent()).removeView(headerView.getView());
        }
        if(cateTag.equals("推荐")){
            baseAdapter.addHeaderView(headerView.getView());
        }
        // Adapters nest as MultiNewsAdapter inside HeaderFooterAdapter inside
        // LoadMoreFooterAdapter. The outermost is set on the RecyclerView, and change
        // notifications go through wrapperAdapter.
        wrapperAdapter = new LoadMoreFooterAdapter<>(baseAdapter, recyclerView);
        wrapperAdapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(wrapperAdapter);
    }

    @Override
    public void sendInitRequest(ResponseCallback responseCallback) {
        // 推荐 sends no category argument; other tags send cateTag. Init passes time 0 with "2",
        // refresh passes newestTime with "2" and "100", and load-more passes oldestTime with "1".
        if(cateTag != null && cateTag.equals("推荐")){
            XywyApiRequests.getFeedNews(String.valueOf(pageSize), "2", String.valueOf(0), null, null, null, null,null, responseCallback, "");
        }else{
            XywyApiRequests.getFeedNews(String.valueOf(pageSize), "2", String.valueOf(0), null, null, cateTag, null,null, responseCallback, "");
        }
    }

    @Override
    public void sendRefreshRequest(ResponseCallback responseCallback) {
        if(cateTag != null && cateTag.equals("推荐")){
            XywyApiRequests.getFeedNews(String.valueOf(pageSize), "2", String.valueOf(newestTime), null, "100", null, null,null, responseCallback, "");
        }else{
            XywyApiRequests.getFeedNews(String.valueOf(pageSize), "2", String.valueOf(newestTime), null, "100", cateTag, null,null, responseCallback, "");
        }
    }

    @Override
    public void sendLoadMoreRequest(ResponseCallback responseCallback) {
        if(cateTag != null && cateTag.equals("推荐")){
            XywyApiRequests.getFeedNews(String.valueOf(pageSize), "1", String.valueOf(oldestTime), null, null, null, null,null, responseCallback, "");
        }else{
            XywyApiRequests.getFeedNews(String.valueOf(pageSize), "1", String.valueOf(oldestTime), null, null, cateTag, null,null, responseCallback, "");
        }
    }

    private List<NewsListBean> parseViews(ToplineNews1678Entity toplineNews1678Entity, boolean isRefresh){
        List<NewsListBean> listBeans = new ArrayList<>();
        // A null views list yields an empty result and leaves topItems untouched.
        List<ToplineNews1678Entity.DataBean.ViewsBean> viewsBeans = toplineNews1678Entity.getData().getViews();
        if (viewsBeans != null) {
            // A refreshed page with entries replaces the header's entries.
            if (isRefresh && !viewsBeans.isEmpty()) {
                topItems.clear();
            }
            // count is 1-based. With TOP_COUNT 2, rows 1 and 2 of a refreshed 推荐 page go to
            // topItems, and row 3 onward goes to the result.
            int count = 0;
            for (ToplineNews1678Entity.DataBean.ViewsBean viewBean : viewsBeans) {
                count++;
                NewsListBean bean = new NewsListBean();
                List<String> stringList = viewBean.getT_json().getImage();
                // Zero to two images give model 1; three or more give model 2.
                if (stringList.size() == 0 || stringList.size() == 1 || stringList.size() == 2) {
                    bean.setModel(1);
                } else if (stringList.size() > 2) {
                    bean.setModel(2);
                }
                bean.setTitle(viewBean.getT_json().getTitle());
                bean.setId(String.valueOf(viewBean.getId()));
                bean.setArti_id(viewBean.getT_json().getArticle_id());
                bean.setCreatetime(viewBean.getCreatetime());
                bean.setMeidaName(viewBean.getT_json().getName());
                // Appends &fromurl=xywy_app to the article url; the share link below gets the same
                // suffix.
                bean.setUrl(viewBean.getT_json().getUrl() + "&fromurl=xywy_app");
                bean.setIntime(viewBean.getIntime());
                //photo
                if (stringList.size() > 0) {
                    // Photos are copied into a new list. thumbs holds at most the single share
                    // image, and it stays empty when there is none.
                    List<String> photos = new ArrayList<>();
                    for (String s : stringList) {
                        photos.add(s);
                    }
                    bean.setPhoto(photos);
                    List<String> thumbs = new ArrayList<>();
                    if (viewBean.getT_json().getShare() != null && viewBean.getT_json().getShare().getImg() != null) {
                        thumbs.add(viewBean.getT_json().getShare().getImg());
                    }
                    bean.setThumb(thumbs);
                }

                // Without a share block, the share content and link are left unset.
                if (viewBean.getT_json().getShare() != null) {
                    bean.setShareContent(viewBean.getT_json().getShare().getContent());
                    bean.setShareLink(viewBean.getT_json().getShare().getLink() + "&fromurl=xywy_app");
                }
                if(cateTag.equals("推荐") && count <= TOP_COUNT && isRefresh){
                    topItems.add(bean);
                }else{
                    listBeans.add(bean);
                }

            }
        }
        return listBeans;
    }
}
