/*
 * Supplies the QA id for a QA card from the post question activity's current doctor, using that
 * doctor's first department id.
 */
package com.caldenex.askxywy.domain.doctor.activity;

import com.caldenex.askxywy.domain.doctor.container.DoctorQaCard;

class DocQuestionPostDepartmentProvider implements DoctorQaCard.QaIdSource {
    final DocQuestionDetailPostActivity activity;

    DocQuestionPostDepartmentProvider(DocQuestionDetailPostActivity activity) {
        this.activity = activity;
    }

    public String getQaId() {
        // Null until showQuestionDetail has stored a doctor on the activity.
        if (this.activity.doctor != null) {
            return this.activity.doctor.getDepartment_id_1();
        }
        return null;
    }
}
