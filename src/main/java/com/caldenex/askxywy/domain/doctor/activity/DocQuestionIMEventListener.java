/*
 * Routes the two actions raised by the IM item container to the IM question activity's presenter:
 * the ask action reloads the doctor's ask info and the go-doctor action opens the doctor page.
 */
package com.caldenex.askxywy.domain.doctor.activity;

import android.os.Bundle;

import com.caldenex.askxywy.domain.base.KeyedBundleListener;
import com.caldenex.askxywy.domain.doctor.container.DocQuestionIMItemContainer;

class DocQuestionIMEventListener implements KeyedBundleListener {
    final DocQuestionDetailIMActivity activity;

    DocQuestionIMEventListener(DocQuestionDetailIMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String action, Bundle bundle) {
        // The constant is the receiver of equals, so a null action matches nothing and any other
        // action is ignored; the bundle is not read.
        if (DocQuestionIMItemContainer.ASK_QUESTION_ACTION.equals(action)) {
            this.activity.presenter.loadDoctorAskInfo();
        }
        if (DocQuestionIMItemContainer.GO_DOC_ACTION.equals(action)) {
            this.activity.presenter.openDoctorPage();
        }
    }
}
