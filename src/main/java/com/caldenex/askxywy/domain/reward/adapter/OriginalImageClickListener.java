/*
 * Click listener that only records an analytics event through the holder's context and opens
 * nothing.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;

class OriginalImageClickListener implements View.OnClickListener {

    final QuesDetailHolder holder;

    OriginalImageClickListener(QuesDetailHolder holder) {

        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.trackEvent(holder.context, "b_askquestion_question_ys");
    }

}
