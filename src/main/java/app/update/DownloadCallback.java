/*
 * Receives xUtils download events for AppUpdater and mirrors progress into notification id 0, and
 * into the progress dialog when force is set. It reads and writes AppUpdater's package-private
 * fields directly, so startDownloadNotification must have run first. Both success and an HTTP 416
 * end in verifyDownloadedApk.
 */
package app.update;

import android.app.Notification;

import com.caldenex.askxywy.R;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * Description:版本更新下载监听
 */
class DownloadCallback extends RequestCallBack<File> {

  final AppUpdater app;
  /**
   * Decides whether AppUpdater.progressDialog is updated as well as the notification.
   */
  final boolean force;

  DownloadCallback(AppUpdater appManager, boolean forceDownload) {
    this.app = appManager;
    this.force = forceDownload;
  }

  @Override
  public void onLoading(long total, long current, boolean isUploading) {
    // Uses integer percentage, so 512000 of 2048000 gives 25; a total of 0 would throw
    // ArithmeticException.
    int progress = (int) (100 * current / total);
    app.notificationViews.setTextViewText(R.id.notificationTitle, app.latestVersion + " " + app.context.getString(R.string.is_downing) + progress + "%");
    app.notificationViews.setProgressBar(
      R.id.pb_notificationProgress, 100, progress, false);
    app.notification.contentView = app.notificationViews;
    app.notificationManager.notify(0, app.notification);
    if (force) {
      app.progressDialog.setMax((int) total);
      app.progressDialog.setProgress((int) current);
      app.progressDialog.setMessage(progress + "%");
      if (!app.progressDialog.isShowing()) {
        app.progressDialog.show();
      }
      // The dialog closes once current reaches total.
      if (total == current) {
        app.progressDialog.dismiss();
      }
    }
    super.onLoading(total, current, isUploading);
  }

  @Override
  public void onSuccess(ResponseInfo<File> responseInfo) {
    // The notification and handler are cleared before verifying, so a failed MD5 check leaves no
    // notification behind.
    app.notificationManager.cancel(0);
    app.downloadHandler.cancel();
    app.verifyDownloadedApk();
  }

  @Override
  public void onFailure(HttpException e, String msg) {
    // 416 means the requested resume range starts at or past the end of the file already on disk.
    if (e.getExceptionCode() == 416) {//如果已经下载，取消下载通知且验证下载的文件
      app.notificationManager.cancel(0);
      app.verifyDownloadedApk();
    } else {
      app.downloadHandler.cancel();
      app.notificationViews.setTextViewText(R.id.notificationTitle, app.context.getString(R.string.down_fail));
      app.notification.contentView = app.notificationViews;
      // Replaces FLAG_INSISTENT, so the failure notice stops alerting and clears when tapped.
      app.notification.flags = Notification.FLAG_AUTO_CANCEL;
      app.notificationManager.notify(0, app.notification);
    }
  }
}
