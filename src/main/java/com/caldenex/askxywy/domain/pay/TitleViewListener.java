package com.caldenex.askxywy.domain.pay;

import com.caldenex.oauth.widget.title.TitleBarActionListener;

/**
 * Title bar back of the pay screen when it was opened with backType 1: it goes the same way as the
 * hardware back key (onBackPressed opens the question list and closes the pay screen).
 */
class TitleViewListener implements TitleBarActionListener {
    final PayActivity owner;

    TitleViewListener(PayActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onBackClick() {
        owner.onBackPressed();
        return true;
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
