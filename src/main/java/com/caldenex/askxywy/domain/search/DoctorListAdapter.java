/*
 * Keeps the doctor rows in the inherited datas list, drawn by a single DoctorItemDelegate;
 * appendData adds a page and replaceData swaps in a new list. Neither one notifies the adapter, so
 * callers must refresh the view after changing data.
 */
package com.caldenex.askxywy.domain.search;

import lib.recycler.adapter.multi.MultiItemAdapter;
import android.content.Context;

import com.caldenex.askxywy.model.entity.DoctorBean;

import java.util.ArrayList;
import java.util.List;

public class DoctorListAdapter extends MultiItemAdapter<DoctorBean> {
    public DoctorListAdapter(Context context) {
        super(context, null);
        // The superclass gets null as its data, so an empty list is set here to let appendData add
        // from the start.
        datas = new ArrayList<>();
        addItemDelegate(new DoctorItemDelegate());
    }

    /**
     * Null or empty lists are ignored, and items are appended only while datas is non-null.
     */
    public void appendData(List<DoctorBean> list) {
        if (list != null && list.size() > 0) {
            if (datas != null) {
                datas.addAll(list);
            }
        }
    }

    /**
     * A null list makes addAll throw here, while appendData ignores null.
     */
    public void replaceData(List<DoctorBean> list){
        if (datas != null) {
            datas.clear();
            datas.addAll(list);
        }else {
            datas = new ArrayList<>();
            datas.addAll(list);
        }
    }

}
