/*
 * Calls showLoading on the medicine list view once MedicineListPresenter.loadFirstPage posts it to
 * the main looper.
 */
package com.caldenex.askxywy.medicine.category;

class MedicineFinishRunnable implements Runnable {
    final MedicineListPresenter presenter;

    MedicineFinishRunnable(MedicineListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.view.showLoading();
    }
}
