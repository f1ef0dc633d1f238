/*
 * Runs a paged flow in which the user fills in nickname, sex and age; which pages appear depends
 * on the launch extras and on whether the session already holds a sex and an age. The back key is
 * consumed, so the flow cannot be left that way. For the avatar, a camera shot (request 16) or a
 * gallery pick (17) goes to the system crop (18). The crop file is then decoded, saved through
 * PhotoFileHelper and uploaded. The upload reply sends the returned URL in a profile edit, whose
 * callback writes it into the stored login model. photoUri carries the image through these steps
 * and is reassigned at each one.
 */
package com.caldenex.oauth.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;

import vendor.tools.permission.core.PermissionHelper;
import com.caldenex.askxywy.R;

import app.api.UserApi;
import app.common.BitmapUtils;
import app.common.NetworkHelper;
import app.common.PhotoFileHelper;
import app.common.PointsToast;
import app.session.UserSession;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.fragments.CompleteAgeFragment;
import com.caldenex.oauth.fragments.CompleteNicknameFragment;
import com.caldenex.oauth.fragments.CompleteSexFragment;
import com.caldenex.oauth.model.LoginModel;
import com.caldenex.oauth.model.entity.ImageEntity;
import com.caldenex.oauth.service.constant.BrandConfig;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.oauth.service.network.ApiSigner;
import com.caldenex.oauth.widget.MyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the pager's page listener and as the reply callback for the avatar upload started in
 * uploadAvatar.
 */
public class CompleteInfoActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        ResponseCallback {

    /**
     * Paging by swipe is switched off in initPages, so pages change only when code moves the
     * pager.
     */
    public MyViewPager viewPager;
    /**
     * Set from the upload reply in onResponse and read later by PhotoUpdateCallback, so it must
     * hold the new URL before the profile edit answers.
     */
    public String photoUrl;
    /**
     * Kept current by onPageSelected; it starts at 0 before any page change is reported.
     */
    public int currentPage;
    /**
     * Holds the camera target first, or the picked gallery image instead, then the crop output
     * once cropPhoto runs.
     */
    private Uri photoUri;
    private CompleteNicknameFragment nicknameFragment;
    private CompleteSexFragment sexFragment;
    private CompleteAgeFragment ageFragment;
    /**
     * Filled once in initPages and read live by PhotoPagerAdapter; its order is the page order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * 打开相机
     */
    final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The directory is created first so the camera app has somewhere to write the fixed file
        // avata.jpg, which each new shot overwrites.
        File file = new File(BrandConfig.storageDir
                + "img/");
        if (!file.exists()) {
            file.mkdirs();
        }
        photoUri = Uri.fromFile(new File(BrandConfig.storageDir
                + "img/", "avata.jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Request code 16 makes onActivityResult crop this file next.
        startActivityForResult(intent, 16);
    }

    /**
     * 上传头像：先保存裁剪文件，再读取文件上传
     */
    private void uploadAvatar() {
        if (NetworkHelper.isNetworkAvailable(this)) {
            // photoUri points at the crop output here, because cropPhoto reassigned it before
            // starting request 18.
            Bitmap bitmap = BitmapUtils.decodeUri(this, photoUri);
            String path = PhotoFileHelper.saveBitmapToFile(bitmap, "avatar");
            Map<String, File> files = new HashMap<>();
            // If saving fails and the path is null, or the file is absent, nothing is sent and no
            // dialog or toast appears.
            if (path != null) {
                File uploadFile = new File(path);
                if (uploadFile.exists()) {
                    files.put("mypic", uploadFile);
                    // This activity receives the reply in onResponse, which also dismisses the
                    // dialog shown on the next line.
                    UserApi.uploadImage(files, this, DatabaseRequestType.UploadAvatar);
                    showDialog();
                }
            }
        } else {
            showToast(R.string.no_network);
        }
    }

    private void initPages() {
        viewPager = (MyViewPager) findView(R.id.info_pager);
        nicknameFragment = new CompleteNicknameFragment();
        sexFragment = new CompleteSexFragment();
        ageFragment = new CompleteAgeFragment();
        // Extras come from start(); an empty or unknown action leaves the list empty, while the
        // adapter is still attached with zero pages.
        String action = getIntent().getStringExtra("action");
        if (!TextUtils.isEmpty(action)) {
            if ("register".equals(action)) {
                fragments.add(nicknameFragment);
                fragments.add(sexFragment);
                fragments.add(ageFragment);
            } else if ("login".equals(action)) {
                fragments.clear();
                int actionCode = getIntent().getIntExtra("actionCode", -1);
                if (actionCode == -1) {
                    // Returning here skips attaching the adapter, so getLastPageIndex then reports
                    // 0.
                    return;
                }
                // Code 0 always shows the nickname page, then sex only if missing and age only if
                // missing; for example, sex known and age unknown gives nickname then age.
                if (actionCode == 0) {
                    fragments.add(nicknameFragment);
                    if (!UserSession.getInstance().hasSex()) {
                        fragments.add(sexFragment);
                        if (!UserSession.getInstance().hasAge()) {
                            fragments.add(ageFragment);
                        }
                    } else {
                        if (!UserSession.getInstance().hasAge()) {
                            fragments.add(ageFragment);
                        }
                    }
                } else if (actionCode == 1) {
                    fragments.add(sexFragment);
                    if (!UserSession.getInstance().hasAge()) {
                        fragments.add(ageFragment);
                    }
                } else if (actionCode == 2) {
                    fragments.add(ageFragment);
                }
            }
        }
        viewPager.setScrollble(false);
        // The adapter reads the fragments list built above, so the list must be complete before
        // this call.
        viewPager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * 到相册页
     */
    final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 17 makes onActivityResult take the picked Uri and crop it.
        startActivityForResult(intent, 17);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only cancellation is filtered out; any other result code falls through to the
        // request-code switch.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 16: // 拍照返回
                    // photoUri still holds the camera file set in openCamera, which is the crop's
                    // input.
                    cropPhoto();
                    break;
                case 17:// 相册
                    if (data != null) {
                        // The picked image's Uri replaces the camera file's Uri, so the crop then
                        // reads the gallery image.
                        photoUri = data.getData();
                        cropPhoto();
                    }
                    break;
                // 取得裁剪后的图片
                case 18:
                    // The crop has already written its output to the file photoUri now points to.
                    uploadAvatar();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info);
        initPages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key; all other keys reach the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10000 and 20000 match the codes passed in requestCameraPermission and
        // requestStoragePermission; only the first grant result is checked.
        if (requestCode == 10000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        } else if (requestCode == 20000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        }
    }

