/*
 * Response callback on AskDetailActivity that first calls showSuccessView. If the reply passes
 * checkResponse, it switches the accept button to its accepted look: not clickable, with a new
 * text color and top icon.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.graphics.drawable.Drawable;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class AskDetailAcceptListener implements ResponseCallback {

    final AskDetailActivity activity;

    AskDetailAcceptListener(AskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, baseData, true)) {
            // This leaves the button unclickable. AskDetailLoadListener makes it clickable again
            // on a reload where flagBit2 is false.
            activity.mAcceptTv.setClickable(false);
            activity.mAcceptTv.setTextColor(activity.getResources().getColor(R.color.button_content_bg));
            Drawable setDrawable = activity.getResources().getDrawable(R.drawable.qa_acceptd);
            // setCompoundDrawables draws with the bounds the drawable already has, so they are set
            // here to its minimum size first.
            setDrawable.setBounds(0, 0, setDrawable.getMinimumWidth(), setDrawable.getMinimumHeight());
            activity.mAcceptTv.setCompoundDrawables(null, setDrawable, null, null);
        }
    }
}
