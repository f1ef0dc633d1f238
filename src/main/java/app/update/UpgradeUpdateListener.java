/*
 * Update-button handler that dismisses the dialog, then starts the download notification and the
 * APK download through the AppUpdater singleton. The notification starts first because
 * DownloadCallback needs its fields. Passing false keeps the progress dialog out of the download.
 */
package app.update;

import android.view.View;

class UpgradeUpdateListener implements View.OnClickListener {

    final UpgradeDialog dialog;

    UpgradeUpdateListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AppUpdater.getInstance().startDownloadNotification();
        AppUpdater.getInstance().downloadApk(dialog.downloadUrl, false);
    }

}
