/*
 * Fills grid cells with photo thumbnails and check icons for the picker. Each cell's height is a
 * third of the width passed in and is set once, when the cell is inflated. On every bind the
 * photo's selection flag is rewritten from whether the shared selected list contains it, so that
 * list decides what shows as checked. Taps on the check icon go through PhotoCheckClickListener to
 * the OnPhotoCheckedListener, which owns changing the selection.
 */
package com.caldenex.component.uimodules.photoPicker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import java.util.List;

import module.photopicker.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PhotoListAdapter extends GenericViewHolderAdapter<PhotoListAdapter.PhotoViewHolder, PhotoInfo> {
    private int itemSize;  //每个GridViewItem的大小
    private List<PhotoInfo> selectedPhotos;     //选中的照片信息
    /**
     * Package-visible so PhotoCheckClickListener can reach it. It is read at click time, so it
     * must be set before a check icon is tapped.
     */
    OnPhotoCheckedListener listener;            //照片选取或取消选取监听器

    public PhotoListAdapter(Context context, List<PhotoInfo> photoInfos, List<PhotoInfo> selectedPhotos, int screenWidth) {
        super(context, photoInfos);
        // The item size holds the constructor's screenWidth value; each row is a third of it.
        this.itemSize = screenWidth;
        this.selectedPhotos = selectedPhotos;
    }

    /**
     * Replaces the list that bind checks against; cells show the change once they are rebound.
     */
    public void setSelectedPhotos(List<PhotoInfo> selectedPhotos) {
        this.selectedPhotos = selectedPhotos;
    }

    @Override
    public PhotoViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflateItemView(R.layout.pp_adapter_photo_list_item, parent);
        applyItemSize(itemView);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(final PhotoViewHolder holder, final int position) {
        PhotoInfo photo = getItems().get(position);

        String uriString = "";
        if (photo != null) {
            // wrap prefixes the path with the library's file scheme, so ImageLoader reads the
            // image from local storage.
            uriString = ImageDownloader.Scheme.FILE.wrap(photo.getPhotoPath());
        }

        ImageLoader.getInstance().displayImage(uriString, holder.thumbView);

        if (photo.isSelected()) {
            holder.checkView.setImageResource(R.drawable.select_photo_selected);
        } else {
            holder.checkView.setImageResource(R.drawable.select_photo_deselected);
        }

        // contains relies on PhotoInfo equality. The flag set here overwrites whatever the photo
        // held, which keeps each photo in step with the selected list.
        if (selectedPhotos.contains(photo)) {
            holder.checkView.setImageResource(R.drawable.select_photo_selected);
            photo.setIsSelected(true);
        } else {
            holder.checkView.setImageResource(R.drawable.select_photo_deselected);
            photo.setIsSelected(false);
        }
        // A new listener is attached on each bind, so a recycled cell reports its current position
        // and photo.
        holder.checkView.setOnClickListener(new PhotoCheckClickListener(this, position, photo, holder));
    }

    /**
     * 设置每个GridViewItem的大小
     */
    private void applyItemSize(View itemView) {
        // Uses integer division: a width of 1080 gives cells 360 pixels tall. The width stays
        // MATCH_PARENT, leaving column width to the grid.
        int photoSize = this.itemSize / 3;
        itemView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, photoSize));
    }

    public void setOnPhotoCheckedListener(OnPhotoCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * 照片选取或取消选取监听器
     */
    public interface OnPhotoCheckedListener {
        /**
         * 照片选取或取消选取监听器
         */
        void onPhotoChecked(int position, boolean isChecked, ImageView checkView);
    }

    public static class PhotoViewHolder extends GenericViewHolderAdapter.GenericViewHolder {

        public ImageView thumbView;

        public ImageView checkView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            thumbView = (ImageView)itemView.findViewById(R.id.pp_iv_thumb);
            checkView = (ImageView)itemView.findViewById(R.id.pp_iv_check);
        }
    }
}
