/*
 * One-shot global layout listener for the vaccine detail screen. It makes the last section at
 * least as tall as the space below the status bar and the tab bar, so a tab tap can scroll that
 * section to the top. It removes itself at the end of its first call.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import lib.base.log.LogUtils;

class VaccineDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final VaccineDetailActivity activity;

    VaccineDetailLayoutListener(VaccineDetailActivity vaccineDetailActivity) {
        activity = vaccineDetailActivity;
    }

    @Override
    public void onGlobalLayout() {
        int screenH = activity.getScreenHeight();
        int statusBarH = activity.getStatusBarHeight(activity);
        int tabH = activity.tabLayout.getHeight();
        // Available height is screen minus status bar minus tab bar minus 16 pixels; for example
        // 1920 - 72 - 144 - 16 = 1688.
        int lastH = screenH - statusBarH - tabH - 16;
        // pageViews must be non-empty, or get(-1) throws.
        View lastView = activity.pageViews.get(activity.pageViews.size() - 1);

        LogUtils.log("lastH=  " + lastH + "             lastView.getHeight()= " + lastView.getHeight());
        // When the last section is shorter than that height, its params are replaced with full
        // width and that available height.
        if (lastView.getHeight() < lastH) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = lastH;
            lastView.setLayoutParams(params);
        }
        // activity.layoutListener must be the instance registered on contentLayout for the removal
        // to take effect and keep this to a single run.
        activity.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(activity.layoutListener);
    }
}
