/*
 * Shows the user's saved articles in a paged list. onCreate styles the status bar, builds the
 * RecyclerView with a two-delegate adapter inside a load-more footer wrapper, and starts a
 * PagedRequest for the first page. A footer load-more asks the same requester for the next page,
 * and CollectListCallback, using toNewsList, turns each response into list beans. Item taps go to
 * a CollectItemClickListener, and the close button finishes the activity.
 */
package com.caldenex.askxywy.domain.news.news;

import com.caldenex.askxywy.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.model.entity.ArticleCollectList1902Entity;
import com.caldenex.askxywy.news.list.NoPhotoNewsDelegate;
import com.caldenex.askxywy.news.list.TwoPhotoNewsDelegate;
import com.caldenex.askxywy.request.PagedRequest;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.askxywy.views.recyclerView.RecyclerItemClickListener;
import com.caldenex.oauth.activities.BaseActivity;

import lib.recycler.adapter.multi.MultiItemAdapter;
import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsCollectActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener{
    private RecyclerView recyclerView;
    LoadMoreFooterAdapter adapterWrapper;
    NewsCollectAdapter adapter;
    PagedRequest requester;

    @Override
    public void setStatistical() {

    }

    private void initRecyclerView(){
        recyclerView = (RecyclerView) findViewById(R.id.rv_news_collect);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new NewsCollectAdapter(this);
        adapterWrapper = new LoadMoreFooterAdapter(adapter, recyclerView);
        recyclerView.setAdapter(adapterWrapper);
        adapterWrapper.setOnLoadMoreListener(this);

        findViewById(R.id.ib_activity_close).setOnClickListener(this);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new CollectItemClickListener(this)));
    }

    private void loadData(){
        HashMap<String, String> params = new HashMap<>();
        // The first request asks for page 1 with 20 rows. These params go to PagedRequest along
        // with the number 19 and the entity class for the reply.
        params.put("page", "1");
        params.put("pagesize", "20");

        CollectListCallback callback = new CollectListCallback(this);
        requester = new PagedRequest(this, callback, 19, params, null, ArticleCollectList1902Entity.class);
        requester.requestFirstPage();
    }

    @Override
    public void onLoadMore() {
        // requester is assigned in loadData, which onCreate calls before any load-more can fire.
        requester.requestNextPage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_activity_close:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_collect);

        // The light status bar flag needs API 23 (M) or later, so older devices keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // initRecyclerView runs first, so adapter and adapterWrapper are built before loadData
        // starts the request.
        initRecyclerView();
        loadData();
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Launches the activity from any context, with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NewsCollectActivity.class);
        context.startActivity(intent);
    }

    /**
     * Maps each saved-article entry to a NewsListBean. A null or empty data list gives an empty
     * list, never null.
     */
    List<NewsListBean> toNewsList(ArticleCollectList1902Entity entity) {
        List<NewsListBean> adapterNewsList = new ArrayList<>();
        List<ArticleCollectList1902Entity.DataBean> entityNewsBeanList = entity.getData();
        if (entityNewsBeanList != null && entityNewsBeanList.size() > 0) {

            for (ArticleCollectList1902Entity.DataBean beanEnti : entityNewsBeanList) {
                NewsListBean bean = new NewsListBean();
                bean.setPhoto_one(beanEnti.getImg());

                bean.setTitle(beanEnti.getTitle());

                // collection_time is parsed as a long only when present; a non-numeric string
                // throws NumberFormatException.
                if (beanEnti.getCollection_time() != null) {
                    bean.setCreatetime(Long.parseLong(beanEnti.getCollection_time()));
                }

                bean.setMeidaName(beanEnti.getMedia_name());

                bean.setId(beanEnti.getId());

                // The entry id fills both id and arti_id. NewsItemClickListener checks the first
                // and opens the detail screen with the second.
                bean.setArti_id(beanEnti.getId());

                // photo stays unset for an entry without an image, while photo_one is set in every
                // case, even to null or an empty string.
                if (beanEnti.getImg() != null && beanEnti.getImg().length() > 0){
                    List<String> photos = new ArrayList<>();
                    photos.add(beanEnti.getImg());
                    bean.setPhoto(photos);
                }

                adapterNewsList.add(bean);
            }
        }
        return adapterNewsList;
    }

    public class NewsCollectAdapter extends MultiItemAdapter<NewsListBean> {

        public NewsCollectAdapter(Context context) {
            super(context);
            addItemDelegate(new NoPhotoNewsDelegate());
            addItemDelegate(new TwoPhotoNewsDelegate());
        }

        /**
         * Replaces the adapter's contents in place and creates the list when datas is null. It
         * triggers no redraw itself, so the caller has to notify the adapter or its wrapper
         * afterwards.
         */
        public void setData(List<NewsListBean> adapterNewsList) {
            if(datas != null){
                datas.clear();
                datas.addAll(adapterNewsList);
            }else {
                datas = new ArrayList<>();
                datas.addAll(adapterNewsList);
            }
        }
        public List<NewsListBean> getData(){
            return datas;
        }

    }
}
