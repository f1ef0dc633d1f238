/*
 * Turns clicks on the two views AdController attaches it to into an ad click or a skip. Views are
 * matched by id rather than by object, and the first view's id is checked first.
 */
package com.caldenex.askxywy.advert;

import android.view.View;

class AdClickListener implements View.OnClickListener {

    final AdController controller;

    final View firstView;
    final View secondView;

    AdClickListener(AdController controller, View firstView, View secondView) {
        this.controller = controller;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void onClick(View view) {

        if (this.firstView.getId() == view.getId()) {
            controller.onAdClick();
        } else if (this.secondView.getId() == view.getId()) {
            controller.onSkip();
        }
    }
}
