/*
 * Routes the two actions raised by the post item container to the post question activity's
 * presenter: the ask action reloads doctor info and the go-doctor action opens the doctor page.
 */
package com.caldenex.askxywy.domain.doctor.activity;

import android.os.Bundle;

import com.caldenex.askxywy.domain.base.KeyedBundleListener;
import com.caldenex.askxywy.domain.doctor.container.DocQuestionPostItemContainer;

class DocQuestionPostEventListener implements KeyedBundleListener {
    final DocQuestionDetailPostActivity activity;

    DocQuestionPostEventListener(DocQuestionDetailPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String action, Bundle bundle) {
        // A null or unknown action matches neither branch; the bundle is not read.
        if (DocQuestionPostItemContainer.ASK_QUESTION_ACTION.equals(action)) {
            this.activity.presenter.loadDoctorInfo();
        }
        if (DocQuestionPostItemContainer.GO_DOC_ACTION.equals(action)) {
            this.activity.presenter.openDoctorPage();
        }
    }
}
