/*
 * Opens the image preview screen at the second image of a square topic's list when its second
 * thumbnail is clicked.
 */
package com.caldenex.askxywy.community.adapter;

import android.view.View;

import com.caldenex.askxywy.community.activity.ImagesPreviewActivity;

import java.util.ArrayList;

class SquareSecondImageClickListener implements View.OnClickListener {
    final SquareTopicAdapter adapter;
    final ArrayList images;
    SquareSecondImageClickListener(SquareTopicAdapter adapter, ArrayList images) { this.adapter = adapter; this.images = images; }

    @Override
    public void onClick(View v) {
        // Index 1 is the start page within the full list.
        ImagesPreviewActivity.launch(adapter.context, images, 1);
    }
}
