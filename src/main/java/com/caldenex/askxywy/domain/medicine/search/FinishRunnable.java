/*
 * Task posted to the main looper by MedicineSearchResultPresenter.loadFirstPage; running it calls
 * the presenter callback's showLoading.
 */
package com.caldenex.askxywy.domain.medicine.search;

class FinishRunnable implements Runnable
{
    final MedicineSearchResultPresenter presenter;

    FinishRunnable(MedicineSearchResultPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void run()
    {
        presenter.callback.showLoading();
    }
}
