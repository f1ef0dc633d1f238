/*
 * Waits on the picture-upload key, then opens the reward amount screen for
 * SpecialyDocChoiceDocActivity. It passes the question text, the uploaded image URLs as a
 * bracketed, comma-joined string of quoted URLs, and a new bean holding the patient's sex, phone,
 * name and computed age.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.domain.askquestion.model.AskQuestionPatientBean;
import com.caldenex.askxywy.domain.reward.model.RewardModel;
import com.caldenex.askxywy.util.DateUtils;
import com.caldenex.askxywy.util.KeyedWaitManager;

class StartRewardRunnable implements Runnable {
    final SpecialyDocChoiceDocActivity activity;

    StartRewardRunnable(SpecialyDocChoiceDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Everything after this line runs only once awaitKey returns for the upload key.
        KeyedWaitManager.getInstance().awaitKey("CONDITION_UPLOAD_PIC");
        this.activity.showSuccessView();
        String qImgStr = "";
        // Each URL is quoted and followed by a comma, then the last comma is replaced by "]", e.g.
        // a and b give ["a","b"]; with no URLs the string stays empty.
        if (this.activity.uploadedUrls.size() > 0) {
            String imgTemp = "[";
            for (String str : this.activity.uploadedUrls) {
                str = "\"" + str + "\"";
                imgTemp = imgTemp + str + ",";
            }
            qImgStr = imgTemp.substring(0, imgTemp.length() - 1) + "]";
        }
        String describe = this.activity.patient.getBirthday();
        // The birthday is turned into an age by DateUtils.formatYearsAgo, and that age is what
        // goes into setBirthday.
        String age = DateUtils.formatYearsAgo(describe);
        AskQuestionPatientBean patientBean = new AskQuestionPatientBean();
        patientBean.setSex(this.activity.patient.getSex());
        patientBean.setPhone(this.activity.patient.getPhone());
        patientBean.setName(this.activity.patient.getName());
        patientBean.setBirthday(age);
        RewardSelectMoneyActivity.start(this.activity, RewardModel.getInstance().getQuestionDescribe(), qImgStr, patientBean);
    }
}
