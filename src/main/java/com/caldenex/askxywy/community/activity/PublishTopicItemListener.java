/*
 * Starts drag-to-delete when a photo in the publish grid is long-pressed; a long press on the add
 * slot, whose position equals the photo count, does nothing.
 */
package com.caldenex.askxywy.community.activity;

import android.support.v7.widget.RecyclerView;

import com.caldenex.askxywy.community.adapter.PhotoGridAdapter;

class PublishTopicItemListener implements PhotoGridAdapter.OnItemLongClickListener {
    final PublishTopicActivity activity;

    PublishTopicItemListener(PublishTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder v, int position) {
        //长按事件
        if (position != activity.photoList.size()) { //如果长按了图片
            //设置拖拽删除状态
            activity.itemTouchHelper.startDrag(v);
        }
    }
}
