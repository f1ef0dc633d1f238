/*
 * Grid adapter for picked photos, with an upload slot after them. The caller sets the list through
 * setPhotos and sets the listeners, then calls refresh. The adapter shares that list and removes
 * entries from it directly when a delete icon is tapped, then notifies the weakly held delete
 * listener. getItemCount decides whether the upload slot exists, and onBindViewHolder fills it
 * when position equals the list size.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.image.ImageLoaderHelper;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.caldenex.askxywy.R;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoViewHolder> {

    List<PhotoInfo> photos;
    /**
     * Held weakly so the adapter does not keep the listener alive. A cleared reference just skips
     * the callback.
     */
    WeakReference<PhotoDeleteListener> deleteListener;
    PhotoClickListener clickListener;
    private Context context;

    public PhotoGridAdapter(Context context) {
        this.context = context;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference. It must be set before the grid is laid out, because
     * getItemCount and binding read it without null checks.
     */
    public void setPhotos(List<PhotoInfo> photos) {
        this.photos = photos;
    }

    public void setDeleteListener(PhotoDeleteListener listener) {
        this.deleteListener = new WeakReference<PhotoDeleteListener>(listener);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        String path;
        // The slot after the last photo shows the upload button
        if (position == this.photos.size()) {
            holder.photoView.setImageResource(R.drawable.ask_question_upload_btn);
            holder.deleteView.setVisibility(View.GONE);
        } else {
            PhotoInfo info = this.photos.get(position);
            // A null entry gives an empty path. Otherwise the local path is wrapped with the file
            // scheme for the image loader.
            path = info != null ? ImageDownloader.Scheme.FILE.wrap(info.getPhotoPath()) : "";
            ImageLoaderHelper.getInstance().display(path, holder.photoView);
            holder.deleteView.setVisibility(View.VISIBLE);
        }

        // The removal index is the position captured at bind time.
        holder.deleteView.setOnClickListener((v) -> {
            // This mutates the caller's list, and refresh then redraws the whole grid.
            this.photos.remove(position);
            this.refresh();
            if (this.deleteListener != null) {
                if (this.deleteListener.get() != null) {
                    this.deleteListener.get().onPhotoDeleted();
                }
            }
        });
        // clickListener must be set before any cell is tapped. For the upload slot the index
        // passed equals the list size.
        holder.photoView.setOnClickListener((v) -> this.clickListener.onPhotoClick(position));

    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.b_ask_question_v240_photo_item, viewGroup, false);
        return new PhotoViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Three photos give three items, so there is no upload slot. One photo gives two items,
        // the second being the upload button. No photos give no items at all.
        if (this.photos.size() == 3) {
            return 3;
        } else if (this.photos.isEmpty()){
            return 0;
        }else {
            return this.photos.size() + 1;
        }
    }

    public void setClickListener(PhotoClickListener listener) {
        this.clickListener = listener;
    }

    public interface PhotoDeleteListener {
        void onPhotoDeleted();
    }

    public interface PhotoClickListener {
        void onPhotoClick(int index);
    }
}
