/*
 * Runnable that asks the presenter's callback to show the progress dialog when it runs.
 */
package com.caldenex.askxywy.domain.medicine.search;

class ShowLoadingRunnable implements Runnable {

    final MedicineSearchPresenter presenter;

    ShowLoadingRunnable(MedicineSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.callback.showProgress();
    }
}
