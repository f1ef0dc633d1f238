/*
 * Click listener that holds the activity but does nothing on click, so the view's click has no
 * effect.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

class NoOpClickListener implements android.view.View.OnClickListener {
    final AskQuestionActivityNew activity;

    NoOpClickListener(AskQuestionActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
    }
}
