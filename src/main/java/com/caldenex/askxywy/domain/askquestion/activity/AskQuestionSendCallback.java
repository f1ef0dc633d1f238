/*
 * Manager callback that only keeps a link back to the message listener that created it and
 * declares no methods.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.domain.askquestion.control.AskQuestionManager;

class AskQuestionSendCallback implements AskQuestionManager.AskQuestionCallback {
    final AskQuestionMsgListener owner;

    AskQuestionSendCallback(AskQuestionMsgListener owner) {
        this.owner = owner;
    }
}
