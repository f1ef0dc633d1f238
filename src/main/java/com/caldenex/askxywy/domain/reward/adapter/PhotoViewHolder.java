/*
 * Holds one grid cell's photo image and delete icon. Both are looked up once from the inflated
 * item layout so PhotoGridAdapter can bind them directly.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.caldenex.askxywy.R;

class PhotoViewHolder extends RecyclerView.ViewHolder {

    ImageView photoView;
    ImageView deleteView;

    public PhotoViewHolder(View view) {
        super(view);
        photoView = (ImageView) view.findViewById(R.id.photo_iv);
        deleteView = (ImageView) view.findViewById(R.id.delete_button);
    }
}
