/*
 * Shows the logged-in user's current avatar at full size and lets the user replace it. The more
 * button opens an AvatarPopupMenu built with this activity as its second argument, and onClick
 * also handles the menu's gallery and camera ids. Each asks for a permission, then opens the
 * picker or the camera. The chosen image is cropped to 256 by 256, decoded, saved and uploaded,
 * and the returned URL goes out in a profile edit. When that succeeds, the session login model and
 * the preview are updated. imageUri carries the image between these steps.
 */
package com.caldenex.oauth.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import vendor.tools.permission.core.PermissionHelper;
import com.caldenex.askxywy.R;

import app.api.UserApi;
import app.common.BitmapUtils;
import app.image.ImageLoaderHelper;
import app.common.NetworkHelper;
import app.common.PhotoFileHelper;
import app.common.PointsToast;
import app.session.UserSession;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.model.LoginModel;
import com.caldenex.oauth.model.entity.ImageEntity;
import com.caldenex.oauth.service.constant.BrandConfig;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.oauth.service.network.ApiSigner;
import com.caldenex.oauth.widget.AvatarPopupMenu;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 大图预览界面
 */
public class ImagePreviewActivity extends BaseActivity implements View.OnClickListener,
        ResponseCallback {

    private ImageView leftButton;
    private ImageView moreButton;
    private ImageView previewView;
    private AvatarPopupMenu avatarMenu;
    /**
     * Set from the upload reply and read by AvatarUpdateCallback both for the session and for
     * refreshing the preview.
     */
    private String imageUrl;
    /**
     * Holds the camera target or the picked gallery Uri, then the crop output that uploadAvatar
     * decodes.
     */
    private Uri imageUri;

    private void bindViews() {
        leftButton = (ImageView) findView(R.id.iv_left);
        moreButton = (ImageView) findView(R.id.iv_more);
        previewView = (ImageView) findView(R.id.iv_preview);
    }

    /**
     * Runs after bindViews in onCreate, since it uses the bound views and attaches the click
     * listeners.
     */
    private void loadPreview() {
        LoginModel loginModel = UserSession.getInstance().getLoginModel();
        // With no stored photo, a bundled default image is shown instead.
        if (!TextUtils.isEmpty(loginModel.getPhoto())) {
            ImageLoaderHelper.getInstance().display(loginModel.getPhoto(), previewView);
        } else {
            previewView.setImageResource(R.drawable.default_orign_img);
        }
        leftButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }

    /**
     * 打开相机
     */
    final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The directory is created before the camera is told to write the fixed file avata.jpg
        // there.
        File file = new File(BrandConfig.storageDir
                + "img/");
        if (!file.exists()) {
            file.mkdirs();
        }
        imageUri = Uri.fromFile(new File(BrandConfig.storageDir
                + "img/", "avata.jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 16);
    }

    /**
     * 上传头像：先保存裁剪文件，再读取文件上传
     */
    private void uploadAvatar() {
        if (NetworkHelper.isNetworkAvailable(this)) {
            // imageUri points at the crop output here, because cropPhoto reassigned it before
            // starting request 18.
            Bitmap bitmap = BitmapUtils.decodeUri(this, imageUri);
            String path = PhotoFileHelper.saveBitmapToFile(bitmap, "avatar");
            Map<String, File> files = new HashMap<>();
            // A null save path or an absent file means nothing is uploaded and no dialog or toast
            // appears.
            if (path != null) {
                File uploadFile = new File(path);
                if (uploadFile.exists()) {
                    files.put("mypic", uploadFile);
                    UserApi.uploadImage(files, this, DatabaseRequestType.UploadAvatar);
                    showDialog();
                }
            }
        } else {
            showToast(R.string.no_network);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 16: // 拍照返回
                    // imageUri is the camera file set in openCamera.
                    cropPhoto(imageUri);
                    break;
                case 17:// 相册
                    if (data != null) {
                        // The picked image's Uri replaces the camera target and becomes the crop
                        // input.
                        imageUri = data.getData();
                        Log.i("ImagePreviewActivity", "line 216");
                        Log.i("ImagePreviewActivity", imageUri.toString());
                        cropPhoto(imageUri);
                    }
                    break;
                // 取得裁剪后的图片
                case 18:
                    uploadAvatar();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.iv_more) {
            // The menu is created on first use and reused on later clicks.
            if (avatarMenu == null) {
                avatarMenu = new AvatarPopupMenu(this, this);
            }
            avatarMenu.show(v);
        } else if (id == R.id.tv_from_gallery) {
            // The gallery path asks for write storage permission under code 20000, and the camera
            // path asks for the camera under 10000; the menu is closed right after each request.
            PermissionHelper.getInstance().requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    20000, new PreviewGalleryPermissionCallback(this));
            avatarMenu.dismiss();
        } else if (id == R.id.tv_from_camera) {
            PermissionHelper.getInstance().requestPermission(this, Manifest.permission.CAMERA,
                    10000, new PreviewCameraPermissionCallback(this));
            avatarMenu.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        bindViews();
        loadPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests tagged with the upload and profile-edit types are cancelled when the
        // screen is destroyed.
        UserApi.cancelRequest(DatabaseRequestType.UploadAvatar);
        UserApi.cancelRequest(DatabaseRequestType.UpdateUserinfo);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; the codes match those used in onClick.
        if (requestCode == 10000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        }
        if (requestCode == 20000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        }
    }

    @Override
    public void onResponse(BaseData response) {
        // A null reply leaves the loading dialog showing; any non-null reply dismisses it after
        // handling.
        if (response != null) {
            if (ApiSigner.checkResponse(this, response, false)) {
                Object object = response.getData();
                if (object instanceof ImageEntity) {
                    ImageEntity imageEntity = (ImageEntity) object;
                    imageUrl = imageEntity.getData().getUrl();
                    if (NetworkHelper.isNetworkAvailable(this)) {
                        // Only the photo field is sent; the other three fields are empty strings.
                        UserApi.editUserInfo(imageUrl, "", "", "", new AvatarUpdateCallback(), DatabaseRequestType.UpdateUserinfo);
                    } else {
                        showToast(R.string.no_network);
                    }
                }
            } else {
                showToast("提交失败");
            }
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setStatistical() {

    }

    /**
     * 到相册页
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Request code 17 routes the pick to onActivityResult, which crops it.
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        startActivityForResult(intent, 17);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ImagePreviewActivity.class));
    }

    private class AvatarUpdateCallback implements ResponseCallback {
        @Override
        public void onResponse(BaseData data) {
            if (data != null) {
                // On success the reply data is cast to String for a points toast, and the preview
                // is reloaded from the new URL.
                if (ApiSigner.checkResponse(ImagePreviewActivity.this, data, false)) {
                    PointsToast.showPointsToast((String) data.getData());
                    // The session's login photo is replaced and saved back only when a URL was
                    // received.
                    if (!TextUtils.isEmpty(imageUrl)) {//更新登录信息
                        LoginModel loginModel = UserSession.getInstance().getLoginModel();
                        loginModel.setPhoto(imageUrl);
                        UserSession.getInstance().setLogin(loginModel, true);
                    }
                    ImageLoaderHelper.getInstance().display(imageUrl, previewView);
                } else if (!data.isIntermediate()) {
                    showToast("上传失败，请重新上传");
                }
            }
        }
    }

    private void cropPhoto(Uri uri) {
        // If no capture file can be created, the method returns without cropping, so the flow
        // stops with no message.
        File file = PhotoFileHelper.createCaptureFile(this, true);
        if (file != null) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            // This grants the crop activity read access to the source Uri, which matters for a
            // content Uri from the gallery.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // crop为true是设置在开启的Intent中设置显示的VIEW可裁剪
            intent.putExtra("crop", "true");
            // aspectX aspectY 是裁剪框宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX outputY 是裁剪后生成图片的宽(X)和高(Y)
            intent.putExtra("outputX", 256);
            intent.putExtra("outputY", 256);
            intent.putExtra("scale ", true);
            intent.putExtra("noFaceDetection", true);//停止人脸识别
            intent.putExtra("return-data", false);//不返回数据，直接输出到对应的文件或路径
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

            // The source is the Uri passed in: the camera file for request 16, or the gallery pick
            // for request 17.
            intent.setDataAndType(uri, "image/*");
            // 适配安卓11以上的系统
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                imageUri = PhotoFileHelper.captureUri;
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                imageUri = Uri.fromFile(file);
                intent.putExtra("output", imageUri);
            }
            // imageUri now names the crop output, which case 18 passes to uploadAvatar.
            startActivityForResult(intent, 18);
        }
    }
}
