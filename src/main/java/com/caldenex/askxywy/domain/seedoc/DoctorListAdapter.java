/*
 * Adapter for the main doctor list. Both item delegates are registered, but the mode field, not
 * the item, decides which one renders every row. Switching the mode and the data therefore swaps
 * the layout of the whole list.
 */
package com.caldenex.askxywy.domain.seedoc;

import lib.recycler.adapter.multi.MultiItemAdapter;
import android.content.Context;

import com.caldenex.askxywy.model.entity.DoctorBean;

public class DoctorListAdapter extends MultiItemAdapter<DoctorBean> {

    public DoctorListAdapter(Context context) {
        super(context);
        this.addItemDelegate(new HotDoctorItemDelegate(context, this));
        this.addItemDelegate(new RecommendDoctorItemDelegate(context, this));
    }

    // 决定由哪个 item delegate 渲染列表
    private int mode = MODE_HOT;

    public static final int MODE_HOT = 1;

    public static final int MODE_RECOMMEND = 2;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
