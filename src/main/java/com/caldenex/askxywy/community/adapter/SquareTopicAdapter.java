/*
 * Binds square topic models into list rows with the author's avatar and name, a circle label, a
 * reply count, a subject, the text and up to three image thumbnails. getView recycles each row's
 * holder through the view tag, then bindImages sets up the image area from the URLs pulled out of
 * the model's image list. Each thumbnail gets its own listener that opens the preview screen at
 * index 0, 1 or 2 over the full image list, and the divider is hidden on the last row.
 */
package com.caldenex.askxywy.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.GenericListAdapter;
import com.caldenex.askxywy.community.model.ImageModel;
import com.caldenex.askxywy.community.model.SquareTopicModel;
import com.caldenex.askxywy.image.ImageDisplayHelper;


import java.util.ArrayList;
import java.util.List;

public class SquareTopicAdapter extends GenericListAdapter<SquareTopicModel> {

    public SquareTopicAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SquareTopicViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_square_topic, parent, false);

            holder = new SquareTopicViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.username = (TextView) convertView.findViewById(R.id.username);
            holder.circleName = (TextView) convertView.findViewById(R.id.cirlce_name);
            holder.replyCount = (TextView) convertView.findViewById(R.id.reply_count);
            holder.subject = (TextView) convertView.findViewById(R.id.subject);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.imageLayout = (RelativeLayout) convertView.findViewById(R.id.image_layout);
            holder.image1 = (ImageView) convertView.findViewById(R.id.image_1);
            holder.image2 = (ImageView) convertView.findViewById(R.id.image_2);
            holder.image3 = (ImageView) convertView.findViewById(R.id.image_3);
            holder.moreLayout = (LinearLayout) convertView.findViewById(R.id.more_layout);
            holder.moreCount = (TextView) convertView.findViewById(R.id.more_count);

            holder.divider = convertView.findViewById(R.id.divider);
            holder.topBadge = (TextView) convertView.findViewById(R.id.badge_top);

            convertView.setTag(holder);
        } else {
            holder = (SquareTopicViewHolder) convertView.getTag();
        }

        final SquareTopicModel item = items.get(position);

        // Pinned topics show the top badge; all others hide it, so a recycled row drops a badge
        // left over from an earlier item.
        if (item.isTopTopic()) {
            holder.topBadge.setVisibility(View.VISIBLE);
        } else {
            holder.topBadge.setVisibility(View.GONE);
        }

        ImageDisplayHelper.getInstance().displayPhoto(item.getUserphoto(), holder.avatar);

        holder.username.setText(item.getUsername());
        // The circle name follows a fixed label prefix.
        holder.circleName.setText("发布于" + item.getCircle_name());

        // crnum is a numeric string: counts above 9999 show as 9999+, so 12345 becomes 9999+ while
        // 250 shows as is. A non-numeric value makes Integer.valueOf throw NumberFormatException.
        if (Integer.valueOf(item.getCrnum()) > 9999) {
            holder.replyCount.setText("9999+");
        } else {
            holder.replyCount.setText(item.getCrnum());
        }

        holder.subject.setText(item.getSubject());
        holder.content.setText(item.getContent());

        // getImage() must give a non-null list of ImageModel objects, because the loop walks and
        // casts every entry and the raw list is handed unchanged to the preview listeners.
        final ArrayList images = (ArrayList) item.getImage();

        List<String> imageUrls = new ArrayList<>();
        for (Object o : images) {
            ImageModel im = (ImageModel) o;
            imageUrls.add(im.getImg_url());
        }

        bindImages(imageUrls, holder);

        holder.image1.setOnClickListener(new SquareFirstImageClickListener(this, images));
        holder.image2.setOnClickListener(new SquareSecondImageClickListener(this, images));
        holder.image3.setOnClickListener(new SquareThirdImageClickListener(this, images));

        // No divider under the last row; e.g. with 4 items only index 3 hides it.
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    /**
     * Shows or hides the image area and up to three thumbnails from a list of URLs; a null or
     * empty list hides the whole area.
     */
    private void bindImages(List<String> images, SquareTopicViewHolder holder) {
        if (images != null) {
            if (images.isEmpty()) {
                holder.imageLayout.setVisibility(View.GONE);
            } else {
                // The area is shown only if some URL is both non-null and non-empty; null entries
                // are skipped.
                boolean hasImage = false;

                for (String item : images) {
                    if (item == null) {
                        continue;
                    }

                    if (item.length() > 0) {
                        hasImage = true;
                        break;
                    }
                }

                if (hasImage) {
                    holder.imageLayout.setVisibility(View.VISIBLE);
                    // All three thumbnails are hidden first, so a recycled row keeps none from an
                    // earlier item before the size checks show them again.
                    holder.image1.setVisibility(View.GONE);
                    holder.image2.setVisibility(View.GONE);
                    holder.image3.setVisibility(View.GONE);
                } else {
                    holder.imageLayout.setVisibility(View.GONE);
                }

                // Thumbnails are bound by list size alone, even when the area was hidden above; in
                // that case they stay unseen inside the gone layout.
                if (!images.isEmpty()) {
                    holder.image1.setVisibility(View.VISIBLE);

                    ImageDisplayHelper.getInstance()
                            .displayDefault(images.get(0), holder.image1);
                }

                if (images.size() > 1) {
                    holder.image2.setVisibility(View.VISIBLE);

                    ImageDisplayHelper.getInstance()
                            .displayDefault(images.get(1), holder.image2);
                }

                if (images.size() > 2) {
                    holder.image3.setVisibility(View.VISIBLE);

                    ImageDisplayHelper.getInstance()
                            .displayDefault(images.get(2), holder.image3);
                }

                // Past three URLs the counter shows the total count, not the extra ones; e.g. 5
                // URLs show 5.
                if (images.size() > 3) {
                    holder.moreLayout.setVisibility(View.VISIBLE);
                    holder.moreCount.setText(images.size() + "");
                } else {
                    holder.moreLayout.setVisibility(View.GONE);
                }
            }
        } else {
            holder.imageLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Caches the row's child views so findViewById runs only once per inflated row.
     */
    private class SquareTopicViewHolder {

        private ImageView avatar;
        private TextView username;
        private TextView circleName;
        private TextView replyCount;
        private TextView subject;
        private TextView content;
        private RelativeLayout imageLayout;
        private ImageView image1;
        private ImageView image2;
        private ImageView image3;
        private LinearLayout moreLayout;
        private TextView moreCount;
        private TextView topBadge;

        private View divider;

    }

}
