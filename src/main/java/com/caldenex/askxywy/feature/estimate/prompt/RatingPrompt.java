/*
 * Decides from stored preferences whether to show the rating dialog, and records the user's
 * answers. The show methods check first, then post a ShowGoodRatingTask or ShowAllRatingTask to
 * the main looper, so the dialog is built on the UI thread. markRated and markDeclined are called
 * from the dialog and update the KEY_ESTIMATE_YES flag and the KEY_ESTIMATE_NO count that these
 * checks read.
 */
package com.caldenex.askxywy.feature.estimate.prompt;

import android.content.Context;
import android.os.Handler;

import com.caldenex.askxywy.preferences.SharedPrefsHelper;

public class RatingPrompt {

    public static void showGoodRatingIfNeeded(Context context){
        if (shouldShowGoodRating(context)){
            // The check runs on the caller's thread at call time; the dialog is only created
            // later, when the main thread runs the posted task.
            Handler handler = new Handler(context.getMainLooper());
            handler.post(new ShowGoodRatingTask(context));
        }
    }

    public static void showAllRatingIfNeeded(Context context){
        if (shouldShowAllRating(context)){
            Handler handler = new Handler(context.getMainLooper());
            handler.post(new ShowAllRatingTask(context));
        }
    }

    public static boolean shouldShowGoodRating(Context context){
        String yes = SharedPrefsHelper.getInstance(context).getString("KEY_ESTIMATE_YES");
        if (yes != null && yes.length() > 0 && yes.equals("1")) return false;
        String nums = SharedPrefsHelper.getInstance(context).getString("KEY_ESTIMATE_NO");
        if (nums == null || nums.length() <= 0) {
            return true;
        } else {
            // Three or more declines stop the prompt: a stored "2" still shows it, while "3" does
            // not.
            if (Integer.parseInt(nums) >= 3) {
                return false;
            } else {
                return true;
            }
        }
    }

    public static boolean shouldShowAllRating(Context context){
        String yes = SharedPrefsHelper.getInstance(context).getString("KEY_ESTIMATE_YES");
        if (yes != null && yes.length() > 0 && yes.equals("1")) return false;
        String nums = SharedPrefsHelper.getInstance(context).getString("KEY_ESTIMATE_NO");
        if (nums != null && nums.length() > 0 && Integer.parseInt(nums) >= 3) return false;
        String times = SharedPrefsHelper.getInstance(context).getString("KEY_CONTINUE_LAUNCH_TIMES");
        // Unlike the good-rating check, this one also needs KEY_CONTINUE_LAUNCH_TIMES stored with
        // a value of at least 3; a missing value means no prompt.
        if (times != null && Integer.parseInt(times) >= 3){
            return true;
        } else {
            return false;
        }
    }

    public static void markRated(Context context){
        SharedPrefsHelper.getInstance(context).putString("KEY_ESTIMATE_YES", "1");
    }

    // counts how often the user declined to rate
    public static void markDeclined(Context context){
        String nums = SharedPrefsHelper.getInstance(context).getString("KEY_ESTIMATE_NO");
        // A missing or empty count starts at "1". Otherwise the count goes up by one, so "2"
        // becomes "3", the value at which both should-show checks return false.
        if (nums != null && nums.length() > 0){
            SharedPrefsHelper.getInstance(context).putString("KEY_ESTIMATE_NO", String.valueOf(Integer.parseInt(nums)+1));
        } else {
            SharedPrefsHelper.getInstance(context).putString("KEY_ESTIMATE_NO", "1");
        }
    }
}
