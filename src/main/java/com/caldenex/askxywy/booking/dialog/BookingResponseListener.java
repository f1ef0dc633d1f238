/*
 * Handles the slot request started by showForDoctor. It first dismisses the loading dialog if it
 * is still showing. If RequestBuilder.checkResponse accepts the reply, parseSlots fills and shows
 * the list.
 */
package com.caldenex.askxywy.booking.dialog;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class BookingResponseListener implements ResponseCallback {
    final BookingDialog dialog;

    BookingResponseListener(BookingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(BaseData response) {
        if (!(this.dialog.loadingDialog == null || !this.dialog.loadingDialog.isShowing() || this.dialog.loadingDialog == null)) {
            this.dialog.loadingDialog.dismiss();
        }
        if (RequestBuilder.checkResponse(this.dialog.getContext(), response, true)) {
            this.dialog.parseSlots(response);
            return;
        }
        // On a rejected reply the empty view is shown, and a non-empty server message is also
        // toasted through the application context.
        this.dialog.showEmpty(response);
        String msg = response.getMsg();
        if (msg != null && msg.length() > 0) {
            IconToastUtils.showShortToast(XywyApp.getAppContext(), msg);
        }
    }
}
