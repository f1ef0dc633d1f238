package com.caldenex.oauth.fragments;

import com.caldenex.oauth.widget.title.TitleBarActionListener;

/**
 * Title bar actions for the sex page. Back closes the activity and previous steps one page back.
 */
class SexTitleListener implements TitleBarActionListener {
    final CompleteSexFragment fragment;

    SexTitleListener(CompleteSexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldInterceptLeft() {
        return false;
    }

    @Override
    public boolean shouldInterceptRight() {
        return false;
    }

    @Override
    public boolean onBackClick() {
        // This closes the whole host activity, not just this page.
        fragment.q().finish();
        return true;
    }

    @Override
    public boolean onPreviousClick() {
        // There is no lower bound check; on page 0 this passes -1, which ViewPager clamps to 0.
        fragment.activity.viewPager.setCurrentItem(fragment.activity.currentPage - 1);
        return true;
    }
}
