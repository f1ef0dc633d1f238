/*
 * Runs the medicine search result screen. readKeyword takes the keyword from the launching Intent,
 * loadFirstPage and loadNextPage request pages of ten rows through XywyApiRequests, and the
 * response listeners append rows with addResults and update pageIndex. The view is driven through
 * ResultCallback, which may be null.
 */
package com.caldenex.askxywy.domain.medicine.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.medicine.activity.MedicineInfoActivity;
import com.caldenex.askxywy.medicine.model.MedicineItem;
import com.caldenex.askxywy.model.entity.MedicineSearch1795Entity;
import com.caldenex.askxywy.request.XywyApiRequests;

import java.util.ArrayList;
import java.util.List;

public class MedicineSearchResultPresenter
{
    List<MedicineItem> results = new ArrayList<>();
    ResultCallback callback;
    private String keyword;
    /**
     * Last page loaded with rows; 0 until the first page returns results. Example: after page 1,
     * loadNextPage asks for page 2, and success moves this to 2.
     */
    int pageIndex = 0;
    Activity activity;

    public MedicineSearchResultPresenter(Activity activity, ResultCallback callback)
    {
        this.activity = activity;
        this.callback = callback;
    }

    public void finishActivity()
    {
        activity.finish();
    }
    /**
     * 加载下一页内容
     */
    public void loadNextPage()
    {
        NextPageResponseListener callback = new NextPageResponseListener(this);
        // Uses the keyword from readKeyword, so that must run first; pageIndex only changes when
        // the reply arrives, so two calls before then both ask for the same page.
        int page = pageIndex + 1;
        XywyApiRequests.searchMedicines(keyword, page, 10, callback, null);
    }

    public void loadFirstPage()
    {
        if (callback != null)
        {
            // The field callback is tested here; from the next line the local listener shadows it.
            new Handler(XywyApp.getInstance().getMainLooper()).post(new FinishRunnable(this));
        }

        FirstPageResponseListener callback = new FirstPageResponseListener(this);
        XywyApiRequests.searchMedicines(keyword, 1, 10, callback, null);
    }

    public void readKeyword(Intent intent)
    {
        keyword = intent.getStringExtra("name");
    }

    public String getKeyword()
    {
        return keyword;
    }

    /* 逐条加入返回的搜索结果 */
    void addResults(MedicineSearch1795Entity data)
    {
        // Appends to results without clearing it; each row copies main image, company, id as a
        // string, and name.
        if (data != null)
        {
            MedicineSearch1795Entity.DataBean entry = data.getData();

            if (entry != null)
            {
                List<MedicineSearch1795Entity.DataBean.InfoBean> items = entry.getInfo();
                if (items != null && items.size() > 0)
                {
                    for (MedicineSearch1795Entity.DataBean.InfoBean dataBean : items)
                    {
                        MedicineItem item = new MedicineItem();
                        item.setImageUrl(dataBean.getImagesMain());
                        item.setCompany(dataBean.getNameCompany());
                        item.setId(String.valueOf(dataBean.getId()));
                        item.setName(dataBean.getName());
                        results.add(item);
                    }
                }
            }
        }
    }

    public void openMedicineInfo(String id, String name)
    {
        // A null or empty id opens nothing.
        if (id != null && id.length() > 0)
        {
            MedicineInfoActivity.launch(activity, id, name);
        }
    }


    public interface ResultCallback
    {
        void showResults(List<MedicineItem> results);

        void showLoading();

        void hideLoading();

        void showEmpty();
    }
}
