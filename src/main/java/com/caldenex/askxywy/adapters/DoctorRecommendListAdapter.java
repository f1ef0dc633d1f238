/*
 * A list adapter for DoctorBean rows whose layout and binding come from one item delegate.
 */
package com.caldenex.askxywy.adapters;

import lib.recycler.adapter.multi.MultiItemAdapter;
import android.content.Context;

import com.caldenex.askxywy.doctor.list.DoctorRecommendDelegate;
import com.caldenex.askxywy.model.entity.DoctorBean;

/**
 * 推荐医生-适配器
 *
 */

public class DoctorRecommendListAdapter extends MultiItemAdapter<DoctorBean> {

    /**
     * Rows are drawn by the single DoctorRecommendDelegate added here.
     */
    public DoctorRecommendListAdapter(Context context) {
        super(context);
        // Registered right after super(context), with the same context handed to the delegate.
        addItemDelegate(new DoctorRecommendDelegate(context));
    }


}
