/*
 * Keeps the list of chosen photos behind a horizontal grid and lets the user add more from the
 * camera or the album through a bottom dialog. Each source is first gated on a runtime permission.
 * Activities are started through the fragment when one is given, otherwise through the activity.
 * The host must forward activity results to onAlbumResult, onPreviewResult or onCameraResult by
 * request code, and permission results to onPermissionResult. Each of these edits the one shared
 * photos list in place and refreshes the adapter once bindRecyclerView has created it.
 */
package com.caldenex.askxywy.photo.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.reward.adapter.PhotoGridAdapter;
import com.caldenex.askxywy.util.BitmapFileUtils;
import com.caldenex.askxywy.util.ClickThrottle;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.util.PathFileUtils;
import com.caldenex.component.uimodules.photoPicker.PhotoSelectActivity;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lib.base.log.LogUtils;

public class PhotoPickerManager {

    /**
     * Package-private so the click listeners in this package can reach them; fragment may be null.
     */
    Activity activity;
    Fragment fragment;

    private PhotoGridAdapter.PhotoDeleteListener listener;
    /**
     * Taken from the constructor's pos argument; it caps the total number of photos the album may
     * fill up to.
     */
    private int maxCount;


    /**
     * These defaults are replaced by the constructor, so the host must match results against the
     * values it passed in.
     */
    public int selectRequestCode = 1;
    public int previewRequestCode = 2;
    public int cameraRequestCode = 3;

    /**
     * Static, so it is shared by every instance and holds whatever the last openAlbum call
     * computed.
     */
    public static int num;
    /**
     * The same list object is handed to the adapter and read by the click listeners, so it is
     * mutated rather than replaced.
     */
    List<PhotoInfo> photos = new ArrayList<>();

    private PhotoGridAdapter adapter;

    public PhotoPickerManager(Activity activity, Fragment fragment, int pos, PhotoGridAdapter.PhotoDeleteListener photoDeleteListener, int selectRequestCode,
                              int previewRequestCode, int cameraRequestCode)
    {
        this.activity = activity;
        this.fragment = fragment;
        this.maxCount = pos;
        this.listener = photoDeleteListener;
        this.selectRequestCode = selectRequestCode;
        this.previewRequestCode = previewRequestCode;
        this.cameraRequestCode = cameraRequestCode;
    }

    /**
     * Builds a full-width, bottom-aligned dialog with a transparent background that closes on an
     * outside touch.
     */
    private Dialog setDialog(Activity mContext) {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.upload_photo_dialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = mContext.getWindowManager().getDefaultDisplay().getWidth(); // 宽度
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    final void openAlbum() {
        // Remaining slots, e.g. maxCount 9 with 4 photos gives 5, which is sent to the picker as
        // the "num" extra.
        num = maxCount - photos.size();
        if (num < 0) {
            return;
        }

        Intent intent = new Intent(activity, PhotoSelectActivity.class);
        intent.putExtra("num", num);

        // Starting through the fragment delivers the result to the fragment's onActivityResult
        // instead of the activity's.
        if (fragment == null)
            activity.startActivityForResult(intent, selectRequestCode);
        else
            fragment.startActivityForResult(intent, selectRequestCode);
    }

    final void openCamera() {
        // No output URI is supplied, so onCameraResult reads the bitmap from the result's "data"
        // extra.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (fragment == null)
            activity.startActivityForResult(intent, cameraRequestCode);
        else
            fragment.startActivityForResult(intent, cameraRequestCode);
    }

    /**
     * Until this runs, adapter is null and the result handlers update only the list, not the grid.
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        adapter = new PhotoGridAdapter(activity);
        adapter.setPhotos(photos);
        adapter.setDeleteListener(listener);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new AddOrPreviewClickListener(this));
    }

    public List<PhotoInfo> getPhotos() {
        return photos;
    }

    /**
     * requestCode is unused. Each image over 1000 px on a side is replaced by a compressed copy; a
     * copy that fails to save is dropped, and small images are added as they are. New photos are
     * appended to the existing ones.
     */
    public List<PhotoInfo> onAlbumResult(int requestCode, Intent data) {
        // Requires a non-null result carrying a "list" extra; otherwise this line or the loop
        // throws.
        ArrayList<PhotoInfo> seletedPhotos = (ArrayList<PhotoInfo>) data.getSerializableExtra("list");
        for (PhotoInfo info : seletedPhotos) {
            String path = info.getPhotoPath();
            boolean isLarge = isLargeImage(path);
            if (isLarge) {
                PhotoInfo compress = compressPhoto(path);
                if (compress != null) {
                    photos.add(compress);
                }
            } else {
                photos.add(info);
            }
        }

        if (adapter != null) {
            adapter.setPhotos(photos);
            adapter.refresh();
        }
        return photos;
    }

    public void showPickOptions() {
        // Repeated taps within the throttle window are ignored so that only one dialog opens.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        Dialog dialog = setDialog(activity);
        dialog.show();
        TextView camera = (TextView) dialog.findViewById(R.id.camera);
        // This local shadows the photos field inside the method.
        TextView photos = (TextView) dialog.findViewById(R.id.photos);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);

        camera.setOnClickListener(new CameraPermissionClickListener(this, dialog));

        photos.setOnClickListener(new StoragePermissionClickListener(this, dialog));


        cancel.setOnClickListener(new DismissClickListener(this, dialog));
    }

