/*
 * On click, smoothly scrolls mMainLV so row 3 ends 249.5 dip below its top, converted to pixels
 * for this screen by DensityUtils, then starts the timed animation with argument 1.
 */
package com.caldenex.askxywy.views;

import android.content.Context;
import android.view.View;

import base.lib.util.DensityUtils;

class ScrollTabOneClickListener implements View.OnClickListener {
    final ConditionsChoiceListView1 listView;
    final Context context;
    ScrollTabOneClickListener(ConditionsChoiceListView1 view, Context c) {
        this.listView = view;
        this.context = c;
    }

    @Override
    public void onClick(View v) {
        listView.mMainLV.smoothScrollToPositionFromTop(3, DensityUtils.dipToPx(context, 249.5f));
        listView.startTimedAnimation(1);
    }
}
