/*
 * Presents a paged list of medicine classes for an illness level taken from the intent.
 * loadFirstPage posts showLoading and asks for page 1 with 20 entries; loadNextPage asks for the
 * page after pageIndex with 10 entries. Both callbacks append through populateItems into the
 * shared items list and show it, and they move pageIndex only on non-empty pages.
 */
package com.caldenex.askxywy.medicine.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.medicine.activity.MedicineClassesListActivity;
import com.caldenex.askxywy.domain.medicine.activity.MedicineListActivity;
import com.caldenex.askxywy.medicine.model.MedicineCategory;
import com.caldenex.askxywy.model.entity.MedicineClassesSecondLevel1418;
import com.caldenex.askxywy.request.XywyApiRequests;

import java.util.ArrayList;
import java.util.List;

public class MedicineListPresenter {
    Activity activity;
    MedicineListView view;
    private String illnessLevelId = null;
    private String levelName = null;
    List<MedicineCategory> items = new ArrayList<>();
    /**
     * Changed only by the callbacks: 2 after a non-empty first page, then up by one per non-empty
     * next page.
     */
    int pageIndex = 0;

    public interface MedicineListView {
        void showItems(List<MedicineCategory> items);
        void showLoading();
        void hideLoading();
        void showError();
    }

    public MedicineListPresenter(MedicineListView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void finishActivity() {
        this.activity.finish();
    }

    public void loadNextPage() {
        MedicineNextPageCallback callback = new MedicineNextPageCallback(this);
        // With pageIndex 2 the request is for page 3; pageIndex rises only once that response
        // comes back non-empty.
        XywyApiRequests.getSecondLevelMedicineClasses(this.illnessLevelId, this.pageIndex + 1, 10, callback, null);
    }

    public void loadFirstPage() {
        if (this.view != null) {
            Handler handler = new Handler(XywyApp.getInstance().getMainLooper());
            handler.post(new MedicineFinishRunnable(this));
        }

        MedicineFirstPageCallback callback = new MedicineFirstPageCallback(this);
        XywyApiRequests.getSecondLevelMedicineClasses(this.illnessLevelId, 1, 20, callback, null);
    }

    public void readIntent(Intent intent) {
        this.illnessLevelId = intent.getStringExtra("mMedicineIllnessLevelID");
        this.levelName = intent.getStringExtra("level_name");
    }

    public String getLevelName() {
        return this.levelName;
    }

    /**
     * With an illness level set, a non-empty id opens the medicine list with 2; without one it
     * opens the class list. A null or empty id opens nothing in both cases.
     */
    public void openNextLevel(String id, String name) {
        if (this.illnessLevelId != null) {
            if (id != null && id.length() > 0) {
                MedicineListActivity.launch(this.activity, id, name, 2);
            }
        } else if (id != null && id.length() > 0) {
            MedicineClassesListActivity.launch(this.activity, id, name);
        }
    }

    /**
     * Entries are appended in response order; a null entity or a null or empty info list adds
     * nothing.
     */
    void populateItems(MedicineClassesSecondLevel1418 level) {
        if (level != null) {
            List<MedicineClassesSecondLevel1418.DataBean.InfoBean> infos = level.getData().getInfo();
            if (infos != null && infos.size() > 0) {
                for (MedicineClassesSecondLevel1418.DataBean.InfoBean infoBean: infos) {
                    MedicineCategory category = new MedicineCategory();
                    category.setName(String.valueOf(infoBean.getId()));
                    category.setId(infoBean.getName());
                    this.items.add(category);
                }
            }
        }

    }
}
