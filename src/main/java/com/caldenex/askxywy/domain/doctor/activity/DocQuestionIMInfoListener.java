/*
 * Acts as the doctor-page view for the IM question activity, writing presenter results straight
 * into the activity's fields and widgets. Errors fill the two tab labels, and a loaded page stores
 * the doctor and fills the title, bottom bar and header.
 */
package com.caldenex.askxywy.domain.doctor.activity;

import com.caldenex.askxywy.domain.doctor.container.DocQuestionIMItemContainer;
import com.caldenex.askxywy.domain.doctor.container.DoctorQaCard;
import com.caldenex.askxywy.doctor.presenter.DoctorPagePresenter;
import com.caldenex.askxywy.model.entity.DoctorBean;

import java.util.List;

class DocQuestionIMInfoListener implements DoctorPagePresenter.DoctorPageView {
    final DocQuestionDetailIMActivity activity;

    DocQuestionIMInfoListener(DocQuestionDetailIMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(String errorTabOne, String errorTabTwo) {
        // A null message clears the label instead of leaving stale text from an earlier call.
        if (errorTabOne != null) {
            this.activity.tabOneText.setText(errorTabOne);
        } else {
            this.activity.tabOneText.setText("");
        }
        if (errorTabTwo != null) {
            this.activity.tabTwoText.setText(errorTabTwo);
        } else {
            this.activity.tabTwoText.setText("");
        }
    }

    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public void showPage(DoctorBean doctor, String price, List<DoctorQaCard.QaItem> qaItems, List<DocQuestionIMItemContainer.ChatRecord> records) {
        // Stored first so other readers of activity.doctor see the new doctor; it must not be
        // null, since its name is read on the next line.
        this.activity.doctor = doctor;
        if (this.activity.doctor.getName() != null) {
            this.activity.titleText.setText("向" + this.activity.doctor.getName() + "医生问诊");
        }
        this.activity.bottomBar.bindDoctor(doctor);
        this.activity.bottomBar.setContent(price);
        this.activity.bottomBar.showRecords(records, false);
        this.activity.headerView.setQaItems(qaItems);
    }
}
