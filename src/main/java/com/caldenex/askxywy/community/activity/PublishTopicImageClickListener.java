/*
 * Handles taps on the publish screen's photo grid: the slot just past the last photo opens the
 * photo-source dialog, and any photo opens the preview screen at its position, with the result
 * returned under REQUEST_PREVIEW.
 */
package com.caldenex.askxywy.community.activity;

import android.view.View;

import com.caldenex.askxywy.community.adapter.PhotoGridAdapter;

import java.util.ArrayList;

class PublishTopicImageClickListener implements PhotoGridAdapter.OnItemClickListener {
    final PublishTopicActivity activity;

    PublishTopicImageClickListener(PublishTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        //如果点击了加号
        if (position == activity.photoList.size()) {//添加图片
            activity.showPhotoSourceDialog();
        } else {
            ImagesPreviewActivity.launchForResult(activity,
                    (ArrayList) activity.photoList, position, PublishTopicActivity.REQUEST_PREVIEW);
        }
    }
}
