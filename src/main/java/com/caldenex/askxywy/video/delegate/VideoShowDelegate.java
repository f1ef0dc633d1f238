/*
 * Binds VideoShowBean items to the item_my_video_layout row: it loads the cover through
 * ImageLoaderHelper, fills the name, amount and time texts, and shows the share view only for a
 * nonzero state. isForViewType accepts every item, so this delegate matches every row it is
 * offered.
 */
package com.caldenex.askxywy.video.delegate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.VideoShowBean;

import app.image.ImageLoaderHelper;
import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;

public class VideoShowDelegate implements ItemViewDelegate<VideoShowBean> {
    private Context context;

    public VideoShowDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_my_video_layout;
    }

    @Override
    public boolean isForViewType(VideoShowBean item, int position) {
        return true;
    }

    @Override
    public void convert(RecyclerViewHolder holder, VideoShowBean item, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.id_item_my_video_image);
        // Each field below is written only when present; a null or empty value skips its view.
        if (item.getCover() != null && item.getCover().length() != 0) {
            ImageLoaderHelper.getInstance().display(item.getCover(),imageView);
        }
        if (item.getName() != null && item.getName().length() != 0) {
            holder.setText(R.id.id_item_my_video_name, item.getName());
        }
        // A negative amount skips both amount views, while 0 is shown as "0".
        if (item.getAmount() >= 0) {
            holder.setText(R.id.id_item_my_video_lock, "" + item.getAmount());
            holder.setText(R.id.id_item_my_video_count, "" + item.getAmount());
        }
        if (item.getCreatetime() != null && item.getCreatetime().length() != 0) {
            holder.setText(R.id.id_item_my_video_time, "直播时间：" + item.getCreatetime());
        }
        TextView textView = (TextView) holder.getView(R.id.id_item_my_video_share);
        // State 0 hides the share view; any other value, negatives included, shows it.
        textView.setVisibility(item.getState() == 0 ? View.GONE : View.VISIBLE);
        // Each bind attaches a new listener, which replaces the one left on a recycled row.
        holder.getConvertView().setOnClickListener(new VideoItemClickListener(this));
    }
}
