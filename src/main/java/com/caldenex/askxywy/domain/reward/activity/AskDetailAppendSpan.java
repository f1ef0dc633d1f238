/*
 * Clickable text span in AskDetailActivity. A tap logs an analytics event and opens
 * AppendAskActivity for the current question and answer, tagged with askChannelKey.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.util.AnalyticsHelper;

class AskDetailAppendSpan extends ClickableSpan {

    final AskDetailActivity activity;

    AskDetailAppendSpan(AskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        AnalyticsHelper.trackEvent(activity, "b_askquestion_answer_zjtw");
        // AppendAskResponseListener reopens AskDetailActivity only when the channel equals
        // detailChannelKey.
        AppendAskActivity.start(activity, activity.qid, activity.answerBean, AppendAskActivity.askChannelKey);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the color is set and super is not called, so the span is drawn without
        // ClickableSpan's default underline.
        ds.setColor(activity.getResources().getColor(R.color.button_content_bg));
    }
}
