/*
 * Feeds a recycling view pager with zoomable pages of locally picked photos for upload.
 * notifyDataSetChanged and getItemPosition share the pendingRemovals counter, so after a data
 * change the next getCount() position queries answer POSITION_NONE and the pager drops those pages
 * and rebuilds them from the current list.
 */
package com.caldenex.askxywy.community.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.community.model.PhotoInfoForUpload;
import com.caldenex.component.uimodules.photoPicker.adapter.ViewHolderRecyclingPagerAdapter;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;
import com.caldenex.component.uimodules.photoPicker.view.PPZoomImageView;

import com.caldenex.askxywy.image.ImageDisplayHelper;

import java.util.List;

public class UploadImagesPreviewAdapter extends ViewHolderRecyclingPagerAdapter<UploadImagesPreviewAdapter.ImageViewHolder, PhotoInfoForUpload> {

    /**
     * Number of upcoming getItemPosition calls that still answer POSITION_NONE; it is set on each
     * data change and counted down to zero.
     */
    private int pendingRemovals = 0;

    public UploadImagesPreviewAdapter(Context context, List<PhotoInfoForUpload> items) {
        super(context, items);
    }


    @Override
    public void bindViewHolder(ImageViewHolder holder, int position) {
        PhotoInfo photoInfo = getItems().get(position).getPhotoInfo();

        String imageUrl = "";
        if (photoInfo != null) {
            imageUrl = "file:///" + photoInfo.getPhotoPath();
        }

        ImageDisplayHelper.getInstance().displayDefault(imageUrl, holder.photoView);
    }


    @Override
    public UploadImagesPreviewAdapter.ImageViewHolder createViewHolder(ViewGroup container, int position) {
        View view = getInflater().inflate(R.layout.item_image_preview_in_viewpager, null);
        return new ImageViewHolder(view);
    }


    @Override
    public void notifyDataSetChanged() {
        // Set before calling super, so the position queries that a refresh triggers already see
        // the new count; e.g. 4 photos set it to 4.
        pendingRemovals = getCount();
        super.notifyDataSetChanged();
    }


    @Override
    public int getItemPosition(Object object) {
        // Each call made while the counter is positive uses up one count and marks the page gone;
        // once the counter reaches zero, the base answer applies.
        if (pendingRemovals > 0) {
            pendingRemovals = pendingRemovals - 1;
            return PagerAdapter.POSITION_NONE;
        }

        return super.getItemPosition(object);
    }


    static class ImageViewHolder extends ViewHolderRecyclingPagerAdapter.ViewHolder {

        PPZoomImageView photoView;


        public ImageViewHolder(View view) {
            super(view);

            photoView = (PPZoomImageView) view;
        }
    }

}
