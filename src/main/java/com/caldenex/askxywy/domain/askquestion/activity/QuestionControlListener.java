/*
 * Implements AskQuestionManager.AskQuestionCallback while holding a reference back to the
 * QuestionMessageListener that created it; it adds no methods of its own.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.domain.askquestion.control.AskQuestionManager;

class QuestionControlListener implements AskQuestionManager.AskQuestionCallback {
    final QuestionMessageListener owner;

    QuestionControlListener(QuestionMessageListener owner) {
        this.owner = owner;
    }

}
