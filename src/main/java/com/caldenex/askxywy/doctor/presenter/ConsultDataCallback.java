/*
 * Receives the consult question-detail request's events for a QuestionDetailPresenter: start shows
 * its loading state, data dismisses it, binds the entity into the presenter's fields and then
 * pushes those fields to the listener, and an error goes to the presenter's error display.
 */
package com.caldenex.askxywy.doctor.presenter;

import com.caldenex.askxywy.model.entity.PublicQuestionDetail1835Entity;
import com.caldenex.askxywy.request.DataCallback;

import java.util.HashMap;

class ConsultDataCallback implements DataCallback {
    final QuestionDetailPresenter presenter;

    ConsultDataCallback(QuestionDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.showOnMainThread(presenter.activity);
    }

    @Override
    public int onData(HashMap<String, Object> data) {
        presenter.dismiss();
        // The entity is looked up with its class's full name as the map key; a missing entry
        // yields null, which is handed to bindQuestionData as is.
        PublicQuestionDetail1835Entity entity = (PublicQuestionDetail1835Entity) data.get(PublicQuestionDetail1835Entity.class.getName());

        presenter.bindQuestionData(entity);
        if (presenter.listener != null) {
            presenter.listener.showMessage(presenter.title,presenter.detail);
            presenter.listener.showQuestionDetail(presenter.doctorInfo, presenter.department,
                    presenter.questionList, presenter.answerList, presenter.firstAnswerer);
        }
        return 1;
    }

    @Override
    public void onError(int errorType, String errorMsg) {
        presenter.showError(errorMsg, errorType, presenter.activity);
    }
}
