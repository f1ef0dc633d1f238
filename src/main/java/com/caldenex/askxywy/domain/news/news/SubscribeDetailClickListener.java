/*
 * On click, opens NewsSubscribeDetailActivity for a subscription row through the adapter's
 * activity, passing the bean's getImage value, the same value UnsubscribeConfirmListener sends as
 * media_id.
 */
package com.caldenex.askxywy.domain.news.news;

import android.view.View;

import com.caldenex.askxywy.domain.news.model.NewsDetailInfo;

class SubscribeDetailClickListener implements View.OnClickListener {
    final NewsSubscribeActivity.SubscribeAdapter holder;
    final NewsDetailInfo bean;

    @Override
    public void onClick(View view) {
        // A null value leaves nothing to pass, so the click is dropped.
        if (bean.getImage() != null) {
            NewsSubscribeDetailActivity
                    .startActivity(holder.activity, bean.getImage());
        }
    }

    SubscribeDetailClickListener(NewsSubscribeActivity.SubscribeAdapter holder, NewsDetailInfo bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
