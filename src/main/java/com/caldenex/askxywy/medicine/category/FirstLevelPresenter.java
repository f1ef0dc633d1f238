/*
 * Presents the first level of medicine classes. readIntent should run before loadFirstLevel, since
 * a non-null illnessLevelId from the intent stops both the loading display and the request.
 * FirstLevelResponseCallback feeds the response to populateItems, which appends to items, and then
 * hands items to the view; openNextLevel opens the next-level screen for a tapped entry.
 */
package com.caldenex.askxywy.medicine.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.medicine.activity.MedicineClassesListNextLevelActivity;
import com.caldenex.askxywy.model.entity.MedicineClassesFirstLevel1417Entity;
import com.caldenex.askxywy.medicine.model.MedicineCategory;
import com.caldenex.askxywy.request.XywyApiRequests;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * mMedicineIllnessLevelID 为空时才获取第一级数据
 */
public class FirstLevelPresenter {
    Activity activity;
    FirstLevelView view;
    /**
     * Null until readIntent; FirstLevelResponseCallback reads it again to decide whether to parse
     * the payload.
     */
    String illnessLevelId = null;
    private String levelName = null;
    /**
     * Shared with FirstLevelResponseCallback, which passes this same list to showItems;
     * populateItems only appends to it.
     */
    List<MedicineCategory> items = new ArrayList<>();

    public interface FirstLevelView {
        void showItems(List<MedicineCategory> items);
        void showLoading();
        void hideLoading();
    }

    public FirstLevelPresenter(FirstLevelView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void finishActivity() {
        this.activity.finish();
    }

    /**
     * Loading is shown and the request is sent only when illnessLevelId is null.
     */
    public void loadFirstLevel() {
        if (this.view != null && this.illnessLevelId == null) {
            Handler handler = new Handler(XywyApp.getInstance().getMainLooper());
            handler.post(new FirstLevelFinishRunnable(this));
        }

        FirstLevelResponseCallback callback = new FirstLevelResponseCallback(this);
        if (this.illnessLevelId == null) {
            XywyApiRequests.getFirstLevelMedicineClasses(callback, null);
        }

    }

    public void readIntent(Intent intent) {
        // Either extra may be absent, leaving its field null; a null id means the first level is
        // fetched.
        this.illnessLevelId = intent.getStringExtra("mMedicineIllnessLevelID");
        this.levelName = intent.getStringExtra("level_name");
    }

    public String getLevelName() {
        return this.levelName;
    }

    /**
     * Nothing opens for a null or empty id; name is passed on even if null.
     */
    public void openNextLevel(String id, String name) {
        if (id != null && id.length() > 0) {
            MedicineClassesListNextLevelActivity.launch(this.activity, id, name);
        }

    }

    /**
     * A null entity or a null or empty list adds nothing; otherwise each DataBean becomes one
     * MedicineCategory appended in order.
     */
    void populateItems(MedicineClassesFirstLevel1417Entity data) {
        if (data != null) {
            List<MedicineClassesFirstLevel1417Entity.DataBean> infos = data.getData();

            if (infos != null && infos.size() > 0) {
                Iterator<MedicineClassesFirstLevel1417Entity.DataBean> iterator = infos.iterator();

                while(iterator.hasNext()) {
                    MedicineClassesFirstLevel1417Entity.DataBean dataBean = iterator.next();
                    MedicineCategory category = new MedicineCategory();
                    category.setName(String.valueOf(dataBean.getId()));
                    category.setId(dataBean.getName());
                    this.items.add(category);
                }
            }
        }

    }
}
