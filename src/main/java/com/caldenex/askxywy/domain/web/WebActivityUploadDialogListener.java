/*
 * Handles both buttons of the upload dialog. Each button answers the pending file-chooser callback
 * with null, so the page's file request ends with no file; the positive button then opens the
 * app's settings.
 */
package com.caldenex.askxywy.domain.web;

import android.app.Activity;

import com.caldenex.askxywy.util.DialogFactory;

class WebActivityUploadDialogListener implements DialogFactory.ConfirmListener {
    final WebActivity activity;
    final Activity dialogActivity;

    WebActivityUploadDialogListener(WebActivity activity, Activity dialogActivity) {
        this.activity = activity;
        this.dialogActivity = dialogActivity;
    }

    @Override
    public void onNegative() {
        // The newer-style callback is checked first; only one callback is answered, then set to
        // null so it cannot be answered a second time.
        if (activity.uploadMessageAboveL != null) {
            activity.uploadMessageAboveL.onReceiveValue(null);
            activity.uploadMessageAboveL = null;
        } else if (activity.uploadMessage != null) {
            activity.uploadMessage.onReceiveValue(null);
            activity.uploadMessage = null;
        }
    }

    @Override
    public void onPositive() {
        if (activity.uploadMessageAboveL != null) {
            activity.uploadMessageAboveL.onReceiveValue(null);
            activity.uploadMessageAboveL = null;
        } else if (activity.uploadMessage != null) {
            activity.uploadMessage.onReceiveValue(null);
            activity.uploadMessage = null;
        }

        // Settings open only after the pending request has been answered, and the dialog's own
        // activity is used for that.
        activity.toSelfSetting(dialogActivity);
    }
}
