/*
 * Supplies pages for a recycling pager, each page a PPZoomImageView showing one photo. The photo's
 * network URL is used when present; otherwise its local path is loaded as a file URI.
 */
package com.caldenex.component.uimodules.photoPicker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;
import com.caldenex.component.uimodules.photoPicker.view.PPZoomImageView;

import java.util.List;

import module.photopicker.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PhotoPreviewAdapter extends ViewHolderRecyclingPagerAdapter<PhotoPreviewAdapter.PreviewViewHolder, PhotoInfo> {

	public PhotoPreviewAdapter(Context context, List<PhotoInfo> items) {
		super(context, items);
	}

	@Override
	public void bindViewHolder(PreviewViewHolder holder, int position) {
		PhotoInfo photo = getItems().get(position);
		String photoUritString = "";
		// A null photo leaves the URI empty, and displayImage is still called for that page.
		if (photo != null) {

			if (photo.getNetWorkUrl() != null) {
				photoUritString = photo.getNetWorkUrl();
			} else {
				photoUritString = "file:///" + photo.getPhotoPath();
			}
		}

		ImageLoader.getInstance().displayImage(photoUritString, holder.imageView);
	}

	@Override
	public PreviewViewHolder createViewHolder(ViewGroup parent, int position) {
		// Inflated without a parent, because the pager adds the view to its container in
		// instantiateItem.
		View view = getInflater().inflate(R.layout.pp_adapter_preview_viewpgaer_item, null);
		return new PreviewViewHolder(view);
	}

	
	static class PreviewViewHolder extends ViewHolderRecyclingPagerAdapter.ViewHolder {
		
		PPZoomImageView imageView;
		
		public PreviewViewHolder(View itemView) {
			super(itemView);
			// The whole inflated view is cast, so the layout's root must itself be a
			// PPZoomImageView.
			imageView = (PPZoomImageView)itemView;
		}
	}
}
