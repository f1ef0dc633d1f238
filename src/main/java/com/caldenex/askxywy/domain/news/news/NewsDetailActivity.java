/*
 * Shows one news article with its comments, up to five related articles, share buttons, a
 * favourite star and a follow button for the article's media source. onCreate picks the article id
 * from the intent, builds the list with a header view on top, and calls loadDetail, which sends a
 * paged request keyed by articleId. parseDetail turns a response into comment rows and also fills
 * the title, media, share, follow and related fields, which refreshHeader then writes into the
 * header views, so refreshHeader shows fresh values only after parseDetail has run. Commenting,
 * favouriting and following need a logged-in user; otherwise login is launched with request code
 * 1, and onActivityResult reloads the detail for that code.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.library.NiceImageView;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.domain.news.model.NewsTagInfo;
import com.caldenex.askxywy.domain.share.ShareDialog;
import com.caldenex.askxywy.news.adapter.NewsAdapter;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.ArticleDetail1901Entity;
import com.caldenex.askxywy.request.DataRequestTask;
import com.caldenex.askxywy.request.PagedRequest;
import com.caldenex.askxywy.util.DateUtils;
import com.caldenex.askxywy.util.QuestionTextWatcher;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.oauth.activities.BaseActivity;
import com.caldenex.oauth.activities.LoginActivity;
import app.session.UserSession;
import lib.recycler.adapter.base.wrapper.HeaderFooterAdapter;
import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsDetailActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener {
    /**
     * Intent extra keys read in onCreate: idKey is written by startActivity and entityKey by
     * launchWithBean, while urlKey is only read here.
     */
    public static String urlKey = "INTENT_KEY_URL_NewsDetailActivity";
    public static String entityKey = "INTENT_KEY_Entity_NewsDetailActivity";
    public static String idKey = "INTENT_KEY_ID_NewsDetailActivity";
    NewsAdapter contentAdapter;
    private RecyclerView recyclerView;
    View commentBar;
    NoMenuEditText commentEdit;
    private LinearLayout relatedContainer;
    private TextView contentText;
    private ImageView followArticleIcon;
    private TextView followMediaButton;

    private String title;
    private String mediaName;
    private String createTime;
    private String content;
    private String mediaId;
    private String mediaLogo;
    private String sourceUrl;
    private PagedRequest detailRequest;
    private NewsListBean newsListBean;
    /**
     * onCreate always overwrites this with parseArticleId's result, which may be null, before any
     * request reads it.
     */
    private String articleId = "1352005";

    private final int pageStart = 1;
    /**
     * Caps how many related articles fillRelated inflates into the header.
     */
    private final int maxRelatedItems = 5;
    private final int maxCommentLength = 200;

    String shareTitle;
    String shareContent;
    String shareLink;
    String shareImage;

    ShareDialog shareHelper;
    /**
     * Both follow flags are set only from follow_info in parseDetail; they choose "del" or "add"
     * in the toggle requests and the star icon and follow button look in refreshHeader.
     */
    boolean articleFollowed = false;
    boolean mediaFollowed = false;
    private View headerView;

    private HeaderFooterAdapter wrapperAdapter;
    LoadMoreFooterAdapter recyclerAdapter;

    /**
     * The id goes under idKey, which onCreate checks last, so it wins over any url or bean id.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, NewsDetailActivity.class);
        intent.putExtra(idKey, id);
        context.startActivity(intent);
    }

    /**
     * Sends media_id with "del" when mediaFollowed is true and "add" otherwise; the flag is not
     * flipped here, so the button keeps its look until mediaFollowed changes and refreshHeader
     * runs again.
     */
    private void toggleMediaFollow() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("media_id", mediaId);
        if (mediaFollowed) {
            params.put("action", "del");
        } else {
            params.put("action", "add");
        }

        FollowCallback callback = new FollowCallback(this);
        DataRequestTask task = new DataRequestTask(this, callback,
                21, params, null, null);
        task.start();
    }


    /**
     * Builds the adapter chain NewsAdapter, then HeaderFooterAdapter adding the header, then
     * LoadMoreFooterAdapter. Some views are looked up in the activity layout and others in
     * headerView, so moving a view between layouts means changing which findViewById is used.
     */
    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.list);
        headerView = View.inflate(this, R.layout.header_news_detail, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        contentAdapter = new NewsAdapter(this);
        wrapperAdapter=new HeaderFooterAdapter(contentAdapter);
        // The header takes adapter position 0, so comment rows start at position 1, which is where
        // the send button scrolls.
        wrapperAdapter.addHeaderView(headerView);
        recyclerAdapter=new LoadMoreFooterAdapter(wrapperAdapter,recyclerView);
        recyclerView.setAdapter(recyclerAdapter);

        relatedContainer = (LinearLayout) headerView.findViewById(R.id.container);

        // The comment box gets a length watcher and a focus listener; both are given this
        // activity.
        commentEdit = (NoMenuEditText) findViewById(R.id.edit);
        commentEdit.addTextChangedListener(new CommentLengthWatcher(this));
        commentEdit.setOnFocusChangeListener(new CommentFocusListener(this));
        commentBar = (View) headerView.findViewById(R.id.comment_bar);
        // follow_media is the favourite star in the activity layout, while follow is the media
        // follow button inside the header.
        followArticleIcon = (ImageView) findViewById(R.id.follow_media);
        followMediaButton = (TextView) headerView.findViewById(R.id.follow);
        contentText = (TextView) headerView.findViewById(R.id.content);


        findViewById(R.id.img1).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        headerView.findViewById(R.id.img2).setOnClickListener(this);
        headerView.findViewById(R.id.btn3).setOnClickListener(this);
        headerView.findViewById(R.id.btn1).setOnClickListener(this);
        headerView.findViewById(R.id.btn4).setOnClickListener(this);
        headerView.findViewById(R.id.btn2).setOnClickListener(this);
        headerView.findViewById(R.id.follow).setOnClickListener(this);

        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.send).setOnClickListener(this);
        findViewById(R.id.follow_media).setOnClickListener(this);
    }

    /**
     * Null text fields leave whatever the header already shows, and the logo loads only for a
     * non-empty url; the follow visuals, the body text and the related rows are rewritten on every
     * call.
     */
    final void refreshHeader() {
        if (title != null) {
            TextView text = (TextView) headerView.findViewById(R.id.news_title);
            text.setText(title);
        }
        if (createTime != null) {
            TextView text3 = (TextView) headerView.findViewById(R.id.time);
            text3.setText(createTime);
        }
        if (mediaName != null) {
            TextView text2 = (TextView) headerView.findViewById(R.id.name);
            text2.setText(mediaName);
        }
        if (mediaLogo != null && mediaLogo.length() > 0) {
            ImageView logoImage = (ImageView) headerView.findViewById(R.id
                    .logo);
            ImageDisplayHelper.getInstance()
                    .displayAvatar(mediaLogo, logoImage);
        }
        if (articleFollowed) {
            followArticleIcon.setImageResource(R.drawable.ic_start_on);
        } else {
            followArticleIcon.setImageResource(R.drawable.ic_star_off);
        }
        if (mediaFollowed) {
            followMediaButton.setText("已关注");
            followMediaButton.setTextColor(Color.parseColor("#999999"));
            followMediaButton.setBackgroundResource(R.drawable
                    .navigation_focus_done);
        } else {
            followMediaButton.setText("关注");
            followMediaButton.setTextColor(Color.parseColor("#ffffff"));
            followMediaButton.setBackgroundResource(R.drawable
                    .navigation_focus_add);

        }

        // The body text goes through QuestionTextWatcher.setContent rather than a plain setText.
        QuestionTextWatcher.setContent(contentText, content, getApplicationContext());
        fillRelated(relatedContainer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        // Code 1 is the one passed to every login launch in onClick; resultCode is not checked, so
        // the detail reloads however login ended.
        if (requestCode == 1) {
            loadDetail();
        }
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs rather than else-ifs, but each view id matches only one
        // branch, so one click runs one action.
        if (v.getId() == R.id.img1) {
            SpecialDocVisitActivity.start(this);
        }
        if (v.getId() == R.id.img2) {
            SpecialDocVisitActivity.start(this);
        }
        if (v.getId() == R.id.back) {
            finish();
        }
        if (v.getId() == R.id.share) {
            shareHelper.showIfHidden();
        }
        if (v.getId() == R.id.btn3) {
            shareHelper.shareToQqIfInstalled();
        }
        if (v.getId() == R.id.btn1) {
            shareHelper.downloadShareImage();
        }
        if (v.getId() == R.id.btn4) {
            shareHelper.shareToQqZone();
        }
        if (v.getId() == R.id.btn2) {
            shareHelper.openWeChatEntry();
        }
        // Send needs a login; a comment that is empty after trimming is not posted, but the list
        // still scrolls to position 1, the first row below the header.
        if (v.getId() == R.id.send) {
            if (!UserSession.getInstance().isLoggedIn()) {
                LoginActivity.launchForResultWithBooking(this, 1,
                        "navigator_activity_finish");
                return;
            }
            String comment = commentEdit.getText().toString().trim();
            if (comment != null && comment.length() > 0) {
                postComment(comment);
            }
            recyclerView.scrollToPosition(1);
        }
        // Despite its id, this view is followArticleIcon, so it toggles the article favourite, not
        // the media follow.
        if (v.getId() == R.id.follow_media) {
            if (!UserSession.getInstance().isLoggedIn()) {
                LoginActivity.launchForResultWithBooking(this, 1,
                        "navigator_activity_finish");
                return;
            }
            toggleArticleFollow("");
        }
        if (v.getId() == R.id.follow) {
            if (!UserSession.getInstance().isLoggedIn()) {
                LoginActivity.launchForResultWithBooking(this, 1,
                        "navigator_activity_finish");
                return;
            }
            toggleMediaFollow();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // From Android M on, the status bar is white and LIGHT_STATUS_BAR draws its icons dark;
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        Intent intent = getIntent();
        sourceUrl = intent.getStringExtra(urlKey);
        // The id is resolved in order url, then bean, then idKey, each later source overriding the
        // earlier one. For example, url "x?sid=12&a=1" gives "12", a bean with a non-null arti_id
        // replaces it, and an idKey extra replaces both, even with a null value.
        articleId = parseArticleId(sourceUrl);

        if (intent.hasExtra(entityKey)) {
            // The bean is read with getExtras().get and cast, matching how launchWithBean puts it.
            newsListBean = (NewsListBean) intent.getExtras().get(NewsDetailActivity.entityKey);
            if (newsListBean != null && newsListBean.getArti_id() != null) {
                articleId = newsListBean.getArti_id();
            }
        }

        if (intent.hasExtra(idKey)) {
            articleId = intent.getStringExtra(idKey);
        }

        // initViews runs before loadDetail, so headerView and its child views exist before
        // refreshHeader can use them.
        initViews();
        loadDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Reuses one PagedRequest for the activity's lifetime. Each call replaces its params with the
     * current articleId and restarts from the first page. onLoadMore relies on detailRequest being
     * set here before any load-more.
     */
    public void loadDetail() {
        if (detailRequest == null) {
            NewsDetailCallback callback = new NewsDetailCallback(this);
            detailRequest = new PagedRequest(this, callback, 17,
                    ArticleDetail1901Entity.class);
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", articleId);
        detailRequest.setParams(params);
        detailRequest.requestFirstPage();
    }

    /**
     * Posts the trimmed text with the current articleId; the edit box is not cleared here.
     */
    private void postComment(String comment) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("content", comment);
        params.put("article_id", articleId);
        CommentRequestCallback callback = new CommentRequestCallback(this);
        DataRequestTask task = new DataRequestTask(this, callback,
                20, params, null, null);
        task.start();
    }

    // Returns the value of the "sid" query parameter of the url
    private String parseArticleId(String url) {
        // Takes the text after the first "sid=" up to the next "&", or to the end if there is
        // none: "a?sid=7&b=2" gives "7", "a?sid=7" gives "7" and "a?sid=&b=2" gives "". The match
        // is anywhere in the string, so "a?xsid=3" also gives "3"; null, empty or no "sid="
        // returns null.
        if (url != null && url.length() > 0 && url.indexOf("sid=") >= 0) {
            String temp = url.substring(url.indexOf("sid=") + 4,
                    url.length());
            int index = temp.indexOf("&");
            if (index < 0) {
                return temp;
            }
            return temp.substring(0, index);
        }
        return null;
    }

    @Override
    public void setStatistical() {


    }

    @Override
    public void onLoadMore() {
        // Uses the detailRequest that loadDetail created from onCreate, so it continues paging for
        // the current articleId.
        detailRequest.requestNextPage();
    }

    /**
     * Sends article_id with "del" when articleFollowed is true and "add" otherwise; the action
     * argument does not affect the request.
     */
    private void toggleArticleFollow(String action) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("article_id", articleId);
        if (articleFollowed) {
            params.put("action", "del");
        } else {
            params.put("action", "add");
        }

        FavoriteCallback callback = new FavoriteCallback(this);
        DataRequestTask task = new DataRequestTask(this, callback,
                18, params, null, null);
        task.start();
    }

    /**
     * putExtra accepts the bean only because NewsListBean is Serializable or Parcelable; onCreate
     * reads it back under entityKey.
     */
    public static void launchWithBean(Context context, NewsListBean bean) {
        Intent intent = new Intent();
        intent.setClass(context, NewsDetailActivity.class);
        intent.putExtra(entityKey, bean);
        context.startActivity(intent);
    }

    /**
     * Returns one NewsTagInfo per comment, reusing its slots: title holds the comment text, id the
     * user photo, name the nickname and type the time. Each part of the response is null-checked
     * separately, so a null data or comment block yields an empty list and leaves the matching
     * fields as they were.
     */
    List<NewsTagInfo> parseDetail(ArticleDetail1901Entity responseJson) {
        List<NewsTagInfo> list = new ArrayList<NewsTagInfo>();
        if (responseJson != null) {
            if (responseJson.getData() != null && responseJson.getData()
                    .getComment() != null && responseJson.getData().getComment
                    ().getData() != null && responseJson.getData().getComment
                    ().getData()
                    .size() > 0) {
                for (ArticleDetail1901Entity.DataBeanX.CommentBean.DataBean item :
                        responseJson.getData().getComment().getData()) {
                    NewsTagInfo info = new NewsTagInfo();
                    info.setTitle(item.getContent());
                    info.setId(item.getUser_photo());
                    info.setName(item.getUser_nickname());
                    info.setType(item.getTime());
                    list.add(info);
                }
            }
            if (responseJson.getData() != null) {
                if (responseJson.getData().getMedia() != null) {
                    mediaName = responseJson.getData().getMedia()
                            .getMedia_name();
                    mediaLogo = responseJson.getData().getMedia()
                            .getMedia_logo();
                    mediaId = responseJson.getData().getMedia().getMedia_id();
                }
                content = responseJson.getData().getContent();
                createTime = responseJson.getData().getCreate_time();
                title = responseJson.getData().getTitle();
            }
            if (responseJson.getData() != null && responseJson.getData()
                    .getShare() != null) {
                ArticleDetail1901Entity.DataBeanX.ShareBean shareData = responseJson
                        .getData().getShare();
                shareTitle = shareData.getTitle();
                shareContent = shareData.getContent();
                shareLink = shareData.getLink();
                shareImage = shareData.getImg();
            }
            if (responseJson.getData() != null && responseJson.getData()
                    .getFollow_info() != null) {
                // A follow value other than 0 or 1 leaves the current flag unchanged.
                if (responseJson.getData().getFollow_info().getFollow_article
                        () == 0) {
                    articleFollowed = false;
                } else if (responseJson.getData().getFollow_info()
                        .getFollow_article() == 1) {
                    articleFollowed = true;
                }
                if (responseJson.getData().getFollow_info().getFollow_media()
                        == 0) {
                    mediaFollowed = false;
                } else if (responseJson.getData().getFollow_info()
                        .getFollow_media() == 1) {
                    mediaFollowed = true;
                }
            }
            if (responseJson.getData() != null && responseJson.getData()
                    .getRecommend() != null) {
                List<ArticleDetail1901Entity.DataBeanX.RecommendBean> relatedArticles =
                        responseJson.getData().getRecommend();
                if (relatedArticles != null && relatedArticles.size() > 0) {
                    for (ArticleDetail1901Entity.DataBeanX.RecommendBean item :
                            relatedArticles) {
                        NewsListBean bean = new NewsListBean();
                        bean.setTitle(item.getTitle());
                        // create_time must be a decimal long string; a null or non-numeric value
                        // makes Long.parseLong throw NumberFormatException.
                        bean.setCreatetime(Long.parseLong(item
                                .getCreate_time()));
                        bean.setMeidaName(item.getAuthor());
                        bean.setId(item.getId());
                        bean.setPhoto_one(item.getImage());
                        // Related articles go into relatedList, not into the returned list; only
                        // fillRelated shows them.
                        relatedList.add(bean);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Written by parseDetail and read only by fillRelated.
     */
    private List<NewsListBean> relatedList = new ArrayList<NewsListBean>();

    /**
     * Empties the container first, so each call rebuilds the rows instead of adding to them; with
     * 8 related items only indexes 0 to 4 are inflated.
     */
    private void fillRelated(ViewGroup container) {
        container.removeAllViews();
        for (int i = 0; i < relatedList.size() && i < maxRelatedItems; ++i) {
            View view = View.inflate(this, R.layout.item_news_list, null);
            TextView titleText = (TextView) view.findViewById(R.id.title);
            TextView meidaText = (TextView) view.findViewById(R.id.source);
            TextView timeText = (TextView) view.findViewById(R.id.time);
            NiceImageView logoImage = (NiceImageView) view.findViewById(R
                    .id.image);
            NewsListBean news = relatedList.get(i);
            if (news.getTitle() != null) {
                // The title is trimmed and every full-width space (U+3000) is removed.
                String title = news.getTitle().trim().replace("　", "");
                titleText.setText(title);
            }
            if (news.getMeidaName() != null) {
                meidaText.setText(news.getMeidaName());
            }
            // The time text comes from createtime via DateUtils.formatRelativeTime; a null result
            // leaves the layout's default text.
            String time = DateUtils.formatRelativeTime(String
                    .valueOf(news.getCreatetime()));
            if (time != null) {
                timeText.setText(time);
            }
            if (news.getPhoto_one() != null && news.getPhoto_one().length() >
                    0) {
                ImageDisplayHelper.getInstance()
                        .displayPlain(news.getPhoto_one(), logoImage);
            }
            // Each row gets its own listener holding its bean, so a tap acts on that row's
            // article.
            View.OnClickListener listener = new RelatedNewsClickListener(this,
                    news);
            view.setOnClickListener(listener);
            container.addView(view);
        }
    }
}
