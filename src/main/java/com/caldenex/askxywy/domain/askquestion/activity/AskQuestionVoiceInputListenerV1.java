/*
 * Receives speech recognition results for AskQuestionActivityV1. On the final result it appends
 * the recognized text to the inputEdit field, after trimming the text already there.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.caldenex.askxywy.speech.SpeechRecognizerHelper;

/**
 * 语音识别结果追加到输入框
 */
class AskQuestionVoiceInputListenerV1 implements RecognizerDialogListener {

    final AskQuestionActivityV1 activity;

    AskQuestionVoiceInputListenerV1(AskQuestionActivityV1 activity){
        this.activity = activity ;
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean isLast) {
        SpeechRecognizerHelper recognizer = SpeechRecognizerHelper.getInstance();
        // Each partial result goes through the shared helper's appendResult, and only the string
        // returned with the last result reaches the field.
        String input = recognizer.appendResult(recognizerResult);
        if (isLast) {
            activity.inputEdit.setText(activity.inputEdit.getText().toString().trim() + input);
            // The cursor is moved to the end of the combined text, so typing resumes after the
            // recognized words.
            activity.inputEdit.setSelection(activity.inputEdit.length());
        }
    }

    @Override
    public void onError(SpeechError speechError) {

    }
}
