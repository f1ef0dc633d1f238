/*
 * Click listener that calls loadDetail on the recommended question detail screen again whenever
 * its view is tapped.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

class RecommendQuestionDetailBackListener implements View.OnClickListener {
    final RecommendQuestionDetailActivity activity;

    RecommendQuestionDetailBackListener(RecommendQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadDetail();
    }
}