    @Override
    public void onResponse(BaseData data) {
        // A null reply leaves the loading dialog showing; for any non-null reply the dialog is
        // dismissed, whether or not it succeeded.
        if (data != null) {
            if (ApiSigner.checkResponse(this, data, false)) {
                Object object = data.getData();
                // A successful reply that is not an ImageEntity only dismisses the dialog.
                if (object instanceof ImageEntity) {
                    ImageEntity imageEntity = (ImageEntity) object;
                    photoUrl = imageEntity.getData().getUrl();
                    // The nickname page shows the new avatar at once, before the profile edit has
                    // answered.
                    nicknameFragment.loadAvatar(photoUrl);
                    if (NetworkHelper.isNetworkAvailable(this)) {
                        // Only the photo field is filled; the three empty strings go in the other
                        // profile fields.
                        UserApi.editUserInfo(photoUrl, "", "", "", new PhotoUpdateCallback(), DatabaseRequestType.UpdateUserinfo);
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

    public int getLastPageIndex() {
        // Count minus one, so three pages give 2; with an adapter but no pages it gives -1, and
        // with no adapter 0.
        return viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() - 1 : 0;
    }

    public void requestCameraPermission() {
        PermissionHelper.getInstance().requestPermission(this, Manifest.permission.CAMERA,
                10000, new CameraPermissionCallback(this));
    }

    public void requestStoragePermission() {
        PermissionHelper.getInstance().requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                20000, new GalleryPermissionCallback(this));
    }

    /**
     * The crop writes its output to img/avata.jpg and photoUri is pointed at that file. Case 18 in
     * onActivityResult then decodes that same Uri. return-data is false, so the result arrives
     * only as the file, never as intent extras.
     */
    public void cropPhoto() {
        // 调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The crop input is whatever photoUri holds now, camera file or gallery pick, so this must
        // run before photoUri is reassigned below.
        intent.setDataAndType(photoUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // A 1:1 frame with a 720 by 720 output yields a square avatar.
        intent.putExtra("outputX", 720);
        intent.putExtra("outputY", 720);
        intent.putExtra("scale", true);
        //将剪切的图片保存到目标Uri中
        File dir = new File(BrandConfig.storageDir
                + "img/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // For a camera shot, the source and the output are the same avata.jpg file.
        photoUri = Uri.fromFile(new File(dir, "avata.jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);
        startActivityForResult(intent, 18);
    }

    /**
     * The two extras set here are the ones initPages reads to choose the pages.
     */
    public static void start(Context context, String action, int actionCode) {
        Intent intent = new Intent(context, CompleteInfoActivity.class);
        intent.putExtra("actionCode", actionCode);
        intent.putExtra("action", action);
        context.startActivity(intent);
    }

    @Override
    public void setStatistical() {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        this.currentPage = i;
    }

    /**
     * Positions map one-to-one onto the fragments list, and the count follows that list's size.
     */
    private class PhotoPagerAdapter extends FragmentPagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    private class PhotoUpdateCallback implements ResponseCallback {
        @Override
        public void onResponse(BaseData data) {
            if (data != null) {
                if (ApiSigner.checkResponse(CompleteInfoActivity.this, data, false)) {
                    // On success the reply data is cast to String and shown as a points toast.
                    PointsToast.showPointsToast((String) data.getData());
                    // The photo in the session login model is replaced and saved back through
                    // setLogin with true, so later screens read the new URL.
                    if (!TextUtils.isEmpty(photoUrl)) {//更新登录信息
                        LoginModel loginModel = UserSession.getInstance().getLoginModel();
                        loginModel.setPhoto(photoUrl);
                        UserSession.getInstance().setLogin(loginModel, true);
                    }
                } else if (!data.isIntermediate()) {
                    showToast("上传失败，请重新上传");
                }
            }
        }
    }
}
