/*
 * Fills the online consulting screen from the home data response: banners, their dot indicators
 * and the reward doctor list, or the error view when the response check fails.
 */
package com.caldenex.askxywy.activities;

import android.os.Handler;

import com.caldenex.askxywy.model.entity.IndexHome3InteractorEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;

import vendor.base.request.callback.DataCallback;

class ConsultingOnlineDataCallback implements DataCallback<BaseData> {
    final ConsultingOnlineActivity activity;

    ConsultingOnlineDataCallback(ConsultingOnlineActivity consultingOnlineActivity) {
        this.activity = consultingOnlineActivity;
    }

    @Override
    public void onResult(BaseData baseData) {
        if (RequestBuilder.checkResponse(this.activity, baseData, true)) {
            IndexHome3InteractorEntity indexHome3InteractorEntity = (IndexHome3InteractorEntity) baseData.getData();
            // The parsed banners are kept on the activity before applyBanners runs, and the dots
            // are built later from the main looper.
            this.activity.banners = this.activity.parseBanners(indexHome3InteractorEntity);
            this.activity.applyBanners(this.activity.banners);
            // Posting to the main looper defers createDots to a later main-thread message instead
            // of calling it in the middle of this method.
            new Handler(this.activity.getMainLooper()).post(new ConsultingOnlineLoadRunnable(this));
            this.activity.doctors = this.activity.parseRewardDoctors(indexHome3InteractorEntity);
            this.activity.doctorAdapter.setData(this.activity.doctors);
            this.activity.showSuccessView();
            return;
        }
        this.activity.showErrorView();
    }
}
