/*
 * Handles the response to a booking referral cancel request and passes the result to the
 * activity's cancel success or failure method.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.model.entity.BookingDetailPlusGetEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class BookingReferralDetailResponseCallback implements ResponseCallback{

    private final BookingReferralDetailActivity activity;

    BookingReferralDetailResponseCallback(BookingReferralDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData response) {
        // A null response is ignored outright.
        if (response != null)
            if (RequestBuilder.checkResponse(activity, response, false)) {
                BookingDetailPlusGetEntity entity = (BookingDetailPlusGetEntity) response.getData();
                int code = entity.getCode();
                // A checked response whose entity code is not 10000 calls neither onCancelSuccess
                // nor onCancelFailed.
                if (code == 10000)
                    activity.onCancelSuccess(entity);
            } else if (!response.isIntermediate()) {
                // Only a final response reports failure, always with an empty message; a failing
                // intermediate response is skipped.
                activity.onCancelFailed("");
            }
    }
}
