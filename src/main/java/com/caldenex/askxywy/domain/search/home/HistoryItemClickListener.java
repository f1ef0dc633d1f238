/*
 * Handles a tap on a hot-word chip from showHotWords: it records the word in the history, logs a
 * statistic and opens the result page.
 */
package com.caldenex.askxywy.domain.search.home;

import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;

class HistoryItemClickListener implements View.OnClickListener {
    final SearchActivity activity;
    final String keyword;
    final int position;

    HistoryItemClickListener(SearchActivity activity, String word, int position) {
        this.activity = activity;
        this.keyword = word;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // At 20 or more entries the last, oldest one is dropped first, so adding a new word leaves
        // 20.
        if (activity.searchHistory.size() >= 20) {
            activity.searchHistory.remove(activity.searchHistory.size() - 1);
        }
        if (!activity.searchHistory.contains(keyword)) {
            activity.searchHistory.add(0, keyword);
            SearchActivity.saveHistoryOf(activity, activity.searchHistory);
        }
        activity.keyword = keyword;
        // position is the chip index 0 to 9, which fits the ten entries of hotWordStatIds.
        AnalyticsHelper.trackEvent(activity, activity.hotWordStatIds[position]);
        activity.navigateToResult();
        activity.finish();
    }
}
