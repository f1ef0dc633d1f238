/*
 * Response callback on AskDetailActivity that first calls showSuccessView. If the reply passes
 * checkResponse, it restyles the agree button and then reloads the whole detail page.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.graphics.drawable.Drawable;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class AskDetailAgreeListener implements ResponseCallback {

    final AskDetailActivity activity;

    AskDetailAgreeListener(AskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, baseData, true)) {
            Drawable setDrawable = activity.getResources().getDrawable(R.drawable.qa_agree);
            // The bounds are set before setCompoundDrawables, which uses the drawable's existing
            // bounds.
            setDrawable.setBounds(0, 0, setDrawable.getMinimumWidth(), setDrawable.getMinimumHeight());
            activity.mAgreeTv.setTextColor(activity.getResources().getColor(R.color.button_content_bg));
            activity.mAgreeTv.setCompoundDrawables(null, setDrawable, null, null);
            // The reload runs AskDetailLoadListener again, which redraws the agree button from the
            // server's is_thank value.
            activity.loadData();
        }
    }
}
