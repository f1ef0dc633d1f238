/*
 * Keeps a two-tab header in step with a ViewPager. While a page is being dragged, the activity's
 * scroll indicator follows the page index and offset. Once a page settles, the chosen tab's label
 * takes the title colour and the other tab takes the plain item colour.
 */
package com.caldenex.askxywy.domain.mine.activity;

import android.support.v4.view.ViewPager;

import com.caldenex.askxywy.R;

class BookingReferralPageListener  implements ViewPager.OnPageChangeListener {
    final MyBookingReferralActivity activity;

    BookingReferralPageListener(MyBookingReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.mDetailsScrollview.setScrollPosition(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // Only pages 0 and 1 are handled; any other index leaves both label colours as they were.
        if (position == 0) {
            activity.mFastInterrogation.setTextColor(activity.getResources().getColor(R.color.detail_title_color));
            activity.mBookInterrogation.setTextColor(activity.getResources().getColor(R.color.my_first_level_item));
        } else if (position == 1) {
            activity.mBookInterrogation.setTextColor(activity.getResources().getColor(R.color.detail_title_color));
            activity.mFastInterrogation.setTextColor(activity.getResources().getColor(R.color.my_first_level_item));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
