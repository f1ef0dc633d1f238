/*
 * Answers the leave-publishing confirmation: a positive choice finishes the publish screen.
 */
package com.caldenex.askxywy.community.activity;

import com.caldenex.askxywy.util.DialogFactory;

class ExitConfirmListener implements DialogFactory.ConfirmListener {
    final PublishTopicActivity activity;

    ExitConfirmListener(PublishTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        activity.finish();

    }

    /**
     * Declining does nothing, so the screen stays open.
     */
    @Override
    public void onNegative() {

    }
}
