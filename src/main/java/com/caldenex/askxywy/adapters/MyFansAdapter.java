package com.caldenex.askxywy.adapters;

import android.content.Context;

import com.caldenex.askxywy.model.entity.MyFansBean;
import com.caldenex.askxywy.video.delegate.MyFansDelegate;

/**
 * 我的粉丝adapter
 */

public class MyFansAdapter extends b.h.e.a.a.d<MyFansBean> {

    /**
     * Hands a new MyFansDelegate to the base class at construction.
     */
    public MyFansAdapter(Context context) {
        super(context);
        a(new MyFansDelegate());
    }
}
