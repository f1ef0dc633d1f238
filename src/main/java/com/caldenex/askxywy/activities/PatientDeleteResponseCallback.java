/*
 * Handles the patient delete response and reaches the edit activity through the listener that sent
 * the request. A passing check shows a 删除成功 toast, finishes the activity and shows its success
 * view. A failing one shows the error view and leaves the screen open.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class PatientDeleteResponseCallback implements ResponseCallback {

    private final PatientDeleteClickListener deleteClickListener;

    PatientDeleteResponseCallback(PatientDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onResponse(BaseData response) {
        if (RequestBuilder.checkResponse(deleteClickListener.activity, response, true)) {
            IconToastUtils.showShortToast(deleteClickListener.activity, "删除成功");
            deleteClickListener.activity.finish();
            deleteClickListener.activity.showSuccessView();
        } else {
            deleteClickListener.activity.showErrorView();
        }
    }
}
