/*
 * Feeds a photo grid made of the picked photos plus a trailing add tile, which is left out once
 * the photo count reaches maxCount. Photos are shown from their local paths, wrapped as file URIs
 * and passed to ImageLoaderHelper. setPhotos must be called before the grid asks for its count,
 * because the list starts out null.
 */
package com.caldenex.askxywy.community.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.caldenex.askxywy.R;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import java.util.List;

import app.image.ImageLoaderHelper;

public class ReplyPhotoGridAdapter extends BaseAdapter {
    private Context context;
    private List<PhotoInfo> photos = null;
    public boolean showAddButton = true;
    public int maxCount;

    public ReplyPhotoGridAdapter(Context ctx, int maxCount) {
        context = ctx;
        this.maxCount = maxCount;
    }

    public void setPhotos(List<PhotoInfo> photos) {
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // Example with maxCount 3: two photos give three cells (two photos and the add tile), and
        // three photos give exactly three cells with no add tile.
        return photos.size() == maxCount ? photos.size() : photos.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;
        if (convertView == null) {
            // The cell is inflated without a parent, and its ImageView is cached in a holder tag
            // for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_photo_uploader, null);
            holder = new PhotoViewHolder();

            holder.imageView = (ImageView) convertView.findViewById(R.id.imageview);
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        // The cell just past the last photo is the add tile, which shows the add-picture drawable
        // instead of a photo.
        if (position == photos.size()) {
            holder.imageView.setImageBitmap(BitmapFactory.decodeResource(
                    context.getResources(), R.mipmap.ask_add_pic));

            if (position == maxCount) {
                holder.imageView.setVisibility(View.GONE);
            }
        } else {
            PhotoInfo p = photos.get(position);
            // A null PhotoInfo becomes an empty URL that is still passed to the image loader.
            String url = p != null ? ImageDownloader.Scheme.FILE
                    .wrap(p.getPhotoPath()) : "";
            ImageLoaderHelper.getInstance().display(url, holder.imageView);
        }

        return convertView;
    }

    /**
     * Holds the one ImageView that every grid cell uses.
     */
    private class PhotoViewHolder {
        ImageView imageView;
    }

}
