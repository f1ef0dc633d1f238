/*
 * Schedules TabIndicatorPadder on the TabLayout's message queue, so tab sizing runs later on the
 * UI thread instead of during the call.
 */
package com.caldenex.askxywy.util;

import android.support.design.widget.TabLayout;

public class TabLayoutUtils {

    /**
     * 设置TabLayout中各Tab的宽度与左右边距
     *
     * @param tabLayout 需要设置的TabLayout
     */
    public static void applyTabPadding(TabLayout tabLayout) {
        tabLayout.post(new TabIndicatorPadder(tabLayout));
    }
}
