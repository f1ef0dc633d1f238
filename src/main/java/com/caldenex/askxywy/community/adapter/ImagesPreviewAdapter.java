/*
 * Feeds a recycling view pager with one zoomable page per image model, loading each picture from
 * the model's URL. createViewHolder inflates a page whose root view is the zoom image, and
 * bindViewHolder fills it for a given position.
 */
package com.caldenex.askxywy.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.community.model.ImageModel;
import com.caldenex.component.uimodules.photoPicker.adapter.ViewHolderRecyclingPagerAdapter;
import com.caldenex.component.uimodules.photoPicker.view.PPZoomImageView;

import com.caldenex.askxywy.image.ImageDisplayHelper;

import java.util.List;

public class ImagesPreviewAdapter extends ViewHolderRecyclingPagerAdapter<ImagesPreviewAdapter.ImageViewHolder, ImageModel> {


    public ImagesPreviewAdapter(Context context, List<ImageModel> items) {
        super(context, items);
    }


    @Override
    public void bindViewHolder(ImageViewHolder holder, int position) {
        // position indexes the items list given to the constructor.
        String imageUrl = getItems().get(position).getImg_url();

        ImageDisplayHelper.getInstance().displayDefault(imageUrl, holder.photoView);
    }


    @Override
    public ImageViewHolder createViewHolder(ViewGroup container, int position) {
        // The layout root must be a PPZoomImageView, since the holder casts the whole view to it.
        View view = getInflater().inflate(R.layout.item_image_preview_in_viewpager, null);
        return new ImageViewHolder(view);
    }


    static class ImageViewHolder extends ViewHolderRecyclingPagerAdapter.ViewHolder {

        PPZoomImageView photoView;


        public ImageViewHolder(View view) {
            super(view);

            photoView = (PPZoomImageView) view;
        }
    }

}
