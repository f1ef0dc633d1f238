/*
 * Decides, when the one-shot splash timer ends, whether to show the saved advertisement or go
 * straight into the app. The fragment reads the ad back from preferences. It is shown through the
 * fragment's AdController only when its URL and times are present, the current time lies inside
 * its window and its image is already in the disk cache. Otherwise enterApp runs.
 */
package com.caldenex.askxywy.domain.welcome.fragment;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.caldenex.askxywy.model.entity.AdvertisementEntity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.DateUtils;

class AdCountDownTimer extends CountDownTimer {

    final SinglePageWelcomeFragment fragment;

    AdCountDownTimer(SinglePageWelcomeFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    /**
     * Ticks need no action; only the end of the countdown matters.
     */
    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        try {
            AdvertisementEntity adver = fragment.getCachedAd();
            String url = adver.getImg_url();
            String start_time = adver.getStart_time();
            String end_time = adver.getEnd_time();
            // Seconds since the epoch, the unit the saved times are compared in. Both bounds are
            // exclusive: start 1000 and end 2000 accept 1500 but reject 1000 and 2000.
            long time = System.currentTimeMillis() / 1000;
            // Emptiness is tested before Long.valueOf, so missing values fall through without
            // being parsed. A non-numeric time throws and reaches the catch.
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)
                    && time > Long.valueOf(start_time) && time < Long.valueOf(end_time)
                    && fragment.isImageCached(url)) {
                AnalyticsHelper.trackEvent(fragment.context, "b_kpad");
                fragment.adManager.show(adver, fragment.getActivity(), fragment.topImage, fragment.bottomImage);
                return;
            }
            // between these fixed dates the ad is shown even without a valid cached ad
            if (DateUtils.isInTimeRange("2018-2-8", "2018-3-3", "yyyy-MM-dd")) {
                fragment.adManager.show(adver, fragment.getActivity(), fragment.topImage, fragment.bottomImage);
                return;
            }
            fragment.enterApp();
        } catch (Exception e) {
            // Any exception, such as a non-numeric stored time, still leaves the splash screen by
            // entering the app.
            fragment.enterApp();
        }
    }
}
