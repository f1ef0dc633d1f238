/*
 * Runnable posted to the main looper by RatingPrompt.showGoodRatingIfNeeded; it creates a
 * RatingDialog and shows it as the TYPE_GOOD variant.
 */
package com.caldenex.askxywy.feature.estimate.prompt;

import android.content.Context;

import com.caldenex.askxywy.feature.estimate.dialog.RatingDialog;

final class ShowGoodRatingTask implements Runnable {

    final Context context;

    ShowGoodRatingTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        RatingDialog dialog = new RatingDialog(context);
        dialog.showForType(RatingDialog.TYPE_GOOD);
    }
}
