/*
 * Clickable span inside an answer's text. It opens the append-ask screen for this answer's
 * question, logs an analytics event and tints the span text.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.reward.activity.AppendAskActivity;
import com.caldenex.askxywy.domain.reward.model.QuesDetailEntity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class AskAgainSpan extends ClickableSpan {
    final QuesDetailEntity.DataBean.AnswerBean answer;
    final  QuesDetailHolder holder ;

        AskAgainSpan(QuesDetailHolder holder, QuesDetailEntity.DataBean.AnswerBean answer) {
            this.answer = answer;
            this.holder = holder;
        }

        @Override
        public void onClick(View widget) {
            // holder.context must be an Activity because it is cast for start.
            AppendAskActivity.start((Activity) holder.context, holder.questionId, answer,
                    AppendAskActivity.detailChannelKey);
            AnalyticsHelper.trackEvent(holder.context, "b_askquestion_question_zjtw");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the color is set. super.updateDrawState is not called, so the span gets no
            // default underline.
            ds.setColor(holder.context.getResources().getColor(
                    R.color.reward_detail_tag));
        }
    }
