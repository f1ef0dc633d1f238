/*
 * Makes a click rerun CircleFragment's circle-tab load by calling loadCircleTab.
 */
package com.caldenex.askxywy.community.fragment;

import android.view.View;

class ReloadClickListener implements View.OnClickListener{
    final CircleFragment fragment;

    ReloadClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadCircleTab();
    }
}
