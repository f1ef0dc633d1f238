/*
 * Click handler for the thank-the-doctor item. It first records the click with the bean's class
 * type through AskPayLauncher. It then starts ThanksSubmitActivity from the delegate's context
 * with the bean's doctor name, doctor photo, qid and did.
 */
package com.caldenex.askxywy.module.chat;

import android.view.View;

import com.caldenex.askxywy.domain.askquestion.activity.ThanksSubmitActivity;
import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;

class ThanksClickListener implements View.OnClickListener {
    final ThanksDelegate owner;
    final AskQuestionBean bean;

    ThanksClickListener(ThanksDelegate thanksDelegate, AskQuestionBean bean) {
        this.owner = thanksDelegate;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        AskPayLauncher.recordRewardClick(owner.context, bean.getClass_type());
        ThanksSubmitActivity.start(owner.context,
                bean.getDoc_name(),
                bean.getDoc_photo(),
                bean.getQid(),
                bean.getDid());
    }
}
