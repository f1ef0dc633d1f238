/*
 * Checks the server for a newer version, shows an UpgradeDialog, downloads the APK with xUtils
 * HttpUtils, and installs it only when its MD5 matches the key the server sent. checkForUpdate
 * sets the context, directory and current version, then UserApi.checkVersion answers in
 * onResponse, which picks a forced or a normal dialog. The dialog's update button calls
 * startDownloadNotification and then downloadApk. DownloadCallback updates notification id 0 and
 * finishes in verifyDownloadedApk, which calls installApk. DownloadCallback reads this singleton's
 * fields directly, so checkForUpdate and startDownloadNotification must run before a download.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.caldenex.askxywy.R;
import app.api.UserApi;
import app.common.AppInfoHelper;
import app.common.DateUtils;
import app.common.DialogHelper;
import app.common.Md5Helper;
import app.common.NetworkHelper;
import app.common.PhotoFileHelper;
import app.common.PrefsHelper;
import app.base.util.log.LogUtil;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.model.entity.VersionResultEntity;
import com.caldenex.oauth.service.constant.BrandConfig;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.oauth.service.network.ApiSigner;

import java.io.File;
import java.io.IOException;

public final class AppUpdater implements ResponseCallback {

    private static AppUpdater instance;
    /**
     * Reset on every checkForUpdate; downloads, MD5 checks and installs all resolve files inside
     * it.
     */
    private File apkDir;
    /**
     * Last URL path segment of the most recent download; empty until downloadApk runs.
     */
    private String apkFileName;
    /**
     * Expected MD5 hex of the APK as sent by the server; it is trimmed and compared ignoring case.
     */
    private String appSecretKey;
    /**
     * Package-private so DownloadCallback can read strings and the package name through it.
     */
    Context context;
    private String currentVersion;
    String latestVersion;
    /**
     * Created by startDownloadNotification; DownloadCallback rewrites its title and progress bar
     * on every progress event.
     */
    RemoteViews notificationViews;
    /**
     * 下载管理
     */
    NotificationManager notificationManager;
    Notification notification;
    HttpHandler<File> downloadHandler;
    /**
     * Read only by DownloadCallback, and only when its force flag is true.
     */
    ProgressDialog progressDialog;
    /**
     * True when the user started the check; it shows the loading dialog and skips the once-per-day
     * reminder filter.
     */
    private boolean manualCheck;
    /**
     * Shown only for manual checks and dismissed as soon as any response arrives.
     */
    private Dialog loadingDialog;
    private String updateMessage;
    /**
     * 复用的Toast
     */
    private Toast toast = null;

    @Override
    public void onResponse(BaseData response) {
        // Dismissed before checking the response, so it also closes on failure or a null response.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (response != null) {
            if (ApiSigner.checkResponse(context, response, false)) {
                VersionResultEntity entity = (VersionResultEntity) response.getData();
                VersionResultEntity.DataEntity dataEntity = entity.getData();
                String downLoadUrl = dataEntity.getUrl();
                // Nothing further happens unless the server gave a download URL that passes this
                // prefix test.
                if (downLoadUrl != null && downLoadUrl.startsWith("")) {
                    latestVersion = dataEntity.getVersion();
                    updateMessage = dataEntity.getMsg();
                    appSecretKey = dataEntity.getApp_secret_key();
                    // Versions are compared by removing the dots and parsing the rest as one
                    // integer, so "2.3.1" becomes 231 and "2.10" becomes 210. Text that is not a
                    // number throws NumberFormatException.
                    int latest = Integer.parseInt(latestVersion.replace(".", ""));
                    int current = Integer.parseInt(currentVersion.replace(".", ""));
                    // Equal versions clear the download folder, but the upgrade flags below are
                    // still checked.
                    if (latest == current) {
                        // 如果已是最新版本就删除下载文件
                        PhotoFileHelper.deleteRecursive(apkDir);
                    }
                    String type = dataEntity.getIs_upgrade();
                    // A value of 1 shows the forced dialog and returns, so the reminder path below
                    // is skipped.
                    if (type != null && Integer.parseInt(type.trim()) == 1) {
                        showForcedUpdate(updateMessage, dataEntity.getUrl());
                        return;
                    }
                    String isRemindString = dataEntity.getIs_remind_upgrade();
                    if (isRemindString != null && Integer.parseInt(isRemindString.trim()) == 1) {
                        // Set whenever the reminder flag is 1, before deciding whether the prompt
                        // is shown.
                        BrandConfig.debugEnabled = true;
                        if (manualCheck) {
                            showUpdatePrompt("发现新版本,是否立即更新？", dataEntity.getUrl(), 2);
                        } else {
                            // For automatic checks with isRemind set, the prompt appears only when
                            // the current day number is greater than remindDay. For example, both
                            // 12 gives no prompt, and a current day of 13 does.
                            boolean remind = (boolean) PrefsHelper.getPref("isRemind", false);
                            if (remind) {
                                int remindDay = (int) PrefsHelper.getPref("remindDay", 0);
                                int currentDay = DateUtils.getCurrentDay();
                                if (currentDay > remindDay) {
                                    showUpdatePrompt("发现新版本,是否立即更新？", dataEntity.getUrl(), 2);
                                }
                            } else {
                                showUpdatePrompt("发现新版本,是否立即更新？", dataEntity.getUrl(), 2);
                            }
                        }
                    }
                }
            } else {
                // 请求数据失败
                LogUtil.print("version", "code=" + response.getCode() + ",msg=" + response.getMsg());
            }
        }
    }

    /**
     * 实现单例
     *
     * @return instance
     */
    public synchronized static AppUpdater getInstance() {
        if (instance == null) {
            instance = new AppUpdater();
        }
        return instance;
    }

    private AppUpdater() {
        apkFileName = "";
    }

    /**
     * 安装App
     */
    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String apkPath = "file://" + apkDir + "/" + apkFileName;
        Uri uri = Uri.parse(apkPath);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Removes the download notification, id 0, before handing off to the installer.
        notificationManager.cancel(0);
        context.startActivity(intent);
    }

    /**
     * 校验下载的更新安装包并安装
     */
    final void verifyDownloadedApk() {
        // Does nothing if the file is absent. A missing key or an MD5 mismatch deletes the file,
        // so the next download starts from scratch. An IOException from hashing is printed.
        try {
            File apkFile = new File(apkDir + "/" + apkFileName);
            if (apkFile.exists()) {
                String apkMd5 = Md5Helper.md5OfFile(apkFile);
                if (appSecretKey != null && apkMd5 != null && appSecretKey.trim().equalsIgnoreCase(apkMd5)) {
                    installApk();
                } else {
                    showToast("检测到下载的版本存在异常，请重新下载");
                    apkFile.delete();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 核对版本并下载安装包
     *
     * @param context   上下文
     * @param activity  用于显示加载框的Activity
     * @param isManuals 是否是手动点击查看版本号
     */
    public void checkForUpdate(Context context, Activity activity, boolean isManuals) {
        // storageDir is joined to apks with no separator, so it must end with one for apks to be a
        // subfolder.
        apkDir = new File(BrandConfig.storageDir + "apks");

        if (!apkDir.exists()) {
            apkDir.mkdirs();
        }

        this.context = context;
        manualCheck = isManuals;
        // Re-read on every call, because onResponse compares against it.
        currentVersion = AppInfoHelper.getVersionName(this.context);
        //检查网络
        if (NetworkHelper.isNetworkAvailable(context)) {
            if (manualCheck) {
                loadingDialog = DialogHelper.showLoadingDialog(activity);
            }
            // 版本号检测
            UserApi.checkVersion(this, currentVersion, DatabaseRequestType.CheckVersions);
        } else {
            // Without a network, only a toast is shown and no request is sent.
            showToast(this.context.getString(R.string.no_network));
        }
    }

    /**
     * 强制更新界面
     *
     * @param updateMessage_force 更新内容
     * @param downloadUrl         下载地址
     */
    private void showForcedUpdate(String updateMessage_force, String downloadUrl) {
        // The dialog text comes from the updateMessage field, which onResponse also passes as the
        // first argument.
        Dialog upgradeDialog = new UpgradeDialog(context, UpgradeDialog.CLOSE_LOCKED, downloadUrl, latestVersion, updateMessage);
        upgradeDialog.show();
    }

    /**
     * 提示升级的对话框
     *
     * @param updateMessage 提示文字
     * @param url           下载地址
     * @param mode          对话框类型
     */
    private void showUpdatePrompt(String updateMessage, String url, int mode) {
        // The dialog text is the server message in this.updateMessage.
        Dialog upgradeDialog = new UpgradeDialog(context, UpgradeDialog.CLOSE_NORMAL, url, latestVersion, this.updateMessage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlay windows; older
            // versions use TYPE_SYSTEM_ALERT. Both need the overlay permission.
            upgradeDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            upgradeDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }

        upgradeDialog.show();
    }

    /**
     * 开启下载通知
     */
    public void startDownloadNotification() {
        // Must run before downloadApk, because DownloadCallback updates notificationManager,
        // notification and notificationViews without null checks.
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.notification = new Notification();
        notification.tickerText = this.latestVersion + this.context.getString(R.string.is_downing);
        this.notification.icon = R.drawable.ic_launcher;// 设置显示的图标

        this.notification.when = System.currentTimeMillis();// 发出通知的时间
        // FLAG_INSISTENT repeats the alert sound until the notification is cancelled or opened.
        this.notification.flags = Notification.FLAG_INSISTENT;// 设置flag标志
        //对Notification内容的更改
        notificationViews = new RemoteViews(this.context.getPackageName(), R.layout.notification_item);
        notificationViews.setTextViewText(R.id.notificationTitle, this.latestVersion + " " + this.context.getString(R.string.is_downing) + "0%");
        notificationViews.setProgressBar(R.id.pb_notificationProgress, 100, 0, false);
        notification.contentView = notificationViews;
        // Id 0 is the same id that installApk and DownloadCallback cancel or replace.
        notificationManager.notify(0, notification);// 开始下载
    }

    /**
     * 下载新的版本
     *
     * @param downloadUrl   the download url
     * @param isDownloadNow 是否显示下载进度框
     */
    public void downloadApk(String downloadUrl, boolean isDownloadNow) {
        HttpUtils downloader = new HttpUtils();
        // The file name is everything after the last slash, so ".../app-2.3.1.apk" gives
        // "app-2.3.1.apk"; a URL with no slash is used whole.
        apkFileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length());
        // The xUtils arguments are auto-resume on and auto-rename off. A partial file with the
        // same name is continued, and a complete one makes the server answer 416, which
        // DownloadCallback treats as done.
        downloadHandler = downloader.download(downloadUrl, apkDir + "/" + apkFileName, true, false, new DownloadCallback(this, isDownloadNow));
    }

    /**
     * Toast
     *
     * @param content 提示内容的字符串
     */
    private void showToast(String content) {
        // A single Toast is reused, so a new message replaces the current one instead of queueing;
        // it keeps the context it was first created with.
        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(content);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
