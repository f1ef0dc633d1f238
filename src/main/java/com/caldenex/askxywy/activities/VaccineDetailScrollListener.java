/*
 * Keeps the vaccine detail tabs in step with manual scrolling. While the user is touching, it
 * selects the last section whose top, less 10 pixels, lies above the scroll position.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.widget.MyCustomScrollView;

class VaccineDetailScrollListener implements MyCustomScrollView.OnScrollChangedListener {
    final VaccineDetailActivity activity;

    VaccineDetailScrollListener(VaccineDetailActivity vaccineDetailActivity) {
        activity = vaccineDetailActivity;
    }

    @Override
    public void onScrolled(int l, int t, int oldl, int oldt) {
        // userTouching is set on ACTION_DOWN by VaccineDetailTouchListener and cleared when a tab
        // is tapped, so a scroll started by a tab tap does not reselect tabs.
        if (activity.userTouching) {
            // Scanning from the last tab down picks the deepest section passed; with tops 0, 500,
            // 1200 and t = 600, tab 1 wins since 600 > 490. pageViews needs at least as many
            // entries as tabTitles.
            for (int i = activity.tabTitles.length - 1; i >= 0; i--) {
                int top = activity.pageViews.get(i).getTop() - 10;
                if (t > top) {
                    activity.selectTab(i);
                    break;
                }
            }
        }
    }
}
