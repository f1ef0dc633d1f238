/*
 * Holds a reference to the question activity for the manager callback interface and declares no
 * methods of its own.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

class AskQuestionControlListener implements com.caldenex.askxywy.domain.askquestion.control.AskQuestionManager.AskQuestionCallback {
    final AskQuestionActivityNew activity;

    AskQuestionControlListener(AskQuestionActivityNew activity) {
        this.activity = activity;
    }
}
