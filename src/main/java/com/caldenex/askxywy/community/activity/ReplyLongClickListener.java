/*
 * Maps rows of the reply list to replyDetail's comment list. It opens a PopupMenuView anchored to
 * the pressed row, with a CommentDeleteDialogListener that receives the row position.
 */
package com.caldenex.askxywy.community.activity;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.community.model.CommunityReplyDetailmodel;

import java.util.ArrayList;
import java.util.List;

import lib.shared.widget.popup.menu.PopupMenuItem;
import lib.shared.widget.popup.menu.PopupMenuView;

// TopicReplyDetailActivity回复列表长按监听器，自己的回复可弹出删除菜单
class ReplyLongClickListener implements AdapterView.OnItemLongClickListener {

    final TopicReplyDetailActivity activity;

    ReplyLongClickListener(TopicReplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is not a comment, so row n maps to comment n-1; for example, row 3 reads comment
        // index 2.
        if (position == 0) return true;
        String uid = activity.replyDetail.getData().getCommentlist().get(position - 1).getUid();
        if (activity.currentUserId.equals(uid)) {
            List<PopupMenuItem> items = new ArrayList<PopupMenuItem>();
            PopupMenuItem item = new PopupMenuItem();
            item.setTitle("删除");
            items.add(item);
            PopupMenuView alertView = new PopupMenuView(activity, view, new CommentDeleteDialogListener(this, position), items);
            alertView.show();
        }
        // Returns true in every case, consuming the long press even when no menu is shown.
        return true;
    }
}
