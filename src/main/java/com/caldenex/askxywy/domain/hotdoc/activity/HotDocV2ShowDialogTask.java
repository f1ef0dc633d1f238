/*
 * Runnable that HotDocV2RequestCallback.onStart posts; it shows the owning activity's dialog on
 * the main looper.
 */
package com.caldenex.askxywy.domain.hotdoc.activity;

class HotDocV2ShowDialogTask implements Runnable {
    final HotDocV2RequestCallback owner;

    HotDocV2ShowDialogTask(HotDocV2RequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showDialog();
    }
}
