/*
 * Runs later with a holder that links a drawable, its image span and the TextView showing it, all
 * read from the holder when run() executes.
 */
package com.caldenex.askxywy.util;

import android.graphics.Rect;

/**
 * 按TextView宽度等比调整图片大小，并刷新TextView
 */
class DrawableSizeRunnable implements Runnable {

    final QuestionTextWatcher.ImageSpanHolder holder;

    DrawableSizeRunnable(final QuestionTextWatcher.ImageSpanHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        final int width = holder.owner.textView.getWidth();
        // Keeps the aspect ratio with integer math: a 200 by 100 drawable in a 600-pixel-wide view
        // gets height 300. The intrinsic width must be non-zero.
        final int height = holder.drawable.getIntrinsicHeight() * width / holder.drawable.getIntrinsicWidth();
        final Rect rect = new Rect(0, 0, width, height);
        holder.drawable.setBounds(rect);
        holder.imageSpan.setBounds(rect);
        holder.imageSpan.setDrawable(holder.drawable);
        holder.owner.textView.setText(holder.owner.textView.getText());
        holder.owner.textView.invalidate();
    }
}
