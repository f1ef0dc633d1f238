package com.caldenex.oauth.fragments;

import com.caldenex.oauth.widget.title.TitleBarActionListener;

/**
 * Title bar actions for the sex page. The right button (ignore) closes the activity and back steps one page back.
 */
class SexTitleListener implements TitleBarActionListener {
    final CompleteSexFragment fragment;

    SexTitleListener(CompleteSexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTitleClick() {
        return false;
    }

    @Override
    public boolean onRightSecondClick() {
        return false;
    }

    @Override
    public boolean onRightClick() {
        // This closes the whole host activity, not just this page.
        fragment.getActivity().finish();
        return true;
    }

    @Override
    public boolean onBackClick() {
        // There is no lower bound check; on page 0 this passes -1, which ViewPager clamps to 0.
        fragment.activity.viewPager.setCurrentItem(fragment.activity.currentPage - 1);
        return true;
    }
}
