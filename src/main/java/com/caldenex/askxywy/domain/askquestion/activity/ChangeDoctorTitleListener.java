package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.oauth.widget.title.TitleBarActionListener;

/**
 * Title bar of the doctor picker. No click is handled here, so back closes the screen.
 */
class ChangeDoctorTitleListener implements TitleBarActionListener {
    final ChangeDoctorList owner;

    ChangeDoctorTitleListener(ChangeDoctorList owner) {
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
