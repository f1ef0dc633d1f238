/*
 * Handles the delete entry of a reply's sheet menu by asking for confirmation. onItemClick builds
 * an alert dialog on the owner listener's activity with a delete prompt. The confirm and cancel
 * buttons go to ReplyDeleteClickListener and CancelClickListener, and each receives this object so
 * it can reach owner and position.
 */
package com.caldenex.askxywy.community.activity;

import android.support.v7.app.AlertDialog;

import lib.common.widget.dialog.sheet.SheetDialog;
import lib.common.widget.dialog.sheet.SheetItem;

class CommentDeleteDialogListener implements SheetItem.OnItemClickListener {
    final ReplyLongClickListener owner;
    final int position;

    /**
     * Instantiates a new Comment delete dialog listener.
     * 对话框
     * @param ReplyLongClickListener the reply long click listener
     * @param position               the position
     */
    CommentDeleteDialogListener(ReplyLongClickListener ReplyLongClickListener,
                                int position) {
        this.owner = ReplyLongClickListener;
        this.position = position;
    }

    @Override
    public void onItemClick(SheetDialog dialog) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(owner.activity);
        dialogBuilder.setTitle("提示");
        dialogBuilder.setMessage("是否确定删除评论？");
        dialogBuilder.setPositiveButton("确定", new ReplyDeleteClickListener(this));
        dialogBuilder.setNegativeButton("取消", new CancelClickListener(this));
        dialogBuilder.show();
    }
}
