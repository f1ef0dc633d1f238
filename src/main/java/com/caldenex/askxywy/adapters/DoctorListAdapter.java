/*
 * Adapts a list of DoctorBean items by registering a single DoctorCardDelegate, so every item is
 * drawn through that card delegate.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;

import com.caldenex.askxywy.doctor.list.DoctorCardDelegate;
import com.caldenex.askxywy.model.entity.DoctorBean;

import lib.recycler.adapter.multi.MultiItemAdapter;

public class DoctorListAdapter extends MultiItemAdapter<DoctorBean> {
    public DoctorListAdapter(Context context) {
        super(context);
        addItemDelegate(new DoctorCardDelegate(context));
    }
}
