/*
 * Receives the result of the ad image download started by the welcome fragment. It writes the
 * bitmap into the image loader's disk cache under the ad's image URL, the key that the fragment's
 * isImageCached checks before an ad may be shown. Start, failure and cancel are ignored, so a
 * failed download leaves the ad unshowable.
 */
package com.caldenex.askxywy.domain.welcome.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.caldenex.askxywy.model.entity.AdvertisementEntity;

import java.io.IOException;

class AdImageLoadListener implements ImageLoadingListener {
    final SinglePageWelcomeFragment fragment;
    final AdvertisementEntity entity;

    AdImageLoadListener(SinglePageWelcomeFragment fragment, AdvertisementEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        try {
            // Keyed by the entity's own URL rather than the callback's URI argument, so lookups
            // with that URL match.
            ImageLoader.getInstance().getDiskCache().save(entity.getImg_url(), bitmap);
        } catch (IOException e) {
            // A failed write is only logged, and the ad then stays uncached.
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
