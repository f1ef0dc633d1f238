/*
 * Connects the question-list container back to DocQuestionListPresenter. It supplies the doctor
 * read from the intent, shows the loading dialog on refresh, hides it when the page changes, and
 * finishes the hosting activity when consult is clicked.
 */
package com.caldenex.askxywy.doctor.presenter;

import com.caldenex.askxywy.domain.doctor.container.DocQuestionListActivityContainer;
import com.caldenex.askxywy.model.entity.DoctorBean;

class ContainerCallback implements DocQuestionListActivityContainer.ContainerCallback {
    final DocQuestionListPresenter presenter;

    ContainerCallback(DocQuestionListPresenter docQuestionListPresenter) {
        presenter = docQuestionListPresenter;
    }

    @Override
    public DoctorBean getDoctor() {
        return presenter.doctor;
    }

    @Override
    public void onRefreshRequested() {
        presenter.showDialog();
    }

    @Override
    public void onPageChanged() {
        presenter.dismissDialog();
    }

    @Override
    public void onConsultClicked() {
        // Closes the whole hosting activity rather than starting a new screen.
        presenter.activity.finish();
    }
}
