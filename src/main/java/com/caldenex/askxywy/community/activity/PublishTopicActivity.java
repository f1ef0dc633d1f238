/*
 * Lets a logged-in user write a topic with a title, body text and photos, and posts it to the
 * category whose id was passed to startActivity. Photos come in through onActivityResult from the
 * camera, a gallery picker or a preview screen. They are held in photoList, which the horizontal
 * adapter shows. On publish, each photo that has no server URL is uploaded first.
 * ImageUploadCallback counts the responses down in pendingUploadCount, and once none are pending
 * and every photo has a URL, submitPublishRequest sends the topic with the image list.
 * PublishCallback closes the screen with RESULT_OK on success.
 */
package com.caldenex.askxywy.community.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.session.UserSession;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.community.adapter.PhotoGridAdapter;
import com.caldenex.askxywy.community.model.PhotoInfoForUpload;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.askxywy.util.BitmapFileUtils;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.util.PathFileUtils;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.askxywy.widget.swipe.SwipeCallback;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表话题
 */
public class PublishTopicActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Request codes that onActivityResult switches on to tell camera, gallery and preview results
     * apart.
     */
    private static final int REQUEST_CAMERA = 0;
    static final int REQUEST_GALLERY = 1;
    static final int REQUEST_PREVIEW = 2;
    public static int mode;
    public static int maxImageCount = 8;
    @Bind(R.id.title_view)
    TitleViewWithBack titleView;
    @Bind(R.id.publish_topic_title)
    NoMenuEditText publishTopicTitle;
    @Bind(R.id.publish_topic_edittext)
    NoMenuEditText publishTopicEdittext;
    @Bind(R.id.publish_topic_changeicon)
    ImageView publishTopicChangeicon;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.publish_topic_imageNum)
    TextView publishTopicImageNum;
    @Bind(R.id.publish_topic_addpic_layout)
    LinearLayout publishTopicAddpicLayout;
    ItemTouchHelper itemTouchHelper;
    /**
     * Category the topic is posted to, read from the "cid" extra; it is 0 when the extra is
     * missing.
     */
    private int categoryId;
    /**
     * Written by publishTopic and by ImageUploadCallback. It is true only if, at the last check,
     * every photo in photoList had a server URL.
     */
    private boolean allImagesUploaded;
    /**
     * 是否显示图片面板
     */
    private boolean photoPanelVisible = false;
    //拍照弹出框
    private Dialog photoSourceDialog;
    //退出编辑对话框
    private AlertDialog exitDialog;
    /**
     * Photos in display order. An upload's tag is its index in this list, so the callback writes
     * the URL into whatever entry sits at that index when the response arrives.
     */
    List<PhotoInfoForUpload> photoList = new ArrayList<>();
    private PhotoGridAdapter photoAdapter;
    private ImageUploadCallback uploadCallback;
    private PublishCallback publishCallback;
    /**
     * 上传图片个数
     */
    private int pendingUploadCount = 0;
    /**
     * Set in onDestroy so that upload responses arriving late are ignored.
     */
    private boolean destroyed = false;

    /**
     * The context is cast to Activity, so it must be one. The result reaches that activity's
     * onActivityResult under request code 0.
     */
    public static void startActivity(Context context, int cid) {
        Intent intent = new Intent(context, PublishTopicActivity.class);
        intent.putExtra("cid", cid);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * 点击“取消编辑”弹框
     */
    final void showExitDialog() {

        exitDialog = DialogFactory.showNumberedDialog(this,
                R.string.topic_edit_exit_title,
                R.string.topic_edit_exit_text,
                R.string.topic_edit_yes,
                true,
                new ExitConfirmListener(this));
    }

    /**
     * 拍照
     */
    final void openCamera() {
        // With no output file requested, the camera returns a small bitmap in the "data" extra,
        // and onActivityResult saves it.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 弹出照片来源对话框
     */
    final void showPhotoSourceDialog() {

        // A new dialog is built on every call. Its option views come from the layout set in
        // createPhotoSourceDialog.
        photoSourceDialog = createPhotoSourceDialog();
        photoSourceDialog.show();
        TextView txtCamera = (TextView) photoSourceDialog.findViewById(R.id.txt_camera_source);
        TextView txtGallery = (TextView) photoSourceDialog.findViewById(R.id.txt_gallery_source);
        TextView txtConcel = (TextView) photoSourceDialog.findViewById(R.id.txt_cancel);

        txtCamera.setOnClickListener(new CameraOptionClickListener(this, photoSourceDialog));

        txtGallery.setOnClickListener(new PhotoSelectClickListener(this, photoSourceDialog));

        txtConcel.setOnClickListener(new DismissClickListener(this, photoSourceDialog));
    }

    private Dialog createPhotoSourceDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_take_photo_dialog);
        // Uses a transparent window background so only the layout draws. The window is anchored to
        // the bottom and stretched to the full display width below.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x0000000));
        dialog.setCanceledOnTouchOutside(true);
        //设置宽度
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        lp.width = d.getWidth();
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * 绑定监听器
     */
    private void bindViewListeners() {
        // Clicks and focus changes on both text fields go to onClick and onFocusChange, which
        // close the photo panel. A click on the icon toggles the panel.
        publishTopicChangeicon.setOnClickListener(this);
        publishTopicTitle.setOnClickListener(this);
        publishTopicEdittext.setOnClickListener(this);
        publishTopicTitle.setOnFocusChangeListener(this);
        publishTopicEdittext.setOnFocusChangeListener(this);
    }

    private boolean checkLoginState() {
        // Without a login model the login page opens and publishing stops, so nothing is sent.
        if (UserSession.getInstance().getLoginModel() == null) {
            AppLinkRouter.openLoginPage(this, "navigator_activity_booking");
            return false;
        }
        return true;
    }

    private void readCategoryIdFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            categoryId = intent.getIntExtra("cid", 0);
        }
    }

    /**
     * 发布话题
     */
    final void publishTopic() {
        // Reset first so the count covers only the uploads started by this attempt.
        pendingUploadCount = 0;
        if (!checkLoginState()) {
            return;
        }

        // Only the length is checked, so an empty title passes. After trimming, 30 characters is
        // accepted and 31 is not.
        String title = publishTopicTitle.getText().toString().trim();
        if (title.length() > 30) {
            showToast(R.string.topic_title_length_limit);
            return;
        }

        // After trimming, the body must be non-empty and at most 1500 characters.
        String content = publishTopicEdittext.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("正文不能空");
            return;
        }
        if (content.length() > 1500) {
            showToast(R.string.topic_content_length_limit);
            return;
        }

        // Created once and reused, so the same instance handles every upload response across
        // attempts.
        if (uploadCallback == null) {
            uploadCallback = new ImageUploadCallback();
        }
        // The loading dialog shown here stays up until one of the callbacks dismisses it.
        showDialog();
        if (!photoList.isEmpty()) {
            allImagesUploaded = true;
            // Only photos with no server URL are uploaded, each tagged with its index. For
            // example, with three photos where only index 1 already has a URL, uploads tagged "0"
            // and "2" start and pendingUploadCount ends at 2. A retry after a partial failure
            // therefore re-sends only the missing photos.
            for(int i = 0; i < photoList.size(); i++){
                PhotoInfoForUpload photoInfo = photoList.get(i);
                if (TextUtils.isEmpty(photoInfo.getNetImageUrl())) {
                    allImagesUploaded = false;
                    pendingUploadCount++;
                    Map<String, File> params = new HashMap<>();
                    // The local file path is sent under the form field "mypic".
                    params.put("mypic", new File(photoInfo.getPhotoInfo().getPhotoPath()));
                    ApiRequests.uploadQuanziImage("200_", params, false, "200", uploadCallback, i + "");
                }
            }
            // When every photo was already uploaded, no response will arrive, so the topic is
            // submitted here directly.
            if(allImagesUploaded){
                submitPublishRequest();
            }
        } else {
            if (publishCallback == null) {
                publishCallback = new PublishCallback();
            }
            // With no photos, no uploads happen and the image list argument is empty.
            ApiRequests.publishTopic(categoryId, title, content, "",
                    publishCallback, DatabaseRequestType.PublishTopic);
        }
    }

    private void submitPublishRequest() {
        //提交发布话题请求
        String title = publishTopicTitle.getText().toString().trim();
        String content = publishTopicEdittext.getText().toString().trim();
        // Builds url|width|height for each photo, joined by commas with no trailing comma. Two
        // photos give, for example, "u0|640|480,u1|800|600".
        String imagesArgumentString = "";
        for (int j = 0; j < photoList.size(); j++) {
            PhotoInfoForUpload photo = photoList.get(j);
            if (j != photoList.size() - 1) {
                imagesArgumentString += photo.getNetImageUrl() + "|" +photo.getNetWidth() + "|" + photo.getNetHeight()+ ",";
            } else {
                imagesArgumentString += photo.getNetImageUrl() + "|" +photo.getNetWidth() + "|" + photo.getNetHeight();
            }
        }
        if (publishCallback == null) {
            publishCallback = new PublishCallback();
        }
        ApiRequests.publishTopic(categoryId, title, content, imagesArgumentString,
                publishCallback, DatabaseRequestType.PublishTopic);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no data adds nothing, and the adapter is not refreshed.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // The camera path stops at 8 photos. The returned bitmap is saved to a file named
                // by the current time in milliseconds, and that path is stored.
                if (photoList.size() < 8 && resultCode == RESULT_OK) {//拍照
                    String photoName = String.valueOf(System.currentTimeMillis());
                    Bitmap photo = (Bitmap)data.getExtras().get("data");
                    // 保存图片
                    String fullNama = BitmapFileUtils.saveBitmap(photo,photoName);
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setPhotoPath(fullNama);
                    PhotoInfoForUpload photoInfoForUpload = new PhotoInfoForUpload();
                    photoInfoForUpload.setPhotoInfo(photoInfo);
                    photoList.add(photoInfoForUpload);

                }
                break;
            case REQUEST_GALLERY:
                // Every photo from the gallery is added, with no count check. An image over 1000
                // pixels on either side is replaced by a compressed copy, and a photo whose
                // compression fails is dropped.
                ArrayList<PhotoInfo> photos = (ArrayList<PhotoInfo>) data.getSerializableExtra("list");
                for(PhotoInfo info : photos){
                    PhotoInfoForUpload photoInfoForUpload = new PhotoInfoForUpload();
                    if (isImageOversized(info.getPhotoPath())) {
                        PhotoInfo compressedInfo = compressPhoto(info.getPhotoPath());
                        if (compressedInfo == null) {
                            continue;
                        }
                        photoInfoForUpload.setPhotoInfo(compressedInfo);
                        photoList.add(photoInfoForUpload);
                    }else{
                        photoInfoForUpload.setPhotoInfo(info);
                        photoList.add(photoInfoForUpload);
                    }

                }
                break;
            case REQUEST_PREVIEW:
                // The preview screen returns the full list, which replaces the current one, so
                // removals or reordering made there take effect.
                ArrayList<PhotoInfoForUpload> previewPhotos = (ArrayList<PhotoInfoForUpload>) data.getSerializableExtra("list");
                photoList.clear();
                photoList.addAll(previewPhotos);
                break;
        }

         // Passes the same list instance to the adapter so the list shows the change. The count
         // label is refreshed in onResume, which runs after this callback.
         photoAdapter.setPhotos(photoList);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the screen directly; the user must confirm in the exit dialog.
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {

            case R.id.publish_topic_changeicon:
                //点击'+'按钮显示显示图片面板'+'改变成键盘
                //点击键盘按钮'键盘'改变成'+'显示图片面板变为键盘
                if (!photoPanelVisible) {
                    photoPanelVisible = true;
                    publishTopicChangeicon.setImageResource(R.drawable.keyboard);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    publishTopicAddpicLayout.setVisibility(View.VISIBLE);
                } else {
                    photoPanelVisible = false;
                    publishTopicChangeicon.setImageResource(R.drawable.add);
                    publishTopicAddpicLayout.setVisibility(View.GONE);
                    // When the panel closes, the keyboard goes back to whichever field has focus,
                    // and to the body field otherwise.
                    if (publishTopicTitle.hasFocus()) {
                        imm.showSoftInput(publishTopicTitle, InputMethodManager.SHOW_IMPLICIT);
                    } else {
                        imm.showSoftInput(publishTopicEdittext, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
                break;
            case R.id.publish_topic_edittext:
                // The tap that gives an EditText focus goes to onFocusChange. Later taps land here
                // and reset the panel the same way.
                if (publishTopicEdittext.hasFocus()) {
                    photoPanelVisible = false;
                    publishTopicChangeicon.setImageResource(R.drawable.add);
                    publishTopicAddpicLayout.setVisibility(View.GONE);
                    imm.showSoftInput(publishTopicEdittext, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case R.id.publish_topic_title:
                if (publishTopicTitle.hasFocus()) {
                    photoPanelVisible = false;
                    publishTopicAddpicLayout.setVisibility(View.GONE);
                    publishTopicChangeicon.setImageResource(R.drawable.add);
                    imm.showSoftInput(publishTopicTitle, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_topic);
        ButterKnife.bind(this);
        titleView.setTitleText("发布话题");
        titleView.setLeftImageVisibility(View.GONE);
        titleView.setLeftBtnVisibility(View.VISIBLE);
        titleView.setRightBtnVisibility(View.VISIBLE);
        titleView.setLeftBtnText("取消");
        titleView.setRightBtnText("发布");
        titleView.setRightBtnClickable(false);
        titleView.setTitleViewListener(new PublishTopicTitleListener(this));
        readCategoryIdFromIntent();
        publishTopicTitle.addTextChangedListener(new PublishTitleTextWatcher(this));
        // 图片列表横向排列
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);

        photoAdapter = new PhotoGridAdapter(this);
        photoAdapter.setPhotos(photoList);
        photoAdapter.setOnItemClickListener(new PublishTopicImageClickListener(this));
        photoAdapter.setOnRemoveListener(new PublishTopicImageCountListener(this));
        photoAdapter.setOnItemLongClickListener(new PublishTopicItemListener(this));
        mRecyclerView.setAdapter(photoAdapter);

        // Attaches SwipeCallback, built around the adapter, to the list so that touch gestures on
        // items reach it.
        SwipeCallback callback = new SwipeCallback(photoAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        bindViewListeners();
    }

    @SuppressWarnings("unchecked")
    private class PublishCallback implements ResponseCallback {
        @Override
        public void onResponse(BaseData data) {
            // A null response is ignored and leaves the loading dialog showing.
            if (data != null) {
                boolean rsStatus = RequestBuilder.checkResponse(PublishTopicActivity.this, data, false);
                // The dialog is dismissed before the outcome is checked, so both success and
                // failure close it.
                loadingDialog.dismiss();
                if (rsStatus) {
                    showToast("发布成功");
                    // RESULT_OK tells the activity that started this screen for a result that a
                    // topic was posted.
                    setResult(Activity.RESULT_OK);
                    PublishTopicActivity.this.finish();
                } else {
                    // An intermediate response shows no failure message, although the dialog is
                    // already closed.
                    if (data.isIntermediate()) {
                        return;
                    }
                    showToast("发布失败，请重新发布");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ImageUploadCallback reads this flag. Pending publish requests are cancelled by their
        // request type.
        destroyed = true;
        ApiRequests.cancelRequests(DatabaseRequestType.PublishTopic);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // When either field gains focus, the photo panel closes and the add icon and keyboard come
        // back; losing focus changes nothing.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {

            case R.id.publish_topic_edittext:
                if (hasFocus) {
                    photoPanelVisible = false;
                    publishTopicAddpicLayout.setVisibility(View.GONE);
                    publishTopicChangeicon.setImageResource(R.drawable.add);
                    imm.showSoftInput(publishTopicEdittext, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case R.id.publish_topic_title:
                if (hasFocus) {
                    photoPanelVisible = false;
                    publishTopicAddpicLayout.setVisibility(View.GONE);
                    publishTopicChangeicon.setImageResource(R.drawable.add);
                    imm.showSoftInput(publishTopicTitle, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera opens only when the first permission in the result was granted.
        if (requestCode == 10000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    public void setStatistical() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the photo count against a fixed 8, for example "3/8".
        publishTopicImageNum.setText(photoList.size()+"/8");
    }

    /**
     * 判断图片的宽或高是否超过1000
     */
    private boolean isImageOversized(String filePathName) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        // Decodes only the size into outWidth and outHeight, without allocating pixels. If
        // decoding fails, both are -1 and the image does not count as oversized.
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePathName, op);
        int images_width = op.outHeight;
        int images_height = op.outWidth;

        // Either side above 1000 means oversized. Because both values use the same limit, it makes
        // no difference which variable holds which side. A 1200x800 image gives true, and
        // 1000x1000 gives false.
        if (images_width > 1000 || images_height > 1000) {
            return true;
        }
        return false;
    }

    /**
     * 图片压缩
     */
    private PhotoInfo compressPhoto(String filePathName) {

        PhotoInfo photoInfo = new PhotoInfo();
        // The compressed copy is saved under the current time in milliseconds, the same naming the
        // camera path uses.
        String filName= String.valueOf(System.currentTimeMillis());
        Bitmap bm = null;

        try {
            bm = PathFileUtils.loadCompressedBitmap(filePathName);
            String photoPathName = BitmapFileUtils.saveBitmap(bm, filName);
            photoInfo.setPhotoPath(photoPathName);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return photoInfo;
    }

    @SuppressWarnings("unchecked")
    private class ImageUploadCallback implements ResponseCallback {
        @Override
        public void onResponse(BaseData data) {
            // Responses that arrive after onDestroy are dropped without touching any state.
            if (destroyed) {
                return;
            }
            // Every response counts down, including null and failed ones, so a failed upload never
            // stalls the wait.
            pendingUploadCount--;
            if (data != null) {
                boolean rsStatus = RequestBuilder.checkResponse(PublishTopicActivity.this, data, false);
                if (rsStatus) {
                    String tag = data.getTag();
                    try {
                        JSONObject responseObj = new JSONObject((String) data.getData());
                        JSONObject dataObj = responseObj.getJSONObject("data");
                        String url = dataObj.getString("url");
                        int width = dataObj.getInt("width");
                        int height = dataObj.getInt("height");
                        // The tag is the photo's index from publishTopic, and the server URL and
                        // size are stored on that entry. A JSON error leaves the entry without a
                        // URL.
                        PhotoInfoForUpload photoInfo = photoList.get(Integer.valueOf(tag).intValue());
                        photoInfo.setNetImageUrl(url);
                        photoInfo.setNetWidth(width);
                        photoInfo.setNetHeight(height);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Waits until the last outstanding upload has answered.
            if(pendingUploadCount > 0){
                return;
            }
            // Rechecks the whole list instead of trusting each result. For example, if one of two
            // uploads fails, one URL stays empty, so the dialog closes with a failure message and
            // the next publish re-uploads only that photo.
            allImagesUploaded = true;
            for(int i = 0; i < photoList.size(); i ++){
                PhotoInfoForUpload photoInfo = photoList.get(i);
                if (TextUtils.isEmpty(photoInfo.getNetImageUrl())) {
                    allImagesUploaded = false;
                    break;
                }
            }
            if(allImagesUploaded){
                submitPublishRequest();
            }else{
                loadingDialog.dismiss();
                showToast("发布失败，请重新发布");
            }
        }
    }
}
