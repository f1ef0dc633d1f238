/*
 * Calls showLoading on the level view once LevelPresenter.loadData posts it to the main looper.
 */
package com.caldenex.askxywy.medicine.category;

class LevelFinishRunnable implements Runnable {
    final LevelPresenter presenter;

    LevelFinishRunnable(LevelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.view.showLoading();
    }
}
