/*
 * Runnable that asks HotDocListActivityV1's choiceListView to redraw its tab views through
 * notifyTabViews.
 */
package com.caldenex.askxywy.domain.hotdoc.activity;

class HotDocV1RefreshTask implements Runnable {
    final HotDocListActivityV1 activity;

    HotDocV1RefreshTask(HotDocListActivityV1 activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        activity.choiceListView.notifyTabViews();
    }
}
