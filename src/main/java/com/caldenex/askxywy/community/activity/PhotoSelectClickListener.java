/*
 * Handles the gallery choice in the photo-source dialog by working out how many more photos may be
 * chosen, opening the picker with that count and closing the dialog.
 */
package com.caldenex.askxywy.community.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.caldenex.component.uimodules.photoPicker.PhotoSelectActivity;

class PhotoSelectClickListener implements View.OnClickListener {
    final PublishTopicActivity activity;
    final Dialog dialog;

    PhotoSelectClickListener(PublishTopicActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Stores the remaining slots in the shared static field; e.g. if maxImageCount is 8 and 3
        // photos are chosen, this gives 5.
        PublishTopicActivity.mode = PublishTopicActivity.maxImageCount - activity.photoList.size();
        // Only a negative count stops here, and the dialog then stays open; a count of zero still
        // opens the picker.
        if (PublishTopicActivity.mode < 0) {
            return;
        }
        Intent intent = new Intent(activity, PhotoSelectActivity.class);
        intent.putExtra("num", PublishTopicActivity.mode);
        activity.startActivityForResult(intent, PublishTopicActivity.REQUEST_GALLERY);
        dialog.dismiss();
    }
}
