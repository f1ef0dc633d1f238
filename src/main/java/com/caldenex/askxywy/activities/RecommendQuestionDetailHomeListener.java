/*
 * Click listener that opens the main activity with argument 0 from the recommended question detail
 * screen; it does not finish the detail screen.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.domain.home.activity.MainActivity;

class RecommendQuestionDetailHomeListener implements View.OnClickListener {
    final RecommendQuestionDetailActivity activity;

    RecommendQuestionDetailHomeListener(RecommendQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.startActivity(activity, 0);
    }
}
