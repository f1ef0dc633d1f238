/*
 * Turns pushed chat messages for the question shown by the activity into list items and refreshes
 * the chat view. Messages with a null or different question id are dropped. A doctor response is
 * also dropped while loadingFlag is set, and onMessage sets that flag itself when it adds one. In
 * status 9 with no pending input in the adapter, the activity is rebuilt and reloads its detail
 * instead of getting a new item. After an item is added, the wrapper adapter is notified, a scroll
 * is posted to the main looper, and the message is sent back through the manager with type 2.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.os.Handler;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionManager;
import com.caldenex.askxywy.domain.askquestion.receiver.QuestionMsgReceiver;

class AskQuestionMsgListener implements QuestionMsgReceiver.MessageListener {
    final AskQuestionActivityNew activity;

    AskQuestionMsgListener(AskQuestionActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message, String questionId, int type, String msgType) {
        if (questionId == null || !questionId.equals(activity.questionId)) {
            return;
        }
        // type 2 = doctor response
        if (type == 2 && activity.loadingFlag) {
            return;
        }
        // The incoming message is not added in this branch: status becomes 1, the socket, views
        // and listeners are set up again, and the method returns after loadDetail.
        if (activity.status == 9 && false == activity.questionAdapter.hasInput()) {
            activity.status = 1;
            activity.connectWebSocket();
            activity.initViews();
            activity.bindClickListeners();
            activity.loadDetail();
            return;
        }

        AskQuestionBean question = new AskQuestionBean();
        question.setClass_type(activity.classType);
        // Type 1 items carry the doctor photo. An "image" msgType gives item type 5 with the
        // message as the picture, and any other msgType gives item type 2 with the message as
        // content.
        if (type == 1) {
            if ("image".equals(msgType)) {
                question.setPhoto(activity.doctorPhoto);
                question.setType(5);
                question.setPicture(message);
                activity.questionAdapter.addItem(question);
                // In status 1 no status view refresh is posted. In any other status, the refresh
                // runs on the main thread.
                if (activity.status != 1) {
                    new Handler(XywyApp.getInstance().getMainLooper())
                        .post(new PostImageRefreshTask(this));
                }
            } else {
                question.setPhoto(activity.doctorPhoto);
                question.setType(2);
                question.setContent(message);
                activity.questionAdapter.addItem(question);
                if (activity.status != 1) {
                    new Handler(XywyApp.getInstance().getMainLooper())
                        .post(new PostTextRefreshTask(this));
                }
            }
        } else if (type == 2) {
            question.setType(4);
            question.setDoc_name(activity.doctorName);
            question.setDoc_photo(activity.doctorPhoto);
            question.setPhoto(activity.doctorPhoto);
            question.setQid(activity.questionId);
            question.setDid(activity.doctorId);
            // Setting loadingFlag here makes each later type 2 message return at the top, before
            // anything is added.
            activity.loadingFlag = true;
            activity.questionAdapter.addItem(question);
        }
        // A type other than 1 or 2 still reaches this point: no item is added, but the adapter is
        // notified, the scroll is posted and the message is sent.
        activity.wrapperAdapter.notifyDataSetChanged();
        new Handler(XywyApp.getInstance().getMainLooper())
            .post(new UpdateAdapterTask(this));
        new AskQuestionSendCallback(this);
        AskQuestionManager.sendQuestion(questionId, message, 2,
            null, null);
    }

    @Override
    public void onThanksPaid() {
        // The thanks screen gets the doctor name, or an empty string when the name is null, so
        // this call never passes null.
        if (activity.doctorName != null) {
            ThanksSuccessActivity.start(activity, activity.doctorName);
        } else {
            ThanksSuccessActivity.start(activity, "");
        }
    }
}
