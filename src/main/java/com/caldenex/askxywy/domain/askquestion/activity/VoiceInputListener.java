/*
 * Receives speech recognition results for the question input on the V1 special-doctor screen.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.caldenex.askxywy.speech.SpeechRecognizerHelper;

class VoiceInputListener implements RecognizerDialogListener {
    final SpecialDocVisitActivityV1 activity;

    VoiceInputListener(SpecialDocVisitActivityV1 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(com.iflytek.cloud.RecognizerResult result, boolean isLast) {
        // Results are ignored unless the question input has focus.
        if (activity.questionInput.hasFocus()) {
            SpeechRecognizerHelper helper = SpeechRecognizerHelper.getInstance();
            // Every result goes through the helper's appendResult. Only on the last one is the
            // returned text appended to the trimmed input, with the cursor moved to the end.
            String text = helper.appendResult(result);
            if (isLast) {
                String full = activity.questionInput.getText().toString().trim() + text;
                activity.questionInput.setText(full);
                activity.questionInput.setSelection(activity.questionInput.length());
            }
        }
    }

    /**
     * Recognition errors are ignored, and the input is left as it was.
     */
    @Override
    public void onError(com.iflytek.cloud.SpeechError error) {
    }
}
