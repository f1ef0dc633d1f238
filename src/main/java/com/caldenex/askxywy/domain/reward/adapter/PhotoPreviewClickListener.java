/*
 * Opens the photo preview screen with the header's photo list and records an analytics event when
 * a question header photo is tapped.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.component.uimodules.photoPicker.PhotoPreviewActivity;

import java.util.ArrayList;

class PhotoPreviewClickListener implements View.OnClickListener {

    final  QuesDetailHeader header;
    /**
     * This raw list is handed to PhotoPreviewActivity.start exactly as given.
     */
    final ArrayList photos;

    PhotoPreviewClickListener(QuesDetailHeader header, ArrayList photos) {
        this.header = header;
        this.photos = photos;
    }

    @Override
    public void onClick(View v) {
        PhotoPreviewActivity.start(header.context, this.photos);
        AnalyticsHelper.trackEvent(header.context, "b_askquestion_question_zp");
    }
}
