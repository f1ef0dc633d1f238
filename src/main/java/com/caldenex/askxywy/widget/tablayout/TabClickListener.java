/*
 * Each tab view gets its own instance holding its fixed index, so a tap hands that index to the
 * strip's onTabClick.
 */
package com.caldenex.askxywy.widget.tablayout;

import android.view.View;

/**
 * A tap on one tab of the strip.
 */
class TabClickListener implements View.OnClickListener {
    final SlidingTabLayoutV1 layout;
    final int index;

    TabClickListener(SlidingTabLayoutV1 layout, int index) {
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        layout.onTabClick(index);
    }
}
