/*
 * Caps the detail page's comment box at 200 characters by checking each change and trimming any
 * longer text back.
 */
package com.caldenex.askxywy.domain.news.news;

import android.text.Editable;
import android.text.TextWatcher;

import com.caldenex.askxywy.util.IconToastUtils;

/**
 * 评论输入限制
 */
class CommentLengthWatcher implements TextWatcher{
    final NewsDetailActivity activity;

    CommentLengthWatcher(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 200) {
            IconToastUtils.showShortToast(activity.getApplicationContext(), "最多输入200文字");
            // Keeps the first 200 chars and puts the cursor at the end. setText fires
            // onTextChanged again, but a length of exactly 200 fails the check, so it does not
            // loop.
            String text = s.toString().substring(0, 200);
            activity.commentEdit.setText(text);
            activity.commentEdit.setSelection(text.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
