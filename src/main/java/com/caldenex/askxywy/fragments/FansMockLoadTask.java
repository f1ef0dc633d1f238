/*
 * Appends ten newly constructed fan beans to the fan adapter and then refreshes the recycler
 * view's wrapper adapter.
 */
package com.caldenex.askxywy.fragments;

import com.caldenex.askxywy.model.entity.MyFansBean;

/**
 * 模拟加载更多任务
 */
class FansMockLoadTask implements Runnable {
    final FansLoadMoreListener listener;

    FansMockLoadTask(FansLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Every run adds exactly ten beans, whatever is already in the list.
        for (int i = 1; i <= 10; i++) {
            MyFansBean fansBean = new MyFansBean();
            listener.fragment.adapter.addItem(fansBean);
        }
        // The wrapper is notified because it is the adapter attached to the recycler view.
        listener.fragment.loadMoreHelper.notifyDataSetChanged();
    }
}
