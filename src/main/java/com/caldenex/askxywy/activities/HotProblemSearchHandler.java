/*
 * Applies medicine search results to the search screen. Message 1000 replaces the shown list with
 * the activity's searchResults, and message 2000 appends them as the next page. Both end by
 * calling showResults. A batch smaller than 10 is taken as the last one: on message 1000 the
 * footer is hidden, and on message 2000 pageNo is stepped back and an end text is shown.
 */
package com.caldenex.askxywy.activities;

import android.os.Handler;
import android.os.Message;

class HotProblemSearchHandler extends Handler {
    final SearchMedicineActivity activity;

    HotProblemSearchHandler(SearchMedicineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1000:
                // An empty result clears the current list.
                if (!activity.searchResults.isEmpty()) {
                    activity.medicines.clear();
                    activity.medicines.addAll(activity.searchResults);
                    activity.adapter.setItems(activity.medicines);
                    activity.adapter.notifyDataSetChanged();
                    // Fewer than 10 results, e.g. 7, means no further page, so the footer is
                    // hidden. With 10 or more, loading is switched back on for the next page.
                    if (activity.searchResults.size() < 10) {
                        activity.searchMedicineListview.hideFooter();
                    } else {
                        activity.searchMedicineListview.setLoading(false);
                    }
                } else {
                    activity.medicines.clear();
                    activity.adapter.setItems(activity.medicines);
                    activity.adapter.notifyDataSetChanged();
                    activity.searchMedicineListview.hideFooter();
                }
                activity.showResults();
                break;
            case 2000:
                if (!activity.searchResults.isEmpty()) {
                    activity.medicines.addAll(activity.searchResults);
                    activity.adapter.setItems(activity.medicines);
                    activity.adapter.notifyDataSetChanged();
                    if (activity.searchResults.size() < 10) {
                        // A short or empty page lowers pageNo by one, e.g. from 3 to 2, and shows
                        // the end text instead of switching loading back on.
                        activity.pageNo -= 1;
                        activity.searchMedicineListview.showEndText("已经到底了");
                    } else {
                        activity.searchMedicineListview.setLoading(false);
                    }
                } else {
                    activity.pageNo -= 1;
                    activity.searchMedicineListview.showEndText("已经到底了");
                }
                activity.showResults();
                break;
        }
    }
}
