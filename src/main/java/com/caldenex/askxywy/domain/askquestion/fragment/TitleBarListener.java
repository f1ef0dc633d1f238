package com.caldenex.askxywy.domain.askquestion.fragment;

import com.caldenex.oauth.widget.title.TitleBarActionListener;

/**
 * Title bar of the reward form. No click is handled here, so back closes the screen holding the form.
 */
class TitleBarListener implements TitleBarActionListener {
    final RewardCommitFragment owner;

    TitleBarListener(RewardCommitFragment owner) {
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
