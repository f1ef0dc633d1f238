package com.caldenex.askxywy.domain.search;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.DoctorBean;

public class DoctorItemDelegate implements b.i.a.a.a.a_2<DoctorBean> {

    @Override
    public int a() {
        return R.layout.doc_item;
    }

    @Override
    public void a(b.i.a.a.a.c_2 holder, DoctorBean doctorBean, int position) {

    }

    /**
     * Matches every item at any position, so this delegate takes every row.
     */
    @Override
    public boolean a(DoctorBean item, int position) {
        return true;
    }
}
