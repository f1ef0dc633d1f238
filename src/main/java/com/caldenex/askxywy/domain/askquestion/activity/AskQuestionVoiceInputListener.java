/*
 * Receives speech recognition results for AskQuestionActivityNew. On the final result it appends
 * the recognized text to the input field, after trimming what was already typed.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.caldenex.askxywy.speech.SpeechRecognizerHelper;

/**
 * 语音识别结果追加到输入框
 */
class AskQuestionVoiceInputListener implements RecognizerDialogListener {

    final AskQuestionActivityNew activity;

    AskQuestionVoiceInputListener(AskQuestionActivityNew activity){
        this.activity = activity ;
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean isLast) {
        SpeechRecognizerHelper recognizer = SpeechRecognizerHelper.getInstance();
        // Every partial result is passed to the shared helper's appendResult, but only the string
        // returned with the last result is written to the field.
        String input = recognizer.appendResult(recognizerResult);
        if (isLast) {
            activity.inputEditText.setText(activity.inputEditText.getText().toString().trim() + input);
            // The cursor is placed at the end of the combined text, so further typing continues
            // after the recognized words.
            activity.inputEditText.setSelection(activity.inputEditText.length());
        }
    }

    @Override
    public void onError(SpeechError speechError) {

    }
}
