/*
 * Handles row clicks in NewsSubscribeActivity's subscription list. A plain click does nothing; a
 * long click greys the row and opens a popup whose callback is an UnsubscribeConfirmListener bound
 * to that row's position.
 */
package com.caldenex.askxywy.domain.news.news;

import android.graphics.Color;
import android.view.View;

import com.caldenex.askxywy.tip.popup.TipPopupView;
import com.caldenex.askxywy.views.recyclerView.RecyclerItemClickListener;

class SubscribeItemClickListener implements RecyclerItemClickListener.OnItemClickCallback{
    final NewsSubscribeActivity activity;

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {
        // The grey stays set on the view until UnsubscribeConfirmListener.onDismiss calls
        // notifyDataSetChanged on the list.
        view.setBackgroundColor(Color.parseColor("#d9d9d9"));
        TipPopupView tipPopupView = new TipPopupView(activity);
        tipPopupView.setCallback(new UnsubscribeConfirmListener(
                this, position));
        tipPopupView.setMessage("取消关注");
        tipPopupView.show(view);
    }

    SubscribeItemClickListener(NewsSubscribeActivity activity) {
        this.activity = activity;
    }
}
