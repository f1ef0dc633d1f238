package com.caldenex.askxywy.domain.tool;

import com.caldenex.oauth.widget.title.TitleBarActionListener;

/**
 * Title bar of the tools screen. No click is handled here, so back closes the screen.
 */
class TitleViewListener implements TitleBarActionListener {
    final MyToosActivity owner;

    TitleViewListener(MyToosActivity owner) {
        this.owner = owner;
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
