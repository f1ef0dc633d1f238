/*
 * Gives the Q&A card an id taken from the activity doctor's first department id. It returns null
 * while the activity has no doctor.
 */
package com.caldenex.askxywy.domain.doctor.activity;

import com.caldenex.askxywy.domain.doctor.container.DoctorQaCard;

class DocQuestionDepartmentProvider implements DoctorQaCard.QaIdSource{
    final DocQuestionDetailIMActivity activity;

    DocQuestionDepartmentProvider(DocQuestionDetailIMActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getQaId() {
        if(activity.doctor!=null){
            return activity.doctor.getDepartment_id_1();
        }
        return null;
    }
}
