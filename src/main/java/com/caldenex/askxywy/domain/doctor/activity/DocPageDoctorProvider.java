/*
 * Supplies the recent-questions panel with the doctor held by the page's presenter. It returns
 * null while that doctor is absent or still has no name.
 */
package com.caldenex.askxywy.domain.doctor.activity;

import com.caldenex.askxywy.domain.doctor.container.RecentQuestionsPanel;
import com.caldenex.askxywy.model.entity.DoctorBean;

class DocPageDoctorProvider implements RecentQuestionsPanel.DoctorSource{
    final DocPageActivity page;

    DocPageDoctorProvider(DocPageActivity page) {
        this.page = page;
    }

    @Override
    public DoctorBean getDoctor() {
        if(page.presenter.doctorBean!=null&&page.presenter.doctorBean.getName()!=null){
            return page.presenter.doctorBean;
        }
        return null;
    }
}
