/*
 * Handles the consult button on a discounted-doctor row. It logs a promotion analytics event and
 * then opens the doctor's web page through AppLinkRouter, using the context reached through the
 * holder's adapter field for both steps. The entity is captured at bind time, so each tap opens
 * the doctor shown in that row.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.view.View;

import com.caldenex.askxywy.activities.TimedPromotionsActivity;
import com.caldenex.askxywy.model.entity.DiscountFamilyDocEntity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.web.AppLinkRouter;

class PromotionClickListener implements View.OnClickListener {
    final DiscountFamilyDocAdapter.DiscountFamilyDocViewHolder holder;
    final DiscountFamilyDocEntity entity;

    PromotionClickListener(DiscountFamilyDocAdapter.DiscountFamilyDocViewHolder holder, DiscountFamilyDocEntity discountFamilyDocEntity) {
        this.holder = holder;
        this.entity = discountFamilyDocEntity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.trackEvent(this.holder.adapter.context, "b_promotion_ljqy");
        AppLinkRouter.openWebUrl(this.holder.adapter.context, this.entity.getDoctor_url());
        Context context = this.holder.adapter.context;
        switch ((context instanceof TimedPromotionsActivity ? (TimedPromotionsActivity) context : null).pageSize) {
            default:
                return;
        }
    }
}
