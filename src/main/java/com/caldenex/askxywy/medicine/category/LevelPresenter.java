/*
 * Presents one level of medicine categories chosen by the intent. readIntent sets the level id,
 * name and type; loadData posts showLoading to the main looper and requests the categories for
 * that id. LevelResponseCallback appends them to items through populateItems and shows the list,
 * and openNextLevel picks the next screen from levelType.
 */
package com.caldenex.askxywy.medicine.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.medicine.activity.MedicineClassesListByTypeActivity;
import com.caldenex.askxywy.domain.medicine.activity.MedicineListActivity;
import com.caldenex.askxywy.medicine.model.MedicineCategory;
import com.caldenex.askxywy.model.entity.YaoCate1799Entity;
import com.caldenex.askxywy.request.XywyApiRequests;

import java.util.ArrayList;
import java.util.List;

public class LevelPresenter {
    Activity activity;
    LevelView view;
    private String levelId = null;
    private String levelName = null;
    /**
     * From the "level_class" extra, 0 when absent; only 1 and 2 lead anywhere in openNextLevel.
     */
    private int levelType;
    List<MedicineCategory> items = new ArrayList<>();

    public LevelPresenter(Activity activity, LevelView view) {
        this.activity = activity;
        this.view = view;
    }

    public void loadData() {
        if (this.view != null) {
            Handler handler = new Handler(XywyApp.getInstance().getMainLooper());
            handler.post(new LevelFinishRunnable(this));
        }

        LevelResponseCallback callback = new LevelResponseCallback(this);
        // levelId is still null here unless readIntent ran first.
        XywyApiRequests.getYaoCategories(this.levelId, callback, null);
    }

    public int getLevelType() {
        return this.levelType;
    }

    public void finishActivity() {
        this.activity.finish();
    }

    public void readIntent(Intent intent) {
        this.levelId = intent.getStringExtra("level_id");
        this.levelName = intent.getStringExtra("level_name");
        this.levelType = intent.getIntExtra("level_class", 0);
    }

    public String getLevelName() {
        return this.levelName;
    }

    /**
     * Type 1 opens the by-type class list with 2, type 2 opens the medicine list with 1, and any
     * other type, including the default 0, opens nothing.
     */
    public void openNextLevel(String id, String name) {
        if (this.levelType == 1) {
            MedicineClassesListByTypeActivity.launch(this.activity, id, name, 2);
        } else if (this.levelType == 2) {
            MedicineListActivity.launch(this.activity, id, name, 1);
        }

    }

    /**
     * A null entity or a null or empty info list adds nothing; otherwise each entry is appended in
     * response order.
     */
    void populateItems(YaoCate1799Entity data) {
        if (data != null) {
            List<YaoCate1799Entity.DataBean.InfoBean> infos = data.getData().getInfo();
            if (infos != null && infos.size() > 0) {
                for (YaoCate1799Entity.DataBean.InfoBean dataBean : infos) {
                    MedicineCategory category = new MedicineCategory();
                    category.setName(String.valueOf(dataBean.getId()));
                    category.setId(dataBean.getName());
                    this.items.add(category);
                }
            }
        }
    }

    public interface LevelView {
        void showItems(List<MedicineCategory> items);

        void showLoading();

        void hideLoading();
    }
}
