package com.caldenex.uilibrary.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that does not turn pages by swiping; its tabs turn them.
 */
public class SupportNoScrollViewpager extends ViewPager {

    public SupportNoScrollViewpager(Context context) {
        super(context);
    }

    public SupportNoScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
