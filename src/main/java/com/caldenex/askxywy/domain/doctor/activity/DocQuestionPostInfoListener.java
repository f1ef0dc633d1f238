/*
 * Acts as the question-detail view for the post question activity, writing presenter results into
 * the activity. Messages fill the two tab labels, blank when null. A detail result stores the
 * doctor, fills the header's QA items, binds the post items to the bottom bar, then moves the
 * bar's item views into the bottom container, and sets the title from the default doctor.
 */
package com.caldenex.askxywy.domain.doctor.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.caldenex.askxywy.domain.doctor.container.DocQuestionPostItemContainer;
import com.caldenex.askxywy.domain.doctor.container.DoctorQaCard;
import com.caldenex.askxywy.doctor.presenter.QuestionDetailPresenter;
import com.caldenex.askxywy.model.entity.DoctorBean;

import java.util.List;

class DocQuestionPostInfoListener implements QuestionDetailPresenter.QuestionDetailView {
    final DocQuestionDetailPostActivity activity;

    DocQuestionPostInfoListener(DocQuestionDetailPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showMessage(String tabOne, String tabTwo) {
        if (tabOne != null) {
            this.activity.tabOneText.setText(tabOne);
        } else {
            this.activity.tabOneText.setText("");
        }
        if (tabTwo != null) {
            this.activity.tabTwoText.setText(tabTwo);
        } else {
            this.activity.tabTwoText.setText("");
        }
    }

    @Override
    public void showQuestionDetail(DoctorBean doctor, String errorMessage, List<DoctorQaCard.QaItem> qaItems, List<DocQuestionPostItemContainer.PostItem> postItems, DoctorBean defaultDoctor) {
        // Stored first so the department provider can read the doctor's department id once this
        // result arrives.
        this.activity.doctor = doctor;
        this.activity.headerView.setQaItems(qaItems);
        this.activity.bottomBar.bindItems(postItems);
        // The bar builds the item views from bindItems, so they are read only after that call; a
        // null or empty list adds nothing.
        List<View> children = this.activity.bottomBar.getItemViews();
        if (children != null && children.size() > 0) {
            // Views are appended, and nothing already in bottomContainer is removed first.
            for (View view : children) {
                // Each item view fills the container's width and wraps its own height.
                this.activity.bottomContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        // The title comes from defaultDoctor, not from doctor, and stays unchanged when
        // defaultDoctor or its name is null.
        if (defaultDoctor != null && defaultDoctor.getName() != null) {
            this.activity.titleText.setText("向" + defaultDoctor.getName() + "医生问诊");
        }
    }
}
