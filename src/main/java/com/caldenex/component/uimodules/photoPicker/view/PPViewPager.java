package com.caldenex.component.uimodules.photoPicker.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pager of the picture previews. A zoomed picture that takes the pinch can leave the pager
 * with a stale pointer; the pager then ignores that touch instead of failing.
 */
public class PPViewPager extends ViewPager {

    public PPViewPager(Context context) {
        super(context);
    }

    public PPViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
