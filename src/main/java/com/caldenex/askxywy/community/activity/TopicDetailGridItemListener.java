/*
 * Handles taps in the topic detail photo grid. The slot after the last photo opens the picker for
 * the remaining count, and a photo opens the preview-and-delete screen at its position. Each
 * branch also shows a short toast.
 */
package com.caldenex.askxywy.community.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caldenex.component.uimodules.photoPicker.PhotoPreviewDeleteActivity;
import com.caldenex.component.uimodules.photoPicker.PhotoSelectActivity;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import java.util.List;

class TopicDetailGridItemListener implements AdapterView.OnItemClickListener {
    final TopicDetailActivty activity;

    TopicDetailGridItemListener(TopicDetailActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (position == activity.photos.size()) {
            activity.showToast("添加图片");

            Intent intent = new Intent(activity, PhotoSelectActivity.class);
            // The remaining count is defaultCount minus the chosen photos, e.g. 9 and 4 give 5;
            // the result comes back under request code 0.
            intent.putExtra("num", TopicDetailActivty.defaultCount - activity.photos.size());
            activity.startActivityForResult(intent, 0);
        } else {
            activity.showToast("跳转");
            // The remove list is the same list object as the photo list, not a copy.
            List<PhotoInfo> photoRemoveList = activity.photos;
            PhotoPreviewDeleteActivity.start(activity, activity.photos,
                    photoRemoveList, 0, position, null);
        }
    }
}
