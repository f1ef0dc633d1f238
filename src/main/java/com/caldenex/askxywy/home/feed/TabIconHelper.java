/*
 * Returns a drawable resource id for a tab position. It picks the home_tab_N set while
 * DateUtils.isInTimeRange reports that the date range, in yyyy-MM-dd format, applies, and the
 * home_tab_N_default set otherwise. Activity and listener are stored by the constructor, but
 * getTabIconRes reads neither.
 */
package com.caldenex.askxywy.home.feed;

import android.app.Activity;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.util.DateUtils;

// picks the tab icons, using the alternate set inside a fixed date range
public class TabIconHelper {

    private Activity activity;
    private TabIconListener listener;

    private final String startDate = "2018-2-8";
    private final String endDate = "2018-3-3";

    public TabIconHelper(Activity a, TabIconListener l) {
        activity = a;
        listener = l;
    }

    // get drawable res
    
    public int getTabIconRes(int position) {
        // The range is checked again on every call, and nothing is cached, so each call decides
        // the icon set on its own.
        if(DateUtils.isInTimeRange(startDate, endDate, "yyyy-MM-dd")) {
            // new image
            if (position == 1) {
                return R.drawable.home_tab_1;
            } else if (position == 2) {
                return R.drawable.home_tab_2;
            } else if (position == 3) {
                return R.drawable.home_tab_3;
            } else if (position == 4) {
                return R.drawable.home_tab_4;
            } else if (position == 5) {
                return R.drawable.home_tab_5;
            } else {
                return R.drawable.home_tab_1;
            }
        } else {
            // default images
            if (position == 1) {
                return R.drawable.home_tab_1_default;
            } else if (position == 2) {
                return R.drawable.home_tab_2_default;
            } else if (position == 3) {
                return R.drawable.home_tab_3_default;
            } else if (position == 4) {
                return R.drawable.home_tab_4_default;
            } else if (position == 5) {
                return R.drawable.home_tab_5_default;
            } else {
                return R.drawable.home_tab_1_default;
            }
        }
    }

    // listener interface
    public interface TabIconListener {

    }
}
