package com.caldenex.askxywy.video.delegate;

import android.view.View;

/**
 * Set as the click listener on each video row by VideoShowDelegate.convert. It keeps the delegate,
 * but onClick does nothing.
 */
class VideoItemClickListener implements View.OnClickListener {
    final VideoShowDelegate delegate;

    VideoItemClickListener(VideoShowDelegate videoShowDelegate) {
        this.delegate = videoShowDelegate;
    }

    @Override
    public void onClick(View view) {
        // Clicks on a video item are not handled.
    }
}
