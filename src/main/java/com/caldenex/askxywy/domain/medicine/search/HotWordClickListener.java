/*
 * Click handler for a hot-word tag. It sends the tag's position string to the presenter's click
 * tracking, then opens the medicine info for the tag's id and name.
 */
package com.caldenex.askxywy.domain.medicine.search;

import android.view.View;

/**
 * 热门搜索词点击
 */
class HotWordClickListener implements View.OnClickListener {

    final MedicineSearchActivity activity;
    final String keyword;
    final String name;

    HotWordClickListener(MedicineSearchActivity activity,String keyword, String name) {
        this.activity = activity;
        this.keyword = keyword;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.trackHotClick((String) v.getTag());
        activity.presenter.openMedicineInfo(keyword, name);
    }
}
