package com.caldenex.oauth.activities;

import com.caldenex.oauth.widget.title.TitleBarActionListener;

/**
 * The phone binding title bar: nothing of its own, so back leaves the screen.
 */
class TitleViewListener implements TitleBarActionListener {
    final BindingPhoneActivity activity;

    TitleViewListener(BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onBackClick() {
        return false;
    }

    @Override
    public boolean onTitleClick() {
        return false;
    }

    @Override
    public boolean onRightClick() {
        return false;
    }

    @Override
    public boolean onRightSecondClick() {
        return false;
    }
}
