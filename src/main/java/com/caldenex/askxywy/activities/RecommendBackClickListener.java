/*
 * Closes the RecommendQuestionDetailActivity it holds, by calling finish, when the attached view
 * is clicked.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

class RecommendBackClickListener implements View.OnClickListener {
    final RecommendQuestionDetailActivity activity;

    RecommendBackClickListener(RecommendQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
