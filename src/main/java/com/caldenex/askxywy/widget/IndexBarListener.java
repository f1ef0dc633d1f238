/*
 * Reads and drives state owned by the IndexBar it wraps, namely the hint text view and the list's
 * layout manager; either may be null, and that step is then skipped.
 */
package com.caldenex.askxywy.widget;

import android.view.View;

/**
 * Shows the touched letter and scrolls the list to the first entry with that tag.
 */
class IndexBarListener implements IndexBar.OnLetterChangeListener {
    final IndexBar bar;

    IndexBarListener(IndexBar indexBar) {
        bar = indexBar;
    }

    @Override
    public void onLetterChanged(int index, String letter) {
        if (bar.hintTextView != null) {
            bar.hintTextView.setVisibility(View.VISIBLE);
            bar.hintTextView.setText(letter);
        }
        if (bar.layoutManager != null) {
            // getPositionByTag returns -1 when no entry carries the tag, and the list then stays
            // where it is.
            int position = bar.getPositionByTag(letter);
            if (position != -1) {
                // An offset of 0 puts the matched entry at the top edge of the list.
                bar.layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    @Override
    public void hideLetter() {
        if (bar.hintTextView != null) {
            // GONE rather than INVISIBLE, so the hint takes no layout space while hidden.
            bar.hintTextView.setVisibility(View.GONE);
        }
    }
}
