/*
 * Calls showLoading on the first-level view once FirstLevelPresenter.loadFirstLevel posts it to
 * the main looper.
 */
package com.caldenex.askxywy.medicine.category;

class FirstLevelFinishRunnable implements Runnable {
    final FirstLevelPresenter presenter;

    FirstLevelFinishRunnable(FirstLevelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        this.presenter.view.showLoading();
    }
}
