/*
 * Feeds paged results for the collected-article list into NewsCollectActivity. The first page
 * replaces the adapter's rows and toggles the not_data_view empty view. Later pages append rows.
 * Errors hide the progress dialog, show the empty view and toast any message. Each data handler
 * reads the ArticleCollectList1902Entity stored in the tags map under its class name and turns it
 * into rows through the activity's toNewsList.
 */
package com.caldenex.askxywy.domain.news.news;

import android.os.Handler;
import android.view.View;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.model.entity.ArticleCollectList1902Entity;
import com.caldenex.askxywy.request.PagedCallback;
import com.caldenex.askxywy.util.IconToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 用于收藏列表的数据回调
 */
class CollectListCallback implements PagedCallback {
    final NewsCollectActivity activity;

    CollectListCallback(NewsCollectActivity newsCollectActivity) {
        this.activity = newsCollectActivity;
    }

    @Override
    public void onStart() {
        // Posts the dialog task to the main looper so showDialog runs on the main thread,
        // whichever thread calls onStart.
        Handler handler = new Handler(activity.getMainLooper());
        handler.post(new CollectShowDialogTask(this));
    }

    @Override
    public int onData(HashMap<String, Object> tags){
        activity.hideDialog();
        ArticleCollectList1902Entity entity1902 = (ArticleCollectList1902Entity) tags.get(ArticleCollectList1902Entity.class.getName());
        List<NewsListBean> list = activity.toNewsList(entity1902);
        // An empty first page leaves the adapter's current rows as they are and only shows the
        // empty view.
        if (list.size() > 0) {
            activity.adapter.setData(list);
            activity.adapterWrapper.notifyDataSetChanged();
            activity.findViewById(R.id.not_data_view).setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.not_data_view).setVisibility(View.VISIBLE);
        }

        return 1;
    }

    @Override
    public int onPageData(HashMap<String, Object> tags) {
        ArticleCollectList1902Entity entity1902 = (ArticleCollectList1902Entity) tags.get(ArticleCollectList1902Entity.class.getName());
        // Returns 1 when rows were appended, 3 when the entity gave no rows, and 2 when the map
        // held no entity under the class name.
        if (entity1902 != null) {
            List<NewsListBean> list = activity.toNewsList(entity1902);
            if (list != null && list.size() > 0) {
                activity.adapter.getItems().addAll(list);
                activity.adapterWrapper.notifyDataSetChanged();
                return 1;
            } else {
                return 3;
            }
        } else {
            return 2;
        }
    }

    @Override
    public void onDataInvalid(){
        // Marks the load-more wrapper as having no further pages.
        activity.adapterWrapper.setNoMoreData(true);
    }

    @Override
    public void onError(int status, String message){
        activity.hideDialog();
        activity.findViewById(R.id.not_data_view).setVisibility(View.VISIBLE);
        if (message != null && message.length() > 0) {
            IconToastUtils.showShortToast(activity.getApplicationContext(), message);
        }
    }

    @Override
    public void onLoadMoreStart() {

    }
}
