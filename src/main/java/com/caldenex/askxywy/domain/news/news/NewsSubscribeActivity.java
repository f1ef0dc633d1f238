/*
 * Shows a paged list of the media sources the user follows. onResume, not onCreate, calls
 * loadSubscriptions, so the list is requested from page one each time the screen returns to the
 * foreground, and onLoadMore asks the same request for the next page. parseSubscriptions maps each
 * response item into a NewsDetailInfo using unrelated slot names, and SubscribeAdapter reads those
 * same slots back when binding rows. setItems replaces the adapter's whole list.
 */
package com.caldenex.askxywy.domain.news.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.news.model.NewsDetailInfo;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.FollowedMediaList1906Entity;
import com.caldenex.askxywy.request.PagedRequest;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.askxywy.views.recyclerView.RecyclerItemClickListener;
import com.caldenex.oauth.activities.BaseActivity;
import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsSubscribeActivity extends BaseActivity implements View
        .OnClickListener, OnLoadMoreListener {
    private RecyclerView recyclerView;
    LoadMoreFooterAdapter wrapperAdapter;
    SubscribeAdapter adapter;
    /**
     * Replaced by every loadSubscriptions call, so onLoadMore always pages the most recent
     * request.
     */
    PagedRequest subscribeRequest;

    /**
     * The load-more listener is attached to the footer wrapper, which calls onLoadMore for the next
     * page of subscriptions.
     */
    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SubscribeAdapter();
        wrapperAdapter=new LoadMoreFooterAdapter(adapter,recyclerView);
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.setOnLoadMoreListener(this);

        findViewById(R.id.back).setOnClickListener(this);

        // Item touches also go through RecyclerItemClickListener to a SubscribeItemClickListener,
        // alongside the per-row click listener set in onBindViewHolder.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,
                recyclerView, new SubscribeItemClickListener(this)));

    }

    /**
     * Builds a new request each time with page 1 and page size 20, so paging restarts rather than
     * continuing.
     */
    private void loadSubscriptions() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", "1");
        params.put("pagesize", "20");
        SubscribeRequestCallback callback = new SubscribeRequestCallback
                (this);
        subscribeRequest = new PagedRequest(this, callback, 22, params, null,
                FollowedMediaList1906Entity.class);
        subscribeRequest.requestFirstPage();
    }

    @Override
    public void onLoadMore() {
        subscribeRequest.requestNextPage();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_subscribe);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here means every return to this screen fetches page one again.
        loadSubscriptions();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NewsSubscribeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Slot mapping: intro goes to title, name to id, logo to summary, media id to image and follow
     * time to source. A null response, null data or empty data gives an empty list.
     */
    List<NewsDetailInfo> parseSubscriptions(FollowedMediaList1906Entity
                                                            responseJson) {

        List<NewsDetailInfo> list = new ArrayList<NewsDetailInfo>();
        if (responseJson != null && responseJson.getData() != null && responseJson
                .getData().size() > 0) {
            for (FollowedMediaList1906Entity.DataBean item : responseJson.getData()) {
                NewsDetailInfo info = new NewsDetailInfo();
                info.setTitle(item.getMedia_intro());
                info.setId(item.getMedia_name());
                info.setSummary(item.getMedia_logo());
                info.setImage(item.getMedia_id());
                info.setSource(item.getFollow_time());
                list.add(info);
            }

        }
        return list;

    }

    @Override
    public void setStatistical() {
    }

    /**
     * Caches the row's child views so binding does not look them up again.
     */
    class SubscribeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView sourceText;
        public ImageView logoImage;
        public View itemView;
        public TextView timeText;

        public SubscribeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleText = (TextView) itemView.findViewById(R.id.media_name);
            sourceText = (TextView) itemView.findViewById(R.id.desc);
            logoImage = (ImageView) itemView.findViewById(R.id.image);
            timeText = (TextView) itemView.findViewById(R.id.time);
        }
    }

    class SubscribeAdapter extends RecyclerView.Adapter<SubscribeViewHolder> {
        final NewsSubscribeActivity activity = NewsSubscribeActivity.this;
        private List<NewsDetailInfo> items = new ArrayList<NewsDetailInfo>();

        @Override
        public SubscribeViewHolder onCreateViewHolder(ViewGroup parent,
                                       int viewType) {
            View view = View.inflate(NewsSubscribeActivity.this, R.layout
                    .item_subscribe, null);
            return new SubscribeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SubscribeViewHolder
                                                 holder, int position) {
            // Every bind resets the background and overwrites every text and the image, so a
            // recycled row keeps nothing from its previous item.
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            NewsDetailInfo item = items.get(position);
            if (item != null) {
                // The logo url sits in the summary slot; an empty or null one clears the image
                // instead of leaving a recycled logo.
                if (item.getSummary() != null && item.getSummary().length() > 0) {
                    ImageDisplayHelper.getInstance()
                            .displayAvatar(item.getSummary(),
                                    holder.logoImage);
                } else {
                    holder.logoImage.setImageDrawable(null);
                }
                // The id slot holds the media name, shown as the row title; null becomes "".
                if (item.getId() != null) {
                    holder.titleText.setText(item.getId());
                } else {
                    holder.titleText.setText("");
                }
                if (item.getTitle() != null) {
                    holder.sourceText.setText(item.getTitle());
                } else {
                    holder.sourceText.setText("");
                }
                if (item.getSource() != null) {
                    holder.timeText.setText(item.getSource());
                } else {
                    holder.timeText.setText("");
                }

                // Each bind creates a new listener holding the adapter and this row's item.
                View.OnClickListener onClickListener = new
                        SubscribeDetailClickListener(this,item);
                holder.itemView.setOnClickListener(onClickListener);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Both branches clear the list and notify, so a null or empty input empties the screen
         * instead of keeping old rows.
         */
        public void setItems(List<NewsDetailInfo> list) {
            if (list != null && list.size() > 0) {
                items.clear();
                items.addAll(list);
                notifyDataSetChanged();
            } else {
                items.clear();
                notifyDataSetChanged();
            }
        }

        /**
         * Returns the adapter's own list, so changes made through it show up only after a notify
         * call.
         */
        public List<NewsDetailInfo> getItems() {
            return items;
        }
    }
}
