/*
 * Shows one followed media source: a header with its logo, name, intro and a follow button, above
 * a paged list of its articles. onCreate reads the media_id extra and calls loadDetail, which
 * sends a new paged request for that media. parseArticles maps the response into NewsListBean rows
 * and overwrites the media fields from media_info, which bindHeader then displays. The follow
 * button sends "del" while following is true and "add" otherwise; following starts true and no
 * shown code changes it.
 */
package com.caldenex.askxywy.domain.news.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.news.adapter.SimpleNewsAdapter;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.MediaDetail1905Entity;
import com.caldenex.askxywy.request.DataRequestTask;
import com.caldenex.askxywy.request.PagedRequest;
import com.caldenex.askxywy.util.StatusBarUtil;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.oauth.activities.BaseActivity;
import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsSubscribeDetailActivity extends BaseActivity implements View
        .OnClickListener, OnLoadMoreListener {
    private RecyclerView recyclerView;
    /**
     * headerImage and logoImage are both looked up from R.id.header, so they refer to the same
     * ImageView.
     */
    private ImageView headerImage;
    SimpleNewsAdapter detailAdapter;
    LoadMoreFooterAdapter wrapperAdapter;
    PagedRequest detailRequest;
    TextView followButton;

    private TextView introText;
    private TextView titleText;
    private ImageView logoImage;
    List<NewsListBean> articles = new ArrayList<NewsListBean>();
    /**
     * Read only by the follow click; it starts true because this screen is reached from the
     * followed list.
     */
    boolean following = true;

    private String mediaId;
    private String mediaName;
    private String mediaLogo;
    private String mediaIntro;

    /**
     * The extra key "media_id" must match the literal onCreate reads.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent();
        intent.putExtra("media_id", id);
        intent.setClass(context, NewsSubscribeDetailActivity.class);
        context.startActivity(intent);
    }

    private void initViews() {
        headerImage = (ImageView) findViewById(R.id.header);
        recyclerView = (RecyclerView) findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        detailAdapter = new SimpleNewsAdapter(this);
        wrapperAdapter=new LoadMoreFooterAdapter(detailAdapter,recyclerView);
        recyclerView.setAdapter(wrapperAdapter);
        // The footer wrapper calls onLoadMore when more articles are needed.
        wrapperAdapter.setOnLoadMoreListener(this);

        logoImage = (ImageView) findViewById(R.id.header);
        titleText = (TextView) findViewById(R.id.title);
        introText = (TextView) findViewById(R.id.intro);
        followButton = (TextView) findViewById(R.id.follow);

        findViewById(R.id.back).setOnClickListener(this);
        followButton.setOnClickListener(this);
    }

    /**
     * Creates a new request each time, at page 1 with page size 20, for the current mediaId.
     * onLoadMore requires this to have run first.
     */
    private void loadDetail() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("media_id", mediaId);
        params.put("page", "1");
        params.put("pagesize", "20");
        SubscribeDetailRequestCallback callback = new
                SubscribeDetailRequestCallback(this);
        detailRequest = new PagedRequest(this, callback, 23, params, null,
                MediaDetail1905Entity.class);
        detailRequest.requestFirstPage();
    }

    /**
     * Null intro or name leaves the current text; the logo loads only for a non-empty url.
     */
    final void bindHeader() {
        if (mediaIntro != null) {
            introText.setText(mediaIntro);
        }
        if (mediaName != null) {
            titleText.setText(mediaName);
        }
        if (mediaLogo != null && mediaLogo.length() > 0) {
            ImageDisplayHelper.getInstance()
                    .displayAvatar(mediaLogo, logoImage);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
        if (v.getId() == R.id.follow) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("media_id", mediaId);
            // Picks the action from following, which is not updated after the request starts.
            if (following) {
                params.put("action", "del");
            } else {
                params.put("action", "add");
            }
            NewsSubscribeCallback callback = new NewsSubscribeCallback(this);
            DataRequestTask task = new DataRequestTask(this, callback,
                    21, params, null, null);
            task.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_subsdetail);
        Intent intent = getIntent();
        // A missing extra leaves mediaId null, and the first request sends it as is.
        mediaId = intent.getStringExtra("media_id");

        StatusBarUtil.setStatusBarMode(this, false);
        initViews();
        loadDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore() {
        // Depends on the detailRequest from loadDetail, which onCreate always runs first.
        detailRequest.requestNextPage();
    }

    /**
     * Returns one NewsListBean per article with id, title, time, author and image; a null
     * response, null data or no articles gives an empty list.
     */
    final List<NewsListBean> parseArticles(MediaDetail1905Entity
                                                   responseJson) {
        List<NewsListBean> list = new ArrayList<NewsListBean>();
        if (responseJson != null) {
            if (responseJson.getData() != null && responseJson.getData().getArticles
                    () != null && responseJson.getData().getArticles().size()
                            > 0) {
                for (MediaDetail1905Entity.DataBean.ArticlesBean item :
                        responseJson.getData().getArticles()) {
                    NewsListBean article = new NewsListBean();
                    article.setId(item.getArticle_id());
                    article.setTitle(item.getTitle());
                    article.setTime(item.getCreate_time());
                    article.setMeidaName(item.getAuthor());
                    article.setPhoto_one(item.getImg());
                    list.add(article);
                }
            }
            if (responseJson.getData() != null
                    && responseJson.getData().getMedia_info() != null) {
                mediaName = responseJson.getData().getMedia_info()
                        .getMedia_name();
                // The server's media_id replaces the one from the intent, so later follow requests
                // use the returned value.
                mediaId = responseJson.getData().getMedia_info().getMedia_id
                        ();
                mediaIntro = responseJson.getData().getMedia_info()
                        .getMedia_intro();
                mediaLogo = responseJson.getData().getMedia_info()
                        .getMedia_logo();
            }

        }
        return list;
    }

    @Override
    public void setStatistical() {

    }
}
