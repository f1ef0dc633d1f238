/*
 * Drives the paged comment list under a news article in NewsDetailActivity. The first page parses
 * an ArticleDetail1901Entity through parseDetail, fills contentAdapter, redraws the header and
 * builds a ShareDialog from the activity's share fields. Later pages append through addData.
 * onDataInvalid and onError mark the recycler adapter as having no more pages and resize its
 * footer. Unlike the other callbacks in this package, onStart opens the dialog directly rather
 * than posting it to the main looper.
 */
package com.caldenex.askxywy.domain.news.news;

import android.view.View;
import android.view.ViewGroup;

import base.lib.util.DensityUtils;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.share.ShareDialog;
import com.caldenex.askxywy.model.entity.ArticleDetail1901Entity;
import com.caldenex.askxywy.request.PagedCallback;
import com.caldenex.askxywy.util.IconToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 新闻详情评论列表回调
 */
class NewsDetailCallback implements PagedCallback{
    final NewsDetailActivity activity;

    NewsDetailCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showDialog();
    }

    @Override
    public int onData(HashMap<String, Object> tags) {
        activity.hideDialog();
        ArticleDetail1901Entity entity1901 = (ArticleDetail1901Entity) tags.get(ArticleDetail1901Entity.class.getName());
        // Returns 1 when comments were loaded, 3 when the article parsed but had no comments, and
        // 2 when the tags map held no entity. With 2 the dialog is hidden but nothing else
        // changes.
        if (entity1901 != null) {
            List newsTabItems = activity.parseDetail(entity1901);
            if (newsTabItems != null && newsTabItems.size() > 0) {
                // The comment bar is hidden in both the comment and no-comment branches.
                activity.commentBar.setVisibility(View.GONE);
                activity.findViewById(R.id.news_comment_layout).setVisibility(View.VISIBLE);
                activity.contentAdapter.setData(newsTabItems);
                activity.recyclerAdapter.notifyDataSetChanged();
                activity.refreshHeader();
                // Built in both branches after parseDetail and refreshHeader, so it reads the
                // share fields as they stand at that point.
                activity.shareHelper = new ShareDialog(activity, activity.shareTitle, activity.shareContent, activity.shareImage, activity.shareLink,
                        true, true, true, true, false);
                return 1;
            } else {
                // 无评论
                activity.commentBar.setVisibility(View.GONE);
                // With no comments the whole comment section is hidden, but the header and share
                // dialog are still set up.
                activity.findViewById(R.id.news_comment_layout).setVisibility(View.GONE);
                activity.refreshHeader();
                activity.shareHelper = new ShareDialog(activity, activity.shareTitle, activity.shareContent,
                        activity.shareImage, activity.shareLink,
                        true, true, true, true, false);
                return 3;
            }
        } else {
            return 2;
        }
    }

    @Override
    public int onPageData(HashMap<String, Object> tags) {
        ArticleDetail1901Entity entity1901 = (ArticleDetail1901Entity) tags.get(ArticleDetail1901Entity.class.getName());
        // Same return codes as onData: 1 appended, 3 an empty page, 2 no entity.
        if (entity1901 != null) {
            List newsTabItems = activity.parseDetail(entity1901);
            if (newsTabItems != null && newsTabItems.size() > 0) {
                activity.contentAdapter.addData(newsTabItems);
                activity.recyclerAdapter.notifyDataSetChanged();
                return 1;
            } else {
                return 3;
            }
        } else {
            return 2;
        }
    }

    @Override
    public void onDataInvalid() {
        activity.recyclerAdapter.setNoMoreData(true);
        View loadMoreView = activity.recyclerAdapter.getFooterView();
        ViewGroup.LayoutParams params = loadMoreView.getLayoutParams();
        // The footer collapses to 0 dp when no comments are loaded and is 45 dp otherwise, so an
        // empty list shows no load-more row.
        if (activity.contentAdapter.getItems().size() == 0) {
            params.height = DensityUtils.dp2px(0.0F);
        } else {
            params.height = DensityUtils.dp2px(45.0F);
        }
        loadMoreView.setLayoutParams(params);
        loadMoreView.invalidate();
    }

    @Override
    public void onError(int status, String message) {
        activity.hideDialog();
        // A 无数据 message is not toasted. Whatever the message, the comment section is hidden,
        // paging stops and the footer is fixed at 45 dp.
        if (message != null && message.length() > 0 && !message.equals("无数据")) {
            IconToastUtils.showShortToast(activity, message);
        }

        activity.findViewById(R.id.news_comment_layout).setVisibility(View.GONE);
        activity.recyclerAdapter.setNoMoreData(true);

        View loadMoreView = activity.recyclerAdapter.getFooterView();
        ViewGroup.LayoutParams params = loadMoreView.getLayoutParams();
        params.height = DensityUtils.dp2px(45.0F);
        loadMoreView.setLayoutParams(params);
        loadMoreView.invalidate();
    }

    @Override
    public void onLoadMoreStart() {

    }
}
