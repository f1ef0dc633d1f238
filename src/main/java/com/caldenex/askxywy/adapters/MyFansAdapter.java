/*
 * Recycler adapter for MyFansBean items. Its single registered item delegate is MyFansDelegate,
 * which the constructor adds.
 */
package com.caldenex.askxywy.adapters;

import lib.recycler.adapter.multi.MultiItemAdapter;
import android.content.Context;

import com.caldenex.askxywy.model.entity.MyFansBean;
import com.caldenex.askxywy.video.delegate.MyFansDelegate;

/**
 * 我的粉丝adapter
 */

public class MyFansAdapter extends MultiItemAdapter<MyFansBean> {

    public MyFansAdapter(Context context) {
        super(context);
        addItemDelegate(new MyFansDelegate());
    }
}
