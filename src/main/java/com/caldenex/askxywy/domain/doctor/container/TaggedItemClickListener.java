/*
 * Opens a question's detail from a DoctorQaCard row, reading the question id from the tapped
 * view's tag, so one listener can serve every row. The card's type picks the screen: 1 opens the
 * chat detail and 2 the picture-and-text detail, the reverse of QuestionItemClickListener's codes.
 */
package com.caldenex.askxywy.domain.doctor.container;

import android.view.View;

import com.caldenex.askxywy.domain.doctor.activity.DocQuestionDetailIMActivity;
import com.caldenex.askxywy.domain.doctor.activity.DocQuestionDetailPostActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class TaggedItemClickListener implements View.OnClickListener {
    final DoctorQaCard container;

    TaggedItemClickListener(DoctorQaCard container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.trackEvent(container.context, "b_yscard_sgwt_allclick");
        // The tag must be a String or null; a null tag does nothing beyond the event already
        // logged.
        String qid = (String) v.getTag();
        if (qid != null) {
            if (container.type == 1) {
                DocQuestionDetailIMActivity.startActivity(container.context, qid);
            } else if (container.type == 2) {
                DocQuestionDetailPostActivity.startActivity(container.context, qid);
            }
        }
    }
}
