/*
 * Handles the rating dialog's accept button. It logs the analytics event for the dialog's type,
 * lets openMarketPage mark the user as rated and open the app's store page, then closes the
 * dialog.
 */
package com.caldenex.askxywy.feature.estimate.dialog;

import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;

class YesClickListener implements View.OnClickListener {

    final RatingDialog dialog;

    YesClickListener(RatingDialog dialog){
        this.dialog = dialog;
    }

    /**
     * The event is tracked before openMarketPage, and the dialog is dismissed after it.
     */
    @Override
    public void onClick(View v) {
        if (dialog.type == RatingDialog.TYPE_ALL) {
            AnalyticsHelper.trackEvent(dialog.context, "b_comment_all_yes");
        } else if (dialog.type == RatingDialog.TYPE_GOOD) {
            AnalyticsHelper.trackEvent(dialog.context, "b_comment_good_yes");
        }
        dialog.openMarketPage();
        dialog.dismiss();
    }
}
