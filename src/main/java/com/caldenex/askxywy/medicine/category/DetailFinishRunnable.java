/*
 * Calls showLoading on the detail view once DetailResponseCallback.onStart posts it to the main
 * looper; the view is null-checked only at posting time.
 */
package com.caldenex.askxywy.medicine.category;

class DetailFinishRunnable implements Runnable {
    final DetailResponseCallback callback;

    DetailFinishRunnable(DetailResponseCallback detailResponseCallback) {
        this.callback = detailResponseCallback;
    }

    @Override
    public void run() {
        this.callback.presenter.view.showLoading();
    }
}
