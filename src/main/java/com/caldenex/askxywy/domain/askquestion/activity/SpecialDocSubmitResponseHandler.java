/*
 * Handles the special-doctor submission response. A failed check toasts any non-empty server
 * message using the application context.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.request.XywyBaseEntity;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class SpecialDocSubmitResponseHandler implements ResponseCallback {
    final SpecialDocVisitActivityV1 activity;

    SpecialDocSubmitResponseHandler(SpecialDocVisitActivityV1 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(com.caldenex.component.datarequest.neworkWrapper.BaseData result) {
        if (!XywyBaseEntity.checkResponse(activity, result, false)) {
            String message = result.getMsg();
            if (message != null && message.length() > 0) {
                IconToastUtils.showShortToast(XywyApp.getAppContext(), message);
            }
        }
        // The reload runs after both success and failure, so the screen's user data is refreshed
        // whatever the outcome.
        activity.loadUserData();
    }
}
