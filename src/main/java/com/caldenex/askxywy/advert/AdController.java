/*
 * Runs a timed splash ad. show() keeps the entity, the context and both image views, wires both
 * views to one AdClickListener, then calls bindAd(), which fills the views, picks the duration and
 * starts an AdTimer. The timer finishing and a tap on the skip view both end in dismiss(), which
 * cancels the timer and reports onDismiss to the optional AdCallback. A tap on the ad image opens
 * MainActivity and then the ad URL. Inside a fixed date range the image is a bundled drawable and
 * a tap acts as a skip.
 */
package com.caldenex.askxywy.advert;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.model.entity.AdvertisementEntity;
import com.caldenex.askxywy.util.DateUtils;
import com.caldenex.askxywy.web.AppLinkRouter;

import app.image.ImageLoaderHelper;

public class AdController {

    /**  广告显示持续时间  */
    public int splashDuration = 3000;

    /**  广告消失刷新频率  */
    public int tickInterval = 1000;

    /**
     * bindAd() creates this on each show(). dismiss() checks it for null because bindAd() can call
     * dismiss() before the first timer has been assigned.
     */
    private CountDownTimer timer;

    private Context context;

    private ImageView adImageView;
    private ImageView skipView;

    private AdvertisementEntity advertisement;

    private AdCallback listener;

    /**
     * Outside the date range, a tap on an ad with no URL only notifies the listener; the timer
     * keeps running and the splash still closes when it finishes.
     */
    void onAdClick() {

        if (DateUtils.isInTimeRange("2018-2-8","2018-3-3","yyyy-MM-dd")) {
            // Cancelling first keeps AdTimer from calling dismiss() a second time after onSkip()
            // has already dismissed.
            timer.cancel();
            onSkip();
            return;
        }

        if (listener != null) {
            listener.onAdClick();
        }

        if (advertisement != null && !TextUtils.isEmpty(advertisement.getAd_url())) {
            timer.cancel();
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
            AppLinkRouter.openWebUrl(context, advertisement.getAd_url());
        }
    }

    /**
     * The listener sees onSkip followed by onDismiss.
     */
    void onSkip() {
        if (listener != null) {
            listener.onSkip();
        }

        dismiss();
    }

    public void show(AdvertisementEntity ad, Context context, ImageView adImageView, ImageView skipView) {
        this.advertisement = ad;
        this.adImageView = adImageView;
        this.skipView = skipView;
        this.context = context;
        bindClickListeners(this.adImageView, this.skipView);
        bindAd(advertisement);
    }

    public void setListener(AdCallback listener) {
        this.listener = listener;
    }

    private void bindAd(AdvertisementEntity advertisement) {
        if (DateUtils.isInTimeRange("2018-2-8","2018-3-3","yyyy-MM-dd")) {
            adImageView.setImageResource(R.drawable.ic_xinnianka);
            adImageView.setVisibility(View.VISIBLE);
            skipView.setVisibility(View.VISIBLE);
            splashDuration = 3000;
        } else if (advertisement != null) {
            if (advertisement != null) {
                // isNetworkUrl accepts only http and https URLs; any other value hides the image
                // view.
                if (URLUtil.isNetworkUrl(advertisement.getImg_url())) {
                    ImageLoaderHelper.getInstance().display(advertisement.getImg_url(), adImageView);
                    adImageView.setVisibility(View.VISIBLE);
                } else {
                    adImageView.setVisibility(View.GONE);
                }
                if ("1".equals(advertisement.getIs_skip())) {
                    skipView.setVisibility(View.VISIBLE);
                } else {
                    skipView.setVisibility(View.GONE);
                }
                // view_time is in seconds: "5" gives 5000 ms. A value of 0 or less keeps the
                // current splashDuration, which also carries over between show() calls on this
                // controller. A non-numeric value throws NumberFormatException here.
                int time = Integer.valueOf(advertisement.getView_time());
                if (time > 0) {
                    splashDuration = time * 1000;
                }
            }
        } else {
            dismiss();
        }

        // Reached from every branch; the timer runs for splashDuration and ticks every
        // tickInterval.
        timer = new AdTimer(this, splashDuration, tickInterval).start();
    }

    void dismiss() {
        if (timer != null)
            timer.cancel();

        if (listener != null) {
            listener.onDismiss();
        }
    }

    private void bindClickListeners(View adImageView, View skipView) {
        AdClickListener listener = new AdClickListener(this, adImageView, skipView);

        if (adImageView != null) {
            adImageView.setOnClickListener(listener);
        }

        if (skipView != null) {
            skipView.setOnClickListener(listener);
        }
    }


    /**
     * Inside the date range an ad tap reports onSkip and then onDismiss instead of onAdClick.
     */
    public interface AdCallback {
        void onAdClick();
        void onSkip();
        void onDismiss();
    }
}
