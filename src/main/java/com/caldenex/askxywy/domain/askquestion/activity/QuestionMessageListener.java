/*
 * Reacts to pushed question messages and paid-thanks events for AskQuestionActivityV1, reading and
 * changing its fields directly. A message for the open question either becomes a new chat item or,
 * when the activity's flag is 9 and the adapter has no input, sets flag to 1 and rebuilds the
 * socket, views, listeners and doctor info. After a new item, the list is refreshed and scrolled
 * to the end on the main thread, and the content is passed on through
 * AskQuestionManager.sendQuestion.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.os.Handler;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionManager;
import com.caldenex.askxywy.domain.askquestion.receiver.QuestionMsgReceiver;

class QuestionMessageListener implements QuestionMsgReceiver.MessageListener {
    final AskQuestionActivityV1 activity;

    QuestionMessageListener(AskQuestionActivityV1 activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String content, String qid, int flagId, String type) {
        // Messages for any other question, or with a null qid, are ignored.
        if (qid != null && qid.equals(this.activity.qid)) {
            // The flagId 2 branch below sets loading, so repeated flagId 2 messages are dropped
            // for as long as loading stays true.
            if (flagId == 2 && this.activity.loading) {
                return;
            }
            if (this.activity.flag != 9 || this.activity.adapter.hasInput()) {
                AskQuestionBean askBean = new AskQuestionBean();
                // askType must hold a decimal integer, or parseInt throws.
                askBean.setClass_type(Integer.parseInt(this.activity.askType));
                if (flagId == 1) {
                    // With flagId 1, type "image" becomes a type 5 item carrying content as its
                    // picture; any other type becomes a type 2 text item.
                    if ("image".equals(type)) {
                        askBean.setPhoto(this.activity.doctorPhoto);
                        askBean.setType(5);
                        askBean.setPicture(content);
                        this.activity.adapter.addItem(askBean);
                        // Unless flag is 1, a ReloadTask is posted to the main looper after the
                        // item is added.
                        if (this.activity.flag != 1) {
                            new Handler(XywyApp.getInstance().getMainLooper()).post(new ReloadTask(this));
                        }
                        // Only the first doctor reply sets startsWithReply and takes one from
                        // remainRounds, e.g. 3 rounds become 2; later replies leave the count
                        // alone.
                        if (!this.activity.startsWithReply) {
                            this.activity.startsWithReply = true;
                            this.activity.remainRounds--;
                        }
                    } else {
                        askBean.setPhoto(this.activity.doctorPhoto);
                        askBean.setType(2);
                        askBean.setContent(content);
                        this.activity.adapter.addItem(askBean);
                        if (this.activity.flag != 1) {
                            new Handler(XywyApp.getInstance().getMainLooper()).post(new RetryTask(this));
                        }
                        if (!this.activity.startsWithReply) {
                            this.activity.startsWithReply = true;
                            this.activity.remainRounds--;
                        }
                    }
                } else if (flagId == 2) {
                    askBean.setType(4);
                    askBean.setDoc_name(this.activity.doctorName);
                    askBean.setDoc_photo(this.activity.doctorPhoto);
                    askBean.setPhoto(this.activity.doctorPhoto);
                    askBean.setQid(this.activity.qid);
                    askBean.setDid(this.activity.doctorId);
                    this.activity.loading = true;
                    this.activity.adapter.addItem(askBean);
                }
                // The wrapper adapter is the one notified after the inner adapter gains an item.
                this.activity.wrapperAdapter.notifyDataSetChanged();
                // The post runs after addItem, so the task reads the updated count.
                new Handler(XywyApp.getInstance().getMainLooper()).post(new RefreshMessagesTask(this));
                new QuestionControlListener(this);
                AskQuestionManager.sendQuestion(qid, content, 2, null, null);
                return;
            }
            // Reached only when flag is 9 and the adapter has no input: flag becomes 1 first, then
            // setup runs in this order.
            this.activity.flag = 1;
            this.activity.initSocket();
            this.activity.initViews();
            this.activity.bindClickListeners();
            this.activity.loadDoctorInfo();
        }
    }

    @Override
    public void onThanksPaid() {
        if (this.activity.doctorName != null) {
            ThanksSuccessActivity.start(this.activity, this.activity.doctorName);
        } else {
            ThanksSuccessActivity.start(this.activity, "");
        }
    }
}
