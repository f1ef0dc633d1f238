package com.caldenex.askxywy.collection;

import android.content.Context;

import lib.core.adapter.recycler.multi.ListAdapter;

import com.caldenex.askxywy.model.entity.MyCollectionEntity;

public class MyCollectionAdapter extends ListAdapter<MyCollectionEntity.DataEntity> {

    /**
     * Each row's type follows its photo count: one or more photos uses the photo delegate, none
     * uses the text one.
     */
    public MyCollectionAdapter(Context context) {
        super(context);
        addDelegate(new PhotoNewsItemDelegate());
        addDelegate(new TextNewsItemDelegate());
    }
}
