/*
 * Opens the question detail screen with the tapped question row's id and then logs an analytics
 * event. The context comes through the package-visible field of the QuestionSearchDelegate that
 * bound the row.
 */
package com.caldenex.askxywy.domain.search;

import android.view.View;

import com.caldenex.askxywy.domain.doctor.activity.DocQuestionDetailPostActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.model.entity.SearchResultItems;

class QuestionItemClickListener implements View.OnClickListener {

    final QuestionSearchDelegate delegate;
    final SearchResultItems items;

    QuestionItemClickListener(QuestionSearchDelegate delegate, SearchResultItems items) {
        this.delegate = delegate;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        DocQuestionDetailPostActivity.startActivity(delegate.context,
                items.getId());

        AnalyticsHelper.trackEvent(delegate.context, "b_ssjg_wdxq");
    }

}
