/*
 * Handles the home-data response for ConsultingOnlineActivity. When the response check passes, it
 * parses the banners and reward doctors from the entity, stores them in the activity's fields and
 * passes them to the two adapters.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.model.entity.IndexHome3InteractorEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;

import vendor.base.request.callback.DataCallback;

/**
 * Handles the home data response of the online consulting page.
 * <p/>
 */
class ConsultingOnlineRefreshCallback implements DataCallback<BaseData> {
    final ConsultingOnlineActivity activity;

    ConsultingOnlineRefreshCallback(ConsultingOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseData baseData) {
        if (RequestBuilder.checkResponse(activity, baseData, true)) {

            IndexHome3InteractorEntity entity =
                    (IndexHome3InteractorEntity) baseData.getData();
            // Banner
            activity.banners = activity.parseBanners(entity);
            activity.bannerAdapter.setItems(activity.banners);

            activity.doctors = activity.parseRewardDoctors(entity);
            activity.doctorAdapter.setData(activity.doctors);
        }
        // This sits outside the check, so the refresh indicator stops after a failed response as
        // well as a successful one.
        activity.refreshView.setRefreshing(false);
    }
}
