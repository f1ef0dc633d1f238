/*
 * Binds topic models into list rows with the author's avatar and name, a relative post time, a
 * reply count, a subject, the text and up to three image thumbnails. getView recycles each row's
 * holder through the view tag, stores the bound model in the topic field, and hands its image list
 * to bindImages, which sets up the image area and thumbnails. Each thumbnail click opens the
 * preview screen at index 0, 1 or 2 over the full image list, and the last row has no divider.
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
import com.caldenex.askxywy.community.model.TopicModel;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.util.CommonUtil;


import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends GenericListAdapter<TopicModel> {

    /**
     * Holds only the item bound by the latest getView call; each call overwrites it, so it does
     * not track any one row.
     */
    private TopicModel topic;


    public TopicAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TopicViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false);

            holder = new TopicViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.username = (TextView) convertView.findViewById(R.id.username);
            holder.time = (TextView) convertView.findViewById(R.id.time);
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

            convertView.setTag(holder);
        } else {
            holder = (TopicViewHolder) convertView.getTag();
        }

        topic = items.get(position);

        ImageDisplayHelper.getInstance().displayPhoto(topic.getUserphoto(), holder.avatar);

        holder.username.setText(topic.getUsername());
        // addtime must be a numeric string; otherwise Long.parseLong throws NumberFormatException.
        holder.time.setText(CommonUtil.formatRelativeTime(Long.parseLong(topic.getAddtime())));

        // Counts above 9999 show as 9999+, e.g. 10500; a non-numeric crnum makes Integer.valueOf
        // throw NumberFormatException.
        if (Integer.valueOf(topic.getCrnum()) > 9999) {
            holder.replyCount.setText("9999+");
        } else {
            holder.replyCount.setText(topic.getCrnum());
        }

        holder.subject.setText(topic.getSubject());
        holder.content.setText(topic.getContent());

        // The same list object goes to bindImages and to all three preview listeners.
        final ArrayList images = (ArrayList) topic.getImage();

        bindImages(images, holder);

        holder.image1.setOnClickListener(new FirstImageClickListener(this, images));
        holder.image2.setOnClickListener(new SecondImageClickListener(this, images));
        holder.image3.setOnClickListener(new ThirdImageClickListener(this, images));

        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    /**
     * A null list hides the image area through the outer else, because the inner if already owns
     * its own else branch; an empty list hides the area too.
     */
    private void bindImages(List<ImageModel> images, TopicViewHolder holder) {
        if (images != null)
            if (images.isEmpty()) {
                holder.imageLayout.setVisibility(View.GONE);
            }
            else {
                boolean hasImage = false;

                // Null entries are skipped, but a non-null entry must have a non-null URL for the
                // length check.
                for (ImageModel item : images) {
                    if (item == null) {
                        continue;
                    }

                    if (item.getImg_url().length() > 0) {
                        hasImage = true;
                        break;
                    }
                }

                if (hasImage) {
                    holder.imageLayout.setVisibility(View.VISIBLE);
                    // Thumbnails are reset to hidden so recycled rows lose an earlier item's
                    // images; the checks below show one again for each non-null entry.
                    holder.image1.setVisibility(View.GONE);
                    holder.image2.setVisibility(View.GONE);
                    holder.image3.setVisibility(View.GONE);
                } else {
                    holder.imageLayout.setVisibility(View.GONE);
                }

                // Slots follow list index, so a null entry leaves its slot hidden without shifting
                // later images; e.g. [null, a] shows a in the second slot only.
                if (!images.isEmpty() && images.get(0) != null) {
                    holder.image1.setVisibility(View.VISIBLE);

                    ImageDisplayHelper.getInstance()
                            .displayDefault(images.get(0).getImg_url(), holder.image1);
                }

                if (images.size() > 1 && images.get(1) != null) {
                    holder.image2.setVisibility(View.VISIBLE);

                    ImageDisplayHelper.getInstance()
                            .displayDefault(images.get(1).getImg_url(), holder.image2);
                }

                if (images.size() > 2 && images.get(2) != null) {
                    holder.image3.setVisibility(View.VISIBLE);

                    ImageDisplayHelper.getInstance()
                            .displayDefault(images.get(2).getImg_url(), holder.image3);
                }

                // More than three entries shows the total count, null entries included; e.g. 6
                // entries display 6.
                if (images.size() > 3) {
                    holder.moreLayout.setVisibility(View.VISIBLE);
                    holder.moreCount.setText(images.size() + "");
                } else {
                    holder.moreLayout.setVisibility(View.GONE);
                }
            }
        else {
            holder.imageLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Caches the row's child views so each inflated row looks them up only once.
     */
    private class TopicViewHolder {

        private ImageView avatar;
        private TextView username;
        private TextView time;
        private TextView replyCount;
        private TextView subject;
        private TextView content;
        private RelativeLayout imageLayout;
        private ImageView image1;
        private ImageView image2;
        private ImageView image3;
        private LinearLayout moreLayout;
        private TextView moreCount;

        private View divider;

    }

}
