/*
 * Handles the doctor-list reply for DocListRefreshListener, reaching the activity through its
 * owner. It always switches to the success view first and stops the refresh spinner when one is
 * running. A passing reply replaces the adapter's doctors with the parsed list and reapplies the
 * selection; a failing one toasts its message.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.model.entity.RecommendedDoctors1953Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class DoctorListRefreshResponse implements ResponseCallback {
    final DocListRefreshListener owner;

    DoctorListRefreshResponse(DocListRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(BaseData response) {
        this.owner.activity.showSuccessView();
        // The spinner is stopped only when the view exists and is refreshing.
        if (this.owner.activity.mPullToRefresh != null && this.owner.activity.mPullToRefresh.isRefreshing()) {
            this.owner.activity.mPullToRefresh.setRefreshing(false);
        }
        if (RequestBuilder.checkResponse(this.owner.activity, response, true)) {
            this.owner.activity.adapter.setDoctors(this.owner.activity.parseDoctors((RecommendedDoctors1953Entity) response.getData()));
            // refreshSelection runs after setDoctors so it works on the new rows.
            this.owner.activity.refreshSelection();
            if (this.owner.activity.adapter.getCount() > 0) {
                // The tip shows only when the list is non-empty.
                this.owner.activity.tipTv.setVisibility(View.VISIBLE);
                return;
            } else {
                this.owner.activity.tipTv.setVisibility(View.GONE);
                return;
            }
        }
        // Reached only when the check fails; a null or empty message shows nothing.
        String error = response.getMsg();
        if (error != null && error.length() > 0) {
            IconToastUtils.showShortToast(XywyApp.getAppContext(), error);
        }
    }
}
