/*
 * Loads and presents one medicine's details. readIntent stores the id and name from the intent,
 * and loadDetail sends the id in a DataRequestTask whose DetailResponseCallback drives the view's
 * loading and detail display.
 */
package com.caldenex.askxywy.medicine.category;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.model.entity.MedicineInfo1796Entity;
import com.caldenex.askxywy.request.DataRequestTask;

import java.util.HashMap;

public class MedicineDetailPresenter {

    public interface MedicineDetailView {
        void showDetail(MedicineInfo1796Entity detail);
        void showLoading();
        void hideLoading();
    }

    Activity activity;
    MedicineDetailView view;

    private String id;
    private String name;

    public MedicineDetailPresenter(Activity activity, MedicineDetailView view) {
        this.activity = activity;
        this.view = view;
    }

    public void loadDetail() {
        HashMap<String, String> hashMap = new HashMap<>();
        // readIntent must run first, or the request carries a null id.
        hashMap.put("id", this.id);
        DetailResponseCallback callback = new DetailResponseCallback(this);
        // Loading is shown by the callback's onStart, not here.
        new DataRequestTask(this.activity, callback, 1, hashMap, null,
                MedicineInfo1796Entity.class).start();
    }

    public void readIntent(Intent intent) {
        this.id = intent.getStringExtra("id");
        this.name = intent.getStringExtra("name");
    }

    public void finishActivity() {
        activity.finish();
    }

    public String getName() {
        return this.name;
    }
}
