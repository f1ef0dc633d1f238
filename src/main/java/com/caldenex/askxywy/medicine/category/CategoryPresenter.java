/*
 * Drives the top medicine category screen. loadData posts a showLoading call to the main looper
 * and requests the categories with the string "1"; CategoryResponseCallback hands the parsed
 * entity to showCategories. showCategories fills nameToId and names, and a later onCategoryClicked
 * looks the tapped name up in nameToId to open the by-type list with its id. The view may be null,
 * and every view call made here is guarded against that; the activity is used for launches and
 * finish.
 */
package com.caldenex.askxywy.medicine.category;

import android.app.Activity;
import android.os.Handler;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.medicine.activity.MedicineClassesListActivity;
import com.caldenex.askxywy.domain.medicine.activity.MedicineClassesListByTypeActivity;
import com.caldenex.askxywy.domain.medicine.search.MedicineSearchActivity;
import com.caldenex.askxywy.model.entity.YaoCate1799Entity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryPresenter {
    public interface CategoryView {
        void showList(Object items);
        void showLoading();
        void hideLoading();
    }

    /**
     * Read by CategoryResponseCallback and OpenDiseaseListRunnable in this package; null turns off
     * every guarded view call.
     */
    CategoryView view;
    Activity activity;

    /**
     * Filled by showCategories; onCategoryClicked needs it to turn a tapped name into the id it
     * launches with.
     */
    private HashMap<String, String> nameToId = new HashMap<>();
    /**
     * Names in response order, passed as one object to showList.
     */
    private List<String> names = new ArrayList<>();

    public CategoryPresenter(CategoryView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void openSearch() {
        AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_ypzs_search");
        MedicineSearchActivity.start(this.activity);
    }

    public void loadData() {
        if (this.view != null) {
            // Posting to the main looper keeps the view call on the main thread whatever thread
            // loadData runs on.
            Handler handler = new Handler(XywyApp.getInstance().getMainLooper());
            handler.post(new OpenDiseaseListRunnable(this));
        }

        CategoryResponseCallback callback = new CategoryResponseCallback(this);
        // The response arrives in CategoryResponseCallback, which hides loading before anything
        // else.
        XywyApiRequests.getYaoCategories(String.valueOf(1), callback, null);

    }

    public void openDiseaseList() {
        AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_ypzs_disease");
        MedicineClassesListActivity.launch(this.activity, null, null);
    }

    /**
     * Entries lacking a name or id are skipped. A name seen twice keeps its last id in nameToId
     * but is added twice to names. A null entity, null data or empty list leaves the view
     * untouched.
     */
    void showCategories(YaoCate1799Entity yaoCate1799) {
        if (yaoCate1799 != null) {
          YaoCate1799Entity.DataBean dataBean = yaoCate1799.getData();
          if (dataBean != null) {
              List<YaoCate1799Entity.DataBean.InfoBean> catetories = dataBean.getInfo();
              if (catetories != null && catetories.size() > 0) {
                  for (YaoCate1799Entity.DataBean.InfoBean bean : catetories) {
                    String infoBeanName = bean.getName();
                    String id = bean.getId();
                    if (infoBeanName != null && id != null) {
                        this.nameToId.put(infoBeanName, id);
                        this.names.add(infoBeanName);
                    }
                  }

                  if (this.view != null) view.showList(this.names);
              }
          }


        }
    }

    public void goBack() {
        AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_ypzs_back");
        this.activity.finish();
    }

    /**
     * Each of seven fixed category names sends its own analytics event; any other name sends none.
     * The launch happens only for a name stored by showCategories, with the looked-up id and the
     * value 1.
     */
    public void onCategoryClicked(String name) {
        if ("中西药品".equals(name)) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_ypzs_zxyp");
        }
        if ("家庭常备".equals(name)) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_ypzs_jtcb");
        }
        if ("养生保健".equals(name)) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_ypzs_Health_care");
        }
        if ("医疗器械".equals(name)) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_ypzs_ylqx");
        }
        if ("男科健康".equals(name)) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b__ypzs_Male_health");
        }
        if ("母婴专区".equals(name)) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_ypzs_myzq");
        }
        if ("中老年健康".equals(name)) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_ypzs_zlnjk");
        }
        String id = this.nameToId.get(name);
        if (id != null) {
            MedicineClassesListByTypeActivity.launch(this.activity, id, name, 1);
        }

    }
}
