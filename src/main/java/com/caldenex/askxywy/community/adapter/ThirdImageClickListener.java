package com.caldenex.askxywy.community.adapter;

import android.view.View;

import com.caldenex.askxywy.community.activity.ImagesPreviewActivity;

import java.util.ArrayList;

/**
 * Opens the image preview at index 2 of this topic's images, using the adapter's context.
 */
class ThirdImageClickListener implements View.OnClickListener {
    final TopicAdapter adapter;
    final ArrayList images;
    ThirdImageClickListener(TopicAdapter adapter, ArrayList images) { this.adapter = adapter; this.images = images; }

    @Override
    public void onClick(View v) {
        ImagesPreviewActivity.launch(adapter.context, images, 2);
    }
}
