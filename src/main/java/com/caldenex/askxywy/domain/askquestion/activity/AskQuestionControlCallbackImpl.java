/*
 * Implements the question manager's callback type and keeps the AskQuestionActivityV1 instance it
 * was constructed with.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.domain.askquestion.control.AskQuestionManager;

class AskQuestionControlCallbackImpl implements AskQuestionManager.AskQuestionCallback{

    final AskQuestionActivityV1 activity;

    AskQuestionControlCallbackImpl(AskQuestionActivityV1 activity){
        this.activity = activity ;
    }
}
