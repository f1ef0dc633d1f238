/*
 * Swaps the comment box hint on NewsDetailActivity as focus changes: one hint while the box has
 * focus, and the 写评论... prompt once focus leaves.
 */
package com.caldenex.askxywy.domain.news.news;

import android.view.View;

class CommentFocusListener implements View.OnFocusChangeListener {
    final NewsDetailActivity activity;

    CommentFocusListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.commentEdit.setHint("文明的评论是身份的象征");
        } else {
            activity.commentEdit.setHint("写评论...");
        }
    }
}
