/*
 * Handles the rating dialog's decline button. It raises the stored decline count, clears the
 * launch counter for the all-users variant, dismisses the dialog and logs an analytics event for
 * the dialog's type.
 */
package com.caldenex.askxywy.feature.estimate.dialog;

import android.view.View;

import com.caldenex.askxywy.feature.estimate.prompt.RatingPrompt;
import com.caldenex.askxywy.preferences.SharedPrefsHelper;
import com.caldenex.askxywy.util.AnalyticsHelper;

class NoClickListener implements View.OnClickListener {

    final RatingDialog dialog;

    NoClickListener(RatingDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RatingPrompt.markDeclined(dialog.context);
        // With this key removed, shouldShowAllRating returns false until the key is stored again
        // with a value of at least 3.
        if (dialog.type == RatingDialog.TYPE_ALL) SharedPrefsHelper.getInstance(dialog.context).remove("KEY_CONTINUE_LAUNCH_TIMES");
        dialog.dismiss();
        if (dialog.type == RatingDialog.TYPE_ALL) {
            AnalyticsHelper.trackEvent(dialog.context, "b_comment_all_no");
        } else if (dialog.type == RatingDialog.TYPE_GOOD) {
            AnalyticsHelper.trackEvent(dialog.context, "b_comment_good_no");
        }
    }
}
