/*
 * Shows the comments under a reply, one TextView per row holding a single styled line. A row reads
 * either "name:message" or "name: 回复 target:message", followed by two spaces and a relative time
 * built from the comment's addtime. Spans colour the name and colon and make the trailing time
 * smaller and grey. The position accessors return a comment's uid, id or username, or an empty
 * string for a position past the end. setComments swaps in a new list and redraws.
 */
package com.caldenex.askxywy.community.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.community.model.CommunityReplyDetailmodel;
import com.caldenex.askxywy.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
    private List<CommunityReplyDetailmodel.DataEntity.CommentlistEntity> comments = new ArrayList<>();
    private Activity activity;

    /**
     * The caller's list is stored by reference, so edits the caller makes to it appear here once
     * the list view is refreshed; clear only empties the field's own initial list before that list
     * is replaced.
     */
    public CommentAdapter(Activity activity, List<CommunityReplyDetailmodel.DataEntity.CommentlistEntity> comments) {
        this.activity = activity;
        this.comments.clear();
        this.comments = comments;
    }

    public void setComments(List<CommunityReplyDetailmodel.DataEntity.CommentlistEntity> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    /**
     * Only the upper bound is checked: with 3 comments, position 3 gives "", while a negative
     * position reaches List.get and throws.
     */
    public String getCommentUid(int position) {
        if (position < comments.size()) {
            return comments.get(position).getUid();
        } else {
            return "";
        }
    }


    public String getCommentId(int position) {
        if (position < comments.size()) {
            return comments.get(position).getId();
        } else {
            return "";
        }
    }

    public String getCommentUsername(int position) {
        if (position < comments.size()) {
            return comments.get(position).getUsername();
        } else {
            return "";
        }
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the comment entity.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = null;
        CommunityReplyDetailmodel.DataEntity.CommentlistEntity commentlistEntity = comments.get(position);
        if (convertView == null) {
            convertView = activity.getLayoutInflater()
                    .inflate(R.layout.item_listview_comment, null);

            textView = (TextView) convertView.findViewById(R.id.communitycomment_tv);

            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }
        // The time stays empty when addtime is missing; a non-numeric addtime makes
        // Integer.valueOf throw NumberFormatException.
        String time = "";
        String atTime = commentlistEntity.getAddtime();
        if (!TextUtils.isEmpty(atTime)) {
            time = CommonUtil.formatRelativeTime(Integer.valueOf(atTime));
        }

        String showStr = null;

        String chongfu = commentlistEntity.getTousername();
        if (!TextUtils.isEmpty(chongfu)) {
            showStr = commentlistEntity.getUsername() + ": 回复 " + chongfu + ":" + commentlistEntity.getMessage();
        } else {
            showStr = commentlistEntity.getUsername() + ":" + commentlistEntity.getMessage();
        }

        // The span offsets below are measured against showStr, so the two spaces and the time
        // always start at showStr's length.
        SpannableString sp = new SpannableString(showStr + "  " + time);

        // The username must not be null, because its length is taken here; the name span covers
        // the name plus its colon.
        int nameLength = commentlistEntity.getUsername().length();
        int msgLength = showStr.length();
        int timeLength = time.length();

        // The one-argument AbsoluteSizeSpan size is in pixels. Example: for "Amy:hi" (length 6)
        // and a 5-character time, the text is 13 long, the size and grey spans cover 6 to 13
        // (spaces and time), and the title colour covers 0 to 4, that is "Amy:".
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan( 24);
        sp.setSpan(ass, msgLength, msgLength + timeLength + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.community_text_gray)), msgLength, msgLength + timeLength + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.common_tv_title)), 0, nameLength + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(sp);
        return convertView;
    }
}
