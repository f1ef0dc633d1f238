package com.caldenex.askxywy.adapters;

import android.content.Context;

import com.caldenex.askxywy.doctor.list.DoctorCardDelegate;
import com.caldenex.askxywy.model.entity.DoctorBean;

import base.kit.adapter.delegate.core.ListAdapter;

public class DoctorListAdapter extends ListAdapter<DoctorBean> {
    public DoctorListAdapter(Context context) {
        super(context);
        addDelegate(new DoctorCardDelegate(context));
    }
}
