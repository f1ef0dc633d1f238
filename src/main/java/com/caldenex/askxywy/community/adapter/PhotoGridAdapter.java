/*
 * Drives a RecyclerView grid of photos picked for upload, followed by an add slot until the grid
 * holds 8. Click and long-click handlers are attached to each cell at bind time through the
 * listener classes, which read this adapter's package-visible listener fields and photo list. Drag
 * and swipe arrive through ItemTouchListener: onItemMove swaps photos in place, and onItemDismiss
 * removes one and tells the remove listener. Until setPhotos supplies a list, getItemCount reports
 * 0, so no cell is bound.
 */
package com.caldenex.askxywy.community.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.netease.nis.captcha.R;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.caldenex.askxywy.community.model.PhotoInfoForUpload;
import com.caldenex.askxywy.widget.swipe.ItemTouchListener;
import com.caldenex.askxywy.widget.swipe.ItemTouchViewHolder;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import com.caldenex.askxywy.image.ImageDisplayHelper;

import java.util.Collections;
import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder> implements ItemTouchListener {

    private LayoutInflater inflater;
    OnItemClickListener itemClickListener;
    OnItemLongClickListener itemLongClickListener;
    private OnRemoveListener removeListener;
    /**
     * Held by reference from setPhotos, so moves and removals here change the caller's list.
     */
    List<PhotoInfoForUpload> photos;


    public PhotoGridAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public int getPhotoCount() {
        return photos != null ? photos.size() : 0;
    }

    public void setPhotos(List<PhotoInfoForUpload> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    /**
     * While dragging, the cell background is cleared, and on release it is set to light gray.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

        public final ImageView photo;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.image);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(com.caldenex.askxywy.R.layout.item_photo_grid, parent, false);
        return new PhotoViewHolder(view);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener l) {
        itemLongClickListener = l;
    }

    public void setOnRemoveListener(OnRemoveListener l) {
        removeListener = l;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // Index photos.size() is the add slot; it exists only when fewer than 8 photos make
        // getItemCount one larger.
        if (position == photos.size()) {
            holder.photo.setImageResource(com.caldenex.askxywy.R.drawable.item_add);
        }
        else {
            PhotoInfo photoInfo = photos.get(position).getPhotoInfo();

            // An entry without photo info gets an empty URL; otherwise its local path is wrapped
            // in the loader's file scheme.
            String imageUrl = "";
            if (photoInfo != null) {
                imageUrl = ImageDownloader.Scheme.FILE.wrap(photoInfo.getPhotoPath());
            }

            ImageDisplayHelper.getInstance().displayDefault(imageUrl, holder.photo);
        }

        // New listeners are made on every bind so each one captures the current position; a
        // listener that is unset at bind time leaves the recycled cell's earlier handler in place.
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new ImageLongClickListener(this, position, holder));
        }
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new ImageClickListener(this, holder, position));
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // Ignores an empty list and the add slot index or beyond, so a swipe on the add cell
        // removes nothing.
        if (photos.isEmpty() || position >= photos.size()) {
            return;
        }

        photos.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();

        if (removeListener != null) {
            removeListener.onRemoved();
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A move onto the add slot or beyond is skipped, yet true is still returned.
        if ((toPosition < photos.size())) {
            Collections.swap(photos, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public int getItemCount() {
        if (photos == null) {
            return 0;
        }

        // a trailing "add" slot is shown until 8 photos are picked
        if (photos.size() == 8) {
            // Example: 8 photos give 8 cells, while 5 photos give 6 cells with index 5 as the add
            // cell.
            return 8;
        } else {
            return photos.size() + 1;
        }
    }

    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public static interface OnItemLongClickListener {
        public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position);
    }

    public static interface OnRemoveListener {
        public void onRemoved();
    }

}
