package com.caldenex.askxywy.domain.search;

import android.content.Context;

import com.caldenex.askxywy.model.entity.DoctorBean;

import java.util.ArrayList;
import java.util.List;

public class DoctorListAdapter extends b.i.a.a.c_2<DoctorBean> {
    public DoctorListAdapter(Context context) {
        super(context, null);
        d = new ArrayList<>();
        a(new DoctorItemDelegate());
    }

    /**
     * Null or empty lists are ignored, and items are appended only while d is non-null.
     */
    public void appendData(List<DoctorBean> list) {
        if (list != null && list.size() > 0) {
            if (d != null) {
                d.addAll(list);
            }
        }
    }

    /**
     * The list must not be null, because ArrayList.addAll(null) throws NullPointerException.
     */
    public void replaceData(List<DoctorBean> list){
        if (d != null) {
            d.clear();
            d.addAll(list);
        }else {
            d = new ArrayList<>();
            d.addAll(list);
        }
    }

}
