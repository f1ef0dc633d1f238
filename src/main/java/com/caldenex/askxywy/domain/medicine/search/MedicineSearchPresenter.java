/*
 * Drives the medicine search screen. It keeps the user's past keywords in a SearchHistoryStore,
 * fetches hot search words and typed-text suggestions through XywyApiRequests, records analytics
 * events, and opens the result or detail screens. Network replies arrive in
 * HotListResponseCallback and HotWordsResponseCallback, which are given this presenter, and
 * addHotItems collects the hot words into hotItems. The view is told what to show through
 * SearchCallback, which may be null, so calls on it are guarded.
 */
package com.caldenex.askxywy.domain.medicine.search;

import android.app.Activity;
import android.os.Handler;

import app.network.RequestManager;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.medicine.activity.MedicineInfoActivity;
import com.caldenex.askxywy.model.entity.MedicineHot1800Entity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;

import java.util.ArrayList;
import java.util.List;

public class MedicineSearchPresenter
{
    SearchCallback callback;
    List<HotWordItem> hotItems = new ArrayList<>();
    SearchHistoryStore history;
    Activity activity;
    /**
     * Tag attached to suggestion requests so that cancelRequests can drop one still in flight
     * before a new one is sent.
     */
    private final String requestTag = "primary_request_tag";

    public MedicineSearchPresenter(Activity activity, SearchCallback callback)
    {
        this.activity = activity;
        this.callback = callback;
        this.history = new SearchHistoryStore(activity);
    }

    /**
     * 清空用户的历史搜索记录
     */
    public void clearHistory()
    {
        history.clearKeywords();
    }

    /**
     * 取消上一次未处理完成的搜索提示词接口请求
     */
    public void cancelRequests()
    {
        RequestManager.cancel(requestTag);
    }


    /**
     * 统计热搜词的点击
     */
    public void trackHotClick(String index)
    {
        // Maps the index strings "0" to "5" to events ending in _Hot_1 to _Hot_6; any other value,
        // including null, records nothing.
        if ("0".equals(index))
        {
            AnalyticsHelper.trackEvent(activity, "b_ypzs_search_Hot_1");

        }

        if ("1".equals(index))
        {
            AnalyticsHelper.trackEvent(activity, "b_ypzs_search_Hot_2");
        }

        if ("2".equals(index))
        {
            AnalyticsHelper.trackEvent(activity, "b_ypzs_search_Hot_3");
        }

        if ("3".equals(index))
        {
            AnalyticsHelper.trackEvent(activity, "b_ypzs_search_Hot_4");
        }

        if ("4".equals(index))
        {
            AnalyticsHelper.trackEvent(activity, "b_ypzs_search_Hot_5");
        }

        if ("5".equals(index))
        {
            AnalyticsHelper.trackEvent(activity, "b_ypzs_search_Hot_6");
        }
    }

    public List<String> getHistory()
    {
        return history.getKeywords();
    }

    /**
     * 将某一条历史记录删除
     *
     * @param keyword 要删除的这条历史记录的关键字
     */
    public void removeHistory(String keyword)
    {
        history.removeKeyword(keyword);
    }

    /**
     * 根据关键字进行搜索，这里只需要考虑保存最近搜索关键字，并打开结果界面
     */
    public void search(String keyword)
    {
        // The keyword is saved before the result screen opens, so the history passed to
        // showHistory already contains it.
        AnalyticsHelper.trackEvent(activity, "b_ypzs_search_text");

        history.saveKeyword(keyword);
        MedicineSearchResultActivity.start(activity, keyword);
        if (callback != null)
        {
            callback.showHistory(history.getKeywords());
        }
    }

    /**
     * 立刻取消搜索，直接关闭本界面
     */
    public void cancelSearch()
    {
        AnalyticsHelper.trackEvent(activity, "b_ypzs_search_cancel");
        activity.finish();
    }

    /**
     * 请求针对搜索文本的提示词列表
     */
    public void requestSuggestions(String text)
    {
        // The reply handler receives the text as well as this presenter; no request is sent for
        // null or empty text.
        HotWordsResponseCallback callback = new HotWordsResponseCallback(this, text);

        if (text != null && text.length() > 0)
        {
            XywyApiRequests.getPrimaryWords(text, callback, requestTag);
        }
    }


    /**
     * 加载初始化页面的走势词
     */
    public void loadHotData()
    {
        if (callback != null)
        {
            // The loading runnable is posted to the application's main looper, so it runs on the
            // UI thread wherever this method is called from.
            new Handler(XywyApp.getInstance().getMainLooper()).post(new ShowLoadingRunnable(this));
        }

        //请求热搜词
        XywyApiRequests.getHotMedicines(new HotListResponseCallback(this), null);
    }

    void addHotItems(MedicineHot1800Entity data)
    {
        // Appends without clearing hotItems, so each call adds to items from earlier calls; a null
        // entity or empty list adds nothing. Each id becomes a string and the ad field becomes the
        // name.
        if (data != null)
        {
            List<MedicineHot1800Entity.DataBean> items = data.getData();
            if (items != null && items.size() > 0)
            {
                for (MedicineHot1800Entity.DataBean entity : items)
                {
                    HotWordItem item = new HotWordItem();
                    item.setId(String.valueOf(entity.getId()));
                    item.setName(entity.getAd());
                    hotItems.add(item);
                }
            }
        }
    }

    public void openMedicineInfo(String id, String name)
    {
        MedicineInfoActivity.launch(activity, id, name);
    }

    public interface SearchCallback
    {
        public void showProgress();

        public void hideProgress();

        public void showSuggestions(List<String> suggestions, String text);

        public void showHotAndHistory(List<HotWordItem> hotItems, List<String> history);

        public void showHistory(List<String> history);

        public void showEmpty();
    }
}
