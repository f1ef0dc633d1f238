/*
 * Pull-to-refresh listener for the timed promotions screen that resets the activity's shared page
 * counter to 1 and reloads that first page.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;

final class TimedPromotionsRefreshListener implements PullToRefreshView.OnRefreshListener {
        final TimedPromotionsActivity activity;

        TimedPromotionsRefreshListener(TimedPromotionsActivity timedPromotionsActivity) {
            activity = timedPromotionsActivity;
        }

        @Override
        public void onRefresh() {
            // The reset is stored on the activity, so paging goes on from page 1 after a refresh.
            activity.page = 1;
            activity.loadPage(activity.page);
        }
    }
