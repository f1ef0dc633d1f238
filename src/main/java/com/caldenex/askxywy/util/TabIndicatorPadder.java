/*
 * Resizes each tab of a TabLayout to the width of its label text and spaces the tabs with equal
 * margins. TabLayoutUtils posts it to the TabLayout so that it runs after the current work, when
 * label widths are usually known.
 */
package com.caldenex.askxywy.util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.lib.util.DensityUtils;

import java.lang.reflect.Field;

final class TabIndicatorPadder implements Runnable {

    final TabLayout tabLayout;

    TabIndicatorPadder(final TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void run() {
        // 利用反射获取mTextView，将每个Tab的宽度设为文字宽度并设置左右边距，
        // 设置完成后通过invalidate()进行刷新
        try {
            // Assumes the TabLayout's first child is the LinearLayout that holds the tab views.
            final LinearLayout layout = (LinearLayout) tabLayout.getChildAt(0);
            final int margin = DensityUtils.dip2px(tabLayout.getContext(), 10.0F);
            for (int i = 0; i < layout.getChildCount(); i++) {
                View tabView = layout.getChildAt(i);
                Field textViewField = tabView.getClass().getDeclaredField("mTextView");
                textViewField.setAccessible(true);
                TextView mTextView = (TextView) textViewField.get(tabView);
                int textWidth;
                tabView.setPadding(0,0,0,0);
                textWidth = mTextView.getWidth();
                // Before layout the width is 0, so the label is measured with spec 0, an
                // unspecified size, to get its natural width.
                if (textWidth == 0) {
                    mTextView.measure(0, 0);
                    textWidth = mTextView.getMeasuredWidth();
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.width = textWidth;
                // Each side gets 10 dp converted by DensityUtils.dip2px, so neighbouring tabs sit
                // two margins apart.
                params.leftMargin = margin;
                params.rightMargin = margin;
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
