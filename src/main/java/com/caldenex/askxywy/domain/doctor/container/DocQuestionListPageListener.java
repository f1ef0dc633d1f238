/*
 * Logs an analytics event when the user switches pages on the doctor's question list pager.
 * Positions 0 and 1 each send their own event; other positions and the scroll callbacks do
 * nothing.
 */
package com.caldenex.askxywy.domain.doctor.container;

import android.support.v4.view.ViewPager;

import com.caldenex.askxywy.util.AnalyticsHelper;

class DocQuestionListPageListener implements ViewPager.OnPageChangeListener
{
    final DocQuestionListActivityContainer container;

    DocQuestionListPageListener(DocQuestionListActivityContainer container)
    {
        this.container = container;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Positions follow the pager's page order, so reordering its pages changes which event
        // each tab sends.
        if (position == 0)
        {
            AnalyticsHelper.trackEvent(container.context, "b_yscard_sgwtlist_ywbd_allclick");
        }
        else if (position == 1)
        {
            AnalyticsHelper.trackEvent(container.context, "b_yscard_sgwtlist_jswd_allclick");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
