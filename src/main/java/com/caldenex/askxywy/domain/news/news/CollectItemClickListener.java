/*
 * Handles taps on rows of the collected-article list. A plain tap does nothing. A long press
 * shades the row and opens a tip popup, whose result goes to a DeleteConfirmListener that carries
 * the row position.
 */
package com.caldenex.askxywy.domain.news.news;

import android.graphics.Color;
import android.view.View;

import com.caldenex.askxywy.tip.popup.TipPopupView;
import com.caldenex.askxywy.views.recyclerView.RecyclerItemClickListener;

/**
 * 收藏文章的点击事件
 */
class CollectItemClickListener implements RecyclerItemClickListener.OnItemClickCallback {
    final NewsCollectActivity activity;

    CollectItemClickListener(NewsCollectActivity newsCollectActivity) {
        this.activity = newsCollectActivity;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {
        view.setBackgroundColor(Color.parseColor("#d9d9d9"));
        TipPopupView tipPopupView = new TipPopupView(activity);
        // The confirm listener gets this object, so it can reach the activity and its adapter,
        // plus the row index pressed.
        tipPopupView.setCallback(new DeleteConfirmListener(this, position));
        tipPopupView.setMessage("取消收藏");
        tipPopupView.show(view);
    }
}
