/*
 * Handles the detail request for MedicineDetailPresenter: onStart posts a showLoading call to the
 * main looper, onData hides loading and shows the entity, and onError hides loading and toasts a
 * non-empty message. Every view call is skipped while the presenter's view is null.
 */
package com.caldenex.askxywy.medicine.category;

import android.os.Handler;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.model.entity.MedicineInfo1796Entity;
import com.caldenex.askxywy.request.DataCallback;
import com.caldenex.askxywy.util.IconToastUtils;

import java.util.HashMap;

class DetailResponseCallback implements DataCallback {
    final MedicineDetailPresenter presenter;

    DetailResponseCallback(MedicineDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (this.presenter.view != null) {
            Handler handler = new Handler(XywyApp.getInstance().getMainLooper());
            handler.post(new DetailFinishRunnable(this));
        }

    }

    @Override
    public int onData(HashMap<String, Object> params) {
        // The result sits in params under the entity class's full name; a missing entry reaches
        // showDetail as null.
        MedicineInfo1796Entity data = (MedicineInfo1796Entity)params
                .get(MedicineInfo1796Entity.class.getName());
        if (this.presenter.view != null) this.presenter.view.hideLoading();
        if (this.presenter.view != null) this.presenter.view.showDetail(data);

        return 1;
    }

    @Override
    public void onError(int errno, String errmsg) {
        if (this.presenter.view != null) {
            this.presenter.view.hideLoading();
        }

        if (errmsg != null && errmsg.length() > 0) {
            IconToastUtils.showShortToast(this.presenter.activity, errmsg);
        }

    }
}
