/*
 * Calls showLoading on the category view once CategoryPresenter.loadData posts it to the main
 * looper.
 */
package com.caldenex.askxywy.medicine.category;

class OpenDiseaseListRunnable implements Runnable {
    final CategoryPresenter presenter;

    OpenDiseaseListRunnable(CategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.view.showLoading();
    }
}
