/*
 * Full-screen pager that previews either network images (ImageModel) or photos queued for upload
 * (PhotoInfoForUpload); the extra the launching intent carries decides which. launch opens the
 * network mode, and launchForResult opens the upload mode for a result. onCreate reads the intent
 * before it builds any views, because initViews and the adapter choice both test whether imageUrls
 * is null. In upload mode the delete button is visible, and leaving by the back key or the back
 * icon calls saveResult, which hands the upload list back. The top counter follows the selected
 * page.
 */
package com.caldenex.askxywy.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.community.adapter.ImagesPreviewAdapter;
import com.caldenex.askxywy.community.adapter.UploadImagesPreviewAdapter;
import com.caldenex.askxywy.community.model.ImageModel;
import com.caldenex.askxywy.community.model.PhotoInfoForUpload;
import com.caldenex.askxywy.widget.dialog.DialogUtils;
import com.caldenex.component.uimodules.photoPicker.view.PPViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区模块的预览界面
 * 适用于查看网络图片，以及查看待上传的图片（可删除）
 */
public class ImagesPreviewActivity extends Activity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Photos waiting for upload. They are used only when there is no image_urls extra, and
     * saveResult returns them to the caller.
     */
    List<PhotoInfoForUpload> uploads;
    UploadImagesPreviewAdapter uploadAdapter;
    /**
     * Index of the shown page, seeded from the "position" extra (default 0) and updated in
     * onPageSelected.
     */
    int position;
    private ImageView deleteButton, backButton;
    private TextView hintText;
    private PPViewPager viewPager;
    private RelativeLayout topBar;
    private TextView counterText;
    private ImagesPreviewAdapter adapter;
    private TextView subtitleText;
    /**
     * Non-null selects the read-only network mode; null selects the upload mode with deletion.
     */
    private List<ImageModel> imageUrls;


    /**
     * Only reachable through the delete button, which initViews makes visible in upload mode
     * alone.
     */
    private void showDeleteConfirm() {
        DialogUtils.showConfirmDialog(this, "提示", "要删除这张照片？",
                "确定", "取消", true, new ImageDeleteListener(this));
    }

    @Override
    public void onBackPressed() {
        // The result is set before finish, so it goes back with the closing activity.
        saveResult();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_back_icon:
                saveResult();
                finish();
                break;
            case R.id.top_bar_delete:
                showDeleteConfirm();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmy_activity_images_preview);

        // readIntent must run first, because initViews and the adapter choice below both depend on
        // imageUrls.
        readIntent();
        initViews();
        bindListeners();

        // If an image_urls extra is present, it wins over uploads.
        if (imageUrls != null) {
            adapter = new ImagesPreviewAdapter(this, imageUrls);
            viewPager.setAdapter(adapter);
        } else {
            uploadAdapter = new UploadImagesPreviewAdapter(this, uploads);
            viewPager.setAdapter(uploadAdapter);
        }
        // The counter is set directly because onPageSelected does not fire when the start page is
        // already current, e.g. position 0.
        viewPager.setCurrentItem(position);
        updateCounter(position);
    }

    private void bindListeners() {

        viewPager.addOnPageChangeListener(this);

        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    private void initViews() {
        topBar = (RelativeLayout) findViewById(R.id.top_bar);
        backButton = (ImageView) findViewById(R.id.top_bar_back_icon);
        counterText = (TextView) findViewById(R.id.top_bar_counter);
        viewPager = (PPViewPager) findViewById(R.id.pager);
        subtitleText = (TextView) findViewById(R.id.top_bar_subtitle);
        deleteButton = (ImageView) findViewById(R.id.top_bar_delete);
        hintText = (TextView) findViewById(R.id.top_bar_hint);

        // Subtitle and hint stay hidden in both modes; the delete button is revealed only for
        // upload previews.
        subtitleText.setVisibility(View.GONE);
        if (imageUrls == null) {
            deleteButton.setVisibility(View.VISIBLE);
        }
        hintText.setVisibility(View.GONE);
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing position extra defaults to page 0.
            position = intent.getIntExtra("position", 0);
            //为网络图片的情况
            imageUrls = (ArrayList<ImageModel>) intent.getSerializableExtra("image_urls");
            //为待上传图片的情况
            uploads = (ArrayList<PhotoInfoForUpload>) intent.getSerializableExtra("uploads");
        }
    }

    /**
     * 打开网络图片预览
     *
     * @param context   上下文
     * @param imageList 图片列表
     * @param position  当前点击的图片位置
     */
    public static void launch(Context context, List<ImageModel> imageList, int position) {
        Intent intent = new Intent(context, ImagesPreviewActivity.class);
        // The cast requires imageList to be an ArrayList; any other List type throws
        // ClassCastException.
        intent.putExtra("image_urls", (ArrayList) imageList);
        //传递位置
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the stored index and the counter in step with swipes, e.g. selecting index 2 of 5
        // shows "3/5".
        this.position = position;
        updateCounter(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * context must be an Activity for the cast below, and uploadList must be an ArrayList. The
     * caller receives the list back in onActivityResult under requestCode.
     */
    public static void launchForResult(Context context, List<PhotoInfoForUpload> uploadList, int position, int requestCode) {
        Intent intent = new Intent(context, ImagesPreviewActivity.class);
        intent.putExtra("uploads", (ArrayList) uploadList);
        intent.putExtra("position", position);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    /**
     * Only upload mode sets a result: it reuses the launching intent, adds the current uploads
     * under "list" and marks RESULT_OK. Network mode leaves the result unset.
     */
    final void saveResult() {
        if (imageUrls == null) {
            Intent intent = getIntent();
            intent.putExtra("list", (ArrayList) uploads);
            setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Shows a 1-based index over the size of the active list, e.g. position 0 with 4 images gives
     * "1/4".
     */
    final void updateCounter(int position) {
        if (imageUrls != null) {
            counterText.setText(position + 1 + "/" + imageUrls.size());
        } else {
            counterText.setText(position + 1 + "/" + uploads.size());
        }
    }


}
