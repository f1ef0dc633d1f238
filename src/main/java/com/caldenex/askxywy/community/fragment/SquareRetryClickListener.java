/*
 * Handles the retry button for a SquareFragment: each click calls loadSquare again and leaves
 * isRefreshing unchanged.
 */
package com.caldenex.askxywy.community.fragment;

import android.view.View;

class SquareRetryClickListener implements View.OnClickListener {

    final SquareFragment fragment;

    SquareRetryClickListener(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadSquare();
    }
}
