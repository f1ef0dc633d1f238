/*
 * Receives question-detail request events for DoctorPagePresenter: start shows the loading dialog,
 * data dismisses it and binds the entity through bindPageData, then pushes title, description and
 * page lists to the view. Errors go to the presenter's error display.
 */
package com.caldenex.askxywy.doctor.presenter;

import com.caldenex.askxywy.model.entity.QuestionDetail1832Entity;
import com.caldenex.askxywy.request.DataCallback;

import java.util.HashMap;

class PageDataCallback implements DataCallback {

    final DoctorPagePresenter presenter;

    PageDataCallback(DoctorPagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.showOnMainThread(presenter.activity);
    }

    @Override
    public int onData(HashMap<String, Object> data) {
        presenter.dismiss();
        QuestionDetail1832Entity newsEntity = (QuestionDetail1832Entity) data
                .get(QuestionDetail1832Entity.class
                        .getName());

        // bindPageData tolerates a null entity, in which case the view gets whatever the fields
        // held before.
        presenter.bindPageData(newsEntity);
        if (presenter.view != null)
        {
            presenter.view.showError(presenter.title, presenter.describe);
            presenter.view.showPage(presenter.doctor, presenter.replies,
                    presenter.questionItems, presenter.chatItems);

        }
        return 1;
    }

    @Override
    public void onError(int errorType, String errorMsg) {
        presenter.showError(errorMsg, errorType, presenter.activity);
    }
}