    /**
     * Only when the argument equals Activity.RESULT_OK is the whole list replaced with the list
     * returned by the preview. Otherwise the list is returned unchanged and the adapter is not
     * refreshed.
     */
    public List<PhotoInfo> onPreviewResult(int requestCode, Intent data) {
        if (requestCode == Activity.RESULT_OK) {
            photos.clear();
            List<PhotoInfo> existingPhotos = (ArrayList<PhotoInfo>) data.getSerializableExtra("list");
            photos.addAll(existingPhotos);

            if (adapter != null) {
                adapter.setPhotos(photos);
                adapter.refresh();
            }
        }
        return photos;
    }

    /**
     * Decodes only the bounds, without pixels. For example, 1200×800 counts as large because the
     * width exceeds 1000, while 1000×1000 does not.
     */
    private boolean isLargeImage(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int height = opts.outHeight;
        int width = opts.outWidth;

        if (height > 1000||width>1000){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Adds one photo only while the list holds at most three and the argument equals RESULT_OK.
     * The thumbnail is saved to a file named by the current time, and the adapter is refreshed in
     * every case.
     */
    public List<PhotoInfo> onCameraResult(int requestCode, Intent data) {
        if (photos.size() <= 3 && requestCode == Activity.RESULT_OK) {
            String photoName = String.valueOf(System.currentTimeMillis());
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            String photoUrl = BitmapFileUtils.saveBitmap(bitmap, photoName);
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setPhotoPath(photoUrl);
            photos.add(photoInfo);
        }

        if (adapter != null) {
            adapter.setPhotos(photos);
            adapter.refresh();
        }
        return photos;
    }

    /**
     * The adapter holds this same list but is not notified here.
     */
    public void clearPhotos() {
        if (photos != null) {
            photos.clear();
        }
    }

    /**
     * Loads a downscaled bitmap and saves it as a new file named by the current time. It returns
     * null on IOException, and onAlbumResult then skips the photo.
     */
    private PhotoInfo compressPhoto(String filePath) {
        Bitmap smallBitmap = null;
        PhotoInfo photoInfo = new PhotoInfo();
        String photoName = String.valueOf(System.currentTimeMillis());
        String photoUrl;
        try {
            smallBitmap = PathFileUtils.loadCompressedBitmap(filePath);
            photoUrl = BitmapFileUtils.saveBitmap(smallBitmap, photoName);
            photoInfo.setPhotoPath(photoUrl);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return photoInfo;
    }

    /**
     * Codes 10000 and 10001 match the camera and storage click listeners; other codes are ignored.
     * An empty result array, which arrives when the request is interrupted, does nothing, and only
     * the first permission's outcome is checked.
     */
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10000:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                    } else {
                        // On denial, the message explains that without this permission no photos
                        // can be sent for the consultation.
                        showPermissionRationale(activity,
                                permissions[0],
                                "如果用户不同意授权拍摄照片和录制视频权限，则无法通过app向医生发送任何病情文件和病情图片，无法完成正常的问诊。如果拒绝授权，当前操作会终止，但不影响浏览功能。");
                    }
                }
                break;
            case 10001:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openAlbum();
                    } else {
                        showPermissionRationale(activity,
                                permissions[0],
                                "如果用户不同意授权访问照片、内容、文件等权限，则无法通过app向医生发送任何病情文件和病情图片，无法完成正常的问诊。如果拒绝授权，当前操作会终止，但不影响浏览功能。");
                    }
                }
                break;
        }
    }

    /**
     * 显示没有权限的说明
     */
    private void showPermissionRationale(Activity activity,String permission,String text) {
        // 获取拒绝结果boolean值
        boolean isPrompt = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);


        LogUtils.log("" + isPrompt);

        // The rationale check returns false once the user has chosen not to be asked again, and
        // then only a log line is written. After a plain denial it returns true and the dialog
        // below is shown.
        if (!isPrompt) {
            // 拒绝后，点击不在显示
            LogUtils.log("拒绝后，点击不在显示");
        } else {
            // 仅仅是点击了禁止，可以向用户解释需要权限的原因
            LogUtils.log("仅仅是点击了禁止，可以向用户解释需要权限的原因");

            // The positive button leads through SettingsDialogListener to openAppSettings; the
            // dialog is passed false for its boolean option.
            DialogFactory.showPolicyDialog(activity, "", "\n" + text, "去设置", "取消", false, new SettingsDialogListener(this, activity));
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added before the action is chosen. API 9 and later open the
     * app-details screen for this package's URI, while older builds target the settings component
     * directly with the package name as an extra.
     */
    public void openAppSettings(Activity activity) {
        // 打开本应用的设置详情页
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }
        activity.startActivity(localIntent);

    }
}
