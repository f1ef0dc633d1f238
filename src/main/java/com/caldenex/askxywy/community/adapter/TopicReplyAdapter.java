/*
 * Binds each reply of a topic to a row: avatar, name, relative time, message, like and comment
 * counts, and an author badge. Up to two nested sub-replies are rendered as coloured HTML, and a
 * "more replies" line appears when the comment count exceeds two. Up to three image thumbnails are
 * shown; tapping one opens ImagesPreviewActivity at that image's index. setItems only swaps the
 * list, so the caller must call notifyDataSetChanged afterwards.
 */
package com.caldenex.askxywy.community.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.community.activity.ImagesPreviewActivity;
import com.caldenex.askxywy.community.model.TopicDetailReplyListModel;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.util.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.image.ImageLoaderHelper;

public class TopicReplyAdapter extends BaseAdapter {
    /**
     * Null until setItems runs; getCount treats null as zero rows.
     */
    List<TopicDetailReplyListModel.DataEntity> items;
    private LayoutInflater inflater;
    private Context context;

    public TopicReplyAdapter(Context c) {
        context = c;
        inflater = LayoutInflater.from(c);
    }

    /**
     * Doesn't notify the list view, so the list redraws only when the caller refreshes it.
     */
    public void setItems(List<TopicDetailReplyListModel.DataEntity> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;
        ReplyViewHolder holder = null;

        // A holder is read back only from a passed-in row that carries a tag; otherwise a new row
        // is inflated and every child view is looked up.
        if (view != null && view.getTag() != null) {
            holder = (ReplyViewHolder) view.getTag();
        } else {
            holder = new ReplyViewHolder();
            view = inflater.inflate(R.layout.item_reply, null);
            holder.avatarView = (ImageView) view.findViewById(R.id.avatar);
            holder.usernameView = (TextView) view.findViewById(R.id.username);
            holder.timeView = (TextView) view.findViewById(R.id.time);
            holder.contentView = (TextView) view.findViewById(R.id.content);
            holder.authorTag = (TextView) view.findViewById(R.id.authortag);

            holder.likesView = (TextView) view.findViewById(R.id.likes);
            holder.commentsView = (TextView) view.findViewById(R.id.comments);
            holder.commentIcon = (ImageView) view.findViewById(R.id.commenticon);
            holder.likeIcon = (ImageView) view.findViewById(R.id.likeicon);
            holder.reply1View = (TextView) view.findViewById(R.id.reply1);
            holder.reply2View = (TextView) view.findViewById(R.id.reply2);
            holder.moreRepliesView = (TextView) view.findViewById(R.id.more_replies);

            holder.imageGroup = (FrameLayout) view.findViewById(R.id.imagegroup);
            holder.imageCountView = (TextView) view.findViewById(R.id.imagecount);
            holder.image1View = (ImageView) view.findViewById(R.id.image1);
            holder.image2View = (ImageView) view.findViewById(R.id.image2);
            holder.image3View = (ImageView) view.findViewById(R.id.image3);
            holder.replyDivider = view.findViewById(R.id.divider);
            holder.imageContainer = (LinearLayout) view.findViewById(R.id.image_container);
        }

        // Formats sub-reply times as month-day in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");

        if (items != null) {
            TopicDetailReplyListModel.DataEntity dataEntity = items.get(position);

            String username = dataEntity.getUsername();
            String userphotoUrl = dataEntity.getUserphoto();
            String atTime = dataEntity.getAddtime();
            String message = dataEntity.getMessage();
            String likes = dataEntity.getLikes();
            String comments = dataEntity.getComments();

            // The author badge shows for isauthor 1 and hides for any other number; an empty value
            // leaves the badge as it was, and a non-numeric value throws NumberFormatException.
            if (!TextUtils.isEmpty(dataEntity.getIsauthor())) {
                if (Integer.valueOf(dataEntity.getIsauthor()) == 1) {
                    holder.authorTag.setVisibility(View.VISIBLE);
                } else {
                    holder.authorTag.setVisibility(View.GONE);
                }
            }

            // Each of these fields is written only when non-empty, so an empty value leaves the
            // view's current text in place.
            if (!TextUtils.isEmpty(username)) {
                holder.usernameView.setText(username);
            }

            if (!TextUtils.isEmpty(userphotoUrl)) {
                ImageDisplayHelper.getInstance().displayPhoto(userphotoUrl, holder.avatarView);
            }

            if (!TextUtils.isEmpty(atTime)) {
                // The reply time must be numeric, or Long.parseLong throws.
                long time = Long.parseLong(atTime);
                atTime = CommonUtil.formatRelativeTime(time);
                holder.timeView.setText(atTime);
            }

            if (!TextUtils.isEmpty(message)) {
                holder.contentView.setText(message);
            }

            if (!TextUtils.isEmpty(likes)) {
                holder.likesView.setText(likes);
            }

            if (!TextUtils.isEmpty(comments)) {
                holder.commentsView.setText(comments);
            }


            // The first sub-reply shows the divider and the first reply line and hides "more
            // replies"; an empty list hides both the reply line and the divider.
            if (dataEntity.getReplyczlist() != null) {

                if (dataEntity.getReplyczlist().size() > 0) {
                    holder.replyDivider.setVisibility(View.VISIBLE);
                    holder.reply1View.setVisibility(View.VISIBLE);

                    String username1 = dataEntity.getReplyczlist().get(0).getUsername();
                    String uid1 = dataEntity.getReplyczlist().get(0).getUid();
                    String message1 = dataEntity.getReplyczlist().get(0).getMessage();
                    String atTime1 = dataEntity.getReplyczlist().get(0).getAddtime();
                    // The sub-reply's addtime is required: a null, empty or non-numeric value
                    // throws here. It is read as seconds, so 86400 becomes 86,400,000 ms, one day
                    // after the epoch.
                    long time1 = Long.parseLong(atTime1);
                    atTime1 = format.format(new Date(time1 * 1000));
                    String tousernametxt = dataEntity.getReplyczlist().get(0).getTousername();
                    String htmlStr = null;
                    if (!TextUtils.isEmpty(tousernametxt)) {
                        // Names and messages are HTML-escaped before they go into the markup, so
                        // "a<b" becomes "a&lt;b" and shows as text. The font tags are the only
                        // real markup.
                        String chongfu = "回复: " + htmlEncode(tousernametxt) + ": " + htmlEncode(message1);
                        // The sender's name is teal and the "回复: target: message" part is dark
                        // grey.
                        htmlStr = "<span> " + "<font color='#32b4c2'>" + htmlEncode(username1) + "</font>" +
                                ": " + "<font color='#333'>" + chongfu + " </font>" + " </span>";
                    } else {
                        htmlStr = "<span> " + "<font color='#32b4c2'>" + htmlEncode(username1) + "</font>" +
                                ": " + "<font color='#333'> " + htmlEncode(message1) + " </font>" + " </span>";
                    }


                    // The text is set when either the name or the message is present; otherwise
                    // the line keeps its earlier text.
                    if (!TextUtils.isEmpty(username1) || !TextUtils.isEmpty(message1)) {
                        holder.reply1View.setText(Html.fromHtml(htmlStr));
                    }
                    // Hidden here and possibly shown again by the comment-count check below, so
                    // that check must run after this line to have the final say.
                    holder.moreRepliesView.setVisibility(View.GONE);
                } else {
                    holder.reply1View.setVisibility(View.GONE);
                    holder.replyDivider.setVisibility(View.GONE);
                }

                // The second sub-reply uses the same markup as the first and hides its line when
                // there is no second entry.
                if (dataEntity.getReplyczlist().size() > 1) {
                    holder.reply2View.setVisibility(View.VISIBLE);

                    String username2 = dataEntity.getReplyczlist().get(1).getUsername();
                    String uid2 = dataEntity.getReplyczlist().get(1).getUid();
                    String message2 = dataEntity.getReplyczlist().get(1).getMessage();
                    String atTime2 = dataEntity.getReplyczlist().get(1).getAddtime();
                    long time2 = Long.parseLong(atTime2);
                    atTime2 = format.format(new Date(time2 * 1000));
                    String tousernametxt2 = dataEntity.getReplyczlist().get(1).getTousername();
                    String htmlStr2 = null;
                    if (!TextUtils.isEmpty(tousernametxt2)) {
                        String chongfu2 = "回复: "+htmlEncode(tousernametxt2) + ": " + htmlEncode(message2);
                        htmlStr2 = "<span> " + "<font color='#32b4c2'>" + htmlEncode(username2) + "</font>" +
                                ": " + "<font color='#333'>" + chongfu2.toString() + " </font>" + " </span>";
                    } else {
                        htmlStr2 = "<span> " + "<font color='#32b4c2'>" + htmlEncode(username2) + "</font>" +
                                ": " + "<font color='#333'> " + htmlEncode(message2) + " </font>" + " </span>";
                    }

                    if (!TextUtils.isEmpty(username2) || !TextUtils.isEmpty(message2)) {
                        holder.reply2View.setText(Html.fromHtml(htmlStr2));

                    }
                } else {
                    holder.reply2View.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(comments)) {
                    // Example: comments "5" shows "more replies", while "2" leaves it hidden; a
                    // non-numeric count throws NumberFormatException.
                    if (Integer.valueOf(comments) > 2) {
                        holder.moreRepliesView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Without a sub-reply list only the divider is hidden; the reply lines keep their
                // current visibility.
                holder.replyDivider.setVisibility(View.GONE);
            }


            // With zero images the container is hidden. With one or two images the image group is
            // INVISIBLE, which keeps its layout space. With three or more the group is shown and
            // the total count goes into the count label, so five images show three thumbnails and
            // "5".
            if (dataEntity.getImage() != null) {

                int size = dataEntity.getImage().size();

                if (size <= 0) {
                    holder.imageContainer.setVisibility(View.GONE);
                } else {
                    holder.imageContainer.setVisibility(View.VISIBLE);

                    if (size <= 2) {
                        holder.imageGroup.setVisibility(View.INVISIBLE);
                    } else {
                        holder.imageGroup.setVisibility(View.VISIBLE);
                    }

                    if (size > 0) {
                        ImageLoaderHelper.getInstance().display(dataEntity.getImage().get(0).getImg_url(), holder.image1View);
                        // Each thumbnail's listener records its row and image index, so a tap
                        // opens the preview at that image.
                        holder.image1View.setOnClickListener(new ImageClickListener(position, 0));
                    }
                    if (size > 1) {
                        ImageLoaderHelper.getInstance().display(dataEntity.getImage().get(1).getImg_url(), holder.image2View);
                        holder.image2View.setOnClickListener(new ImageClickListener(position, 1));
                    }
                    if (size > 2) {
                        ImageLoaderHelper.getInstance().display(dataEntity.getImage().get(2).getImg_url(), holder.image3View);
                        holder.imageCountView.setText("" + size);
                        holder.image3View.setOnClickListener(new ImageClickListener(position, 2));
                    }
                }
            } else {
                holder.imageContainer.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Passes null through unchanged so that TextUtils.htmlEncode is only called on real text.
     */
    private static String htmlEncode(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Opens the image preview for the row and image index captured when the row was bound.
     */
    public class ImageClickListener implements View.OnClickListener {

        private int position;
        private int imageIndex;

        public ImageClickListener(int position, int imageIndex) {
            this.position = position;
            this.imageIndex = imageIndex;
        }

        @Override
        public void onClick(View v) {
            // The list is looked up at click time, so the position refers to whatever list
            // setItems last stored. The image list must be an ArrayList, or the cast throws
            // ClassCastException.
            ImagesPreviewActivity.launch(context, (ArrayList) items.get(position).getImage(), imageIndex);
        }
    }

    /**
     * Holds the row's child views: the header, the counters, two sub-reply lines and the thumbnail
     * area.
     */
    public static class ReplyViewHolder {
        private ImageView avatarView;
        private TextView usernameView;
        private TextView timeView;
        private TextView contentView;
        private TextView authorTag;
        private TextView likesView;
        private ImageView likeIcon;
        private TextView commentsView;
        private ImageView commentIcon;
        private TextView reply1View;
        private TextView reply2View;
        private TextView moreRepliesView;
        private View replyDivider;

        private FrameLayout imageGroup;
        private TextView imageCountView;
        private ImageView image1View;
        private ImageView image2View;
        private ImageView image3View;

        private LinearLayout imageContainer;
    }
}
