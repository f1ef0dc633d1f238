/*
 * Runnable that shows the loading dialog of a DoctorListCallback's activity;
 * DoctorListCallback.onStart posts it to the main looper.
 */
package com.caldenex.askxywy.domain.hotdoc.activity;

class ShowDialogTask implements Runnable {
    final DoctorListCallback callback;

    ShowDialogTask(DoctorListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.showDialog();
    }
}
