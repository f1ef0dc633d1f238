/*
 * Runnable that HotDocV1RequestCallback.onStart posts; it shows the owning activity's dialog on
 * the main looper.
 */
package com.caldenex.askxywy.domain.hotdoc.activity;

class HotDocV1ShowDialogTask implements Runnable {
    final HotDocV1RequestCallback owner;

    HotDocV1ShowDialogTask(HotDocV1RequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showDialog();
    }
}
