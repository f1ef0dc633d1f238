/*
 * Refreshes the photo counter after a photo is removed from the publish grid, showing the current
 * list size over 8, e.g. 3/8.
 */
package com.caldenex.askxywy.community.activity;

import com.caldenex.askxywy.community.adapter.PhotoGridAdapter;

class PublishTopicImageCountListener implements PhotoGridAdapter.OnRemoveListener {
    final PublishTopicActivity activity;

    PublishTopicImageCountListener(PublishTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemoved() {
        //更新图片选择数量
        activity.publishTopicImageNum.setText(activity.photoList.size() + "/8");
    }
}
