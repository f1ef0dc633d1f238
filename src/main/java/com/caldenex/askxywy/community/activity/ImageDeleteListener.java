package com.caldenex.askxywy.community.activity;

import android.content.DialogInterface;

import com.caldenex.askxywy.widget.dialog.OnDialogButtonListener;

/**
 * Confirms deleting the shown photo from the photos waiting to upload. The pager and counter
 * follow; once no photo is left the preview closes and hands the empty list back.
 */
class ImageDeleteListener implements OnDialogButtonListener {
    final ImagesPreviewActivity activity;

    ImageDeleteListener(ImagesPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (activity.uploads == null || activity.position >= activity.uploads.size()) {
            return;
        }
        activity.uploads.remove(activity.position);
        if (activity.uploads.isEmpty()) {
            activity.saveResult();
            activity.finish();
            return;
        }
        if (activity.position >= activity.uploads.size()) {
            activity.position = activity.uploads.size() - 1;
        }
        activity.uploadAdapter.notifyDataSetChanged();
        activity.updateCounter(activity.position);
    }

    @Override
    public void onNegative(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
