/*
 * Adapter for collected-article entries. Its two delegates split the entries by whether they carry
 * photos, giving each entry either a photo row or a text row.
 */
package com.caldenex.askxywy.collection;

import android.content.Context;

import lib.recycler.adapter.multi.MultiItemAdapter;

import com.caldenex.askxywy.model.entity.MyCollectionEntity;

public class MyCollectionAdapter extends MultiItemAdapter<MyCollectionEntity.DataEntity> {

    public MyCollectionAdapter(Context context) {
        super(context);
        addItemDelegate(new PhotoNewsItemDelegate());
        addItemDelegate(new TextNewsItemDelegate());
    }
}
