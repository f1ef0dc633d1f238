/*
 * Handles the confirm button of an adopt dialog. It sends an adopt request for one answer of the
 * holder's question, then closes the dialog.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.caldenex.askxywy.domain.reward.model.QuesDetailEntity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class AdoptConfirmClickListener implements View.OnClickListener {

    final QuesDetailHolder holder ;
    final QuesDetailEntity.DataBean.AnswerBean answer;
     final AlertDialog dialog;

    AdoptConfirmClickListener(QuesDetailHolder holder, QuesDetailEntity.DataBean.AnswerBean answer, AlertDialog dialog) {
        this.holder = holder;
        this.answer = answer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The result arrives through holder.responseCallback. holder.dataBean and its question must be
        // non-null.
        XywyApiRequests.disMoney(holder.questionId, answer.getRid(), answer.getUid(), holder.dataBean.getQuestion().getGive(), (ResponseCallback)holder.responseCallback, null);
        // The dismiss runs as soon as disMoney returns, and no outcome is checked here.
        this.dialog.dismiss();
    }
}
