/*
 * Runnable that asks HotDocListActivityV2's conditionsView to redraw its tab views through
 * notifyTabViews.
 */
package com.caldenex.askxywy.domain.hotdoc.activity;

class HotDocV2RefreshTask implements Runnable {
    final HotDocListActivityV2 activity;

    HotDocV2RefreshTask(HotDocListActivityV2 activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        activity.conditionsView.notifyTabViews();
    }
}
