/*
 * Pages through local photos in a recycling pager, each page a PPZoomImageView loaded from the
 * photo's file path, with the page's own holder kept in the view tag. Because getItemPosition
 * returns POSITION_NONE, the pager drops and recreates every page whenever setPhotos calls
 * notifyDataSetChanged, so replacing the list refreshes the visible pages.
 */
package com.caldenex.component.uimodules.photoPicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;
import com.caldenex.component.uimodules.photoPicker.view.PPZoomImageView;

import java.util.List;

import module.photopicker.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PreDeleteAdapter extends RecyclingPagerAdapter {

	private Context context;

	private LayoutInflater inflater;

	private List<PhotoInfo> photos;

	public void setPhotos(List<PhotoInfo> photos) {
		this.photos = photos;

		notifyDataSetChanged();
	}

	public PreDeleteAdapter(Context context, List<PhotoInfo> photos) {
		this.context = context;
		this.photos = photos;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		PreDeleteViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.pp_adapter_preview_viewpgaer_item, null);
			holder = new PreDeleteViewHolder();
			// The layout root is cast directly, so it must be a PPZoomImageView.
			holder.imageView = (PPZoomImageView)convertView;
			convertView.setTag(holder);
		} else {
			holder = (PreDeleteViewHolder) convertView.getTag();
		}

		PhotoInfo photo = photos.get(position);

		String uriString = "";
		if (photo != null) {
			uriString = "file:///" + photo.getPhotoPath();
		}

		ImageLoader.getInstance().displayImage(uriString, holder.imageView);

		return convertView;
	}

	@Override
	public int getCount() {
		// The photo list must be non-null here, unlike the null-tolerant counts of the generic
		// adapters.
		return photos.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Marks every page as changed, so notifyDataSetChanged rebuilds them all, for example
		// after a photo leaves the list.
		return POSITION_NONE;
	}

	static class PreDeleteViewHolder {
		PPZoomImageView imageView;
	}
}
