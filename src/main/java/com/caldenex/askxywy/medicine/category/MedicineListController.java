/*
 * Drives a paged medicine list shown either by category or by illness, chosen by the type read in
 * parseIntent. refresh and loadMore dispatch on type to XywyApiRequests, 10 entries per page. Each
 * request gets a callback object that appends converted entries to items, updates page and
 * notifies the listener. refresh also posts showLoading to the main looper before its request. A
 * type other than 1 or 2, including the default 0 when the extra is missing, makes refresh and
 * loadMore do nothing and gives an empty title.
 */
package com.caldenex.askxywy.medicine.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.medicine.activity.MedicineInfoActivity;
import com.caldenex.askxywy.medicine.model.MedicineItem;
import com.caldenex.askxywy.model.entity.MedicineListByIllness1798;
import com.caldenex.askxywy.model.entity.MedicineListByType1797Entity;
import com.caldenex.askxywy.request.XywyApiRequests;

import java.util.ArrayList;
import java.util.List;

public class MedicineListController {

    /**
     * Grows only by appending in addTypeMedicines and addIllnessMedicines; the callbacks pass this
     * same instance to onItemsLoaded.
     */
    List<MedicineItem> items = new ArrayList<MedicineItem>();
    private String medicineId = null;
    private String medicineName = null;
    private String content = null;
    // 1: list by category, 2: list by illness
    private int type = 0;
    /**
     * Last page loaded. Refresh callbacks set it to 1 after a non-empty result; load-more
     * callbacks add one after a non-empty result.
     */
    int page = 0;
    Activity activity;
    MedicineListCallback listener;

    public MedicineListController(
            MedicineListCallback listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    private void loadMoreByType() {
        TypeMoreListener requestListener =
                new TypeMoreListener(this);

        // Requests the page after the last loaded one, for example page 3 when page is 2.
        XywyApiRequests.getMedicineListByType(
                medicineId, page + 1, 10, requestListener, null);
    }

    private void loadMoreByIllness() {
        IllnessMoreListener requestListener =
                new IllnessMoreListener(this);

        XywyApiRequests.getMedicineListByIllness(
                medicineId, page + 1, 10, requestListener, null);
    }

    private void refreshByType() {
        if (listener != null) {
            // The handler makes showLoading run on the main thread. Because the task is only
            // queued, the request below may start before showLoading runs.
            Handler handler = new Handler(
                    XywyApp.getInstance().getMainLooper());
            Runnable task = new TypeRefreshStartTask(this);
            handler.post(task);
        }

        TypeRefreshListener requestListener =
                new TypeRefreshListener(this);

        // A refresh always asks for page 1 and leaves it to TypeRefreshListener to reset page.
        XywyApiRequests.getMedicineListByType(
                medicineId, 1, 10, requestListener, null);
    }

    private void refreshByIllness() {
        if (listener != null) {
            Handler handler = new Handler(
                    XywyApp.getInstance().getMainLooper());
            Runnable task = new IllnessRefreshStartTask(this);
            handler.post(task);
        }

        IllnessRefreshListener requestListener =
                new IllnessRefreshListener(this);

        XywyApiRequests.getMedicineListByIllness(
                medicineId, 1, 10, requestListener, null);
    }

    public void closeActivity() {
        activity.finish();
    }

    public void loadMore() {
        if (type == 1) {
            loadMoreByType();
        } else if (type == 2) {
            loadMoreByIllness();
        }
    }

    public void refresh() {
        if (type == 1) {
            refreshByType();
        } else if (type == 2) {
            refreshByIllness();
        }
    }

    public boolean isIllness() {
        return type == 2;
    }

    /**
     * Example: with medicineName X, type 2 gives 治疗X的商品 and type 1 gives X类的商品. A null name
     * appears as the text null in either title.
     */
    public String getTitle() {
        if (type == 2) {
            return "治疗" + medicineName + "的商品";
        } else if (type == 1) {
            return medicineName + "类的商品";
        } else {
            return "";
        }
    }

    public String getMedicineName() {
        return medicineName;
    }

    /**
     * Overwrites content with the response's illness text even when info is empty. A null list or
     * a null data block leaves both items and content untouched.
     */
    void addIllnessMedicines(MedicineListByIllness1798 medicineList) {
        if (medicineList != null) {
            MedicineListByIllness1798.DataBean data = medicineList.getData();

            if (data != null) {
                // set the content
                content = data.getContent();

                List<MedicineListByIllness1798.DataBean.InfoBean> infoList =
                        data.getInfo();

                if (infoList != null && infoList.size() > 0) {
                    for (MedicineListByIllness1798.DataBean.InfoBean info :
                            infoList) {
                        MedicineItem item = new MedicineItem();
                        item.setId(String.valueOf(info.getId()));
                        item.setName(info.getName());
                        item.setCompany(info.getNameCompany());
                        item.setImageUrl(info.getImagesMain());

                        items.add(item);
                    }
                }
            }
        }
    }

    /**
     * Same conversion as addIllnessMedicines, except that no content is stored.
     */
    void addTypeMedicines(MedicineListByType1797Entity medicineList) {
        if (medicineList != null) {
            MedicineListByType1797Entity.DataBean data =
                    medicineList.getData();

            if (data != null) {
                List<MedicineListByType1797Entity.DataBean.InfoBean> infoList =
                        data.getInfo();

                if (infoList != null && infoList.size() > 0) {
                    for (MedicineListByType1797Entity.DataBean.InfoBean info :
                            infoList) {
                        MedicineItem item = new MedicineItem();
                        item.setId(String.valueOf(info.getId()));
                        item.setName(info.getName());
                        item.setCompany(info.getNameCompany());
                        item.setImageUrl(info.getImagesMain());

                        items.add(item);
                    }
                }
            }
        }
    }

    public String getContent() {
        return content;
    }

    /**
     * Must run before refresh or loadMore, since both dispatch on type and send medicineId.
     */
    public void parseIntent(Intent intent) {
        medicineId = intent.getStringExtra("id");
        medicineName = intent.getStringExtra("name");
        type = intent.getIntExtra("type", 0);
    }

    public void openDetail(String medicineId, String medicineName) {
        // A null or empty id opens nothing.
        if (medicineId != null && medicineId.length() > 0) {
            MedicineInfoActivity.launch(activity, medicineId, medicineName);
        }
    }

    public interface MedicineListCallback {
        void showLoading();

        void onItemsLoaded(List<MedicineItem> items);

        void hideLoading();

        void onLoadFailed();
    }
}
