/*
 * Receives speech recognition results for SpecialDocVisitActivityV2, but only while the question
 * input has focus. On the last result, it appends the helper's text to the trimmed text already in
 * that input.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.util.Log;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.caldenex.askxywy.speech.SpeechRecognizerHelper;

/**
 * 问题输入框有焦点时，语音识别结果追加到输入框
 */
class SpecialDocVoiceInputListener implements RecognizerDialogListener {

    final SpecialDocVisitActivityV2 activity;

    SpecialDocVoiceInputListener(SpecialDocVisitActivityV2 activity){
        this.activity = activity ;
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean isLast) {
        Log.d("SpeechInput", "isLast   " + isLast);
        // Results that arrive while another view has focus never reach appendResult, and the input
        // is left unchanged.
        if (activity.questionInput.hasFocus()) {
            final SpeechRecognizerHelper recognizer = SpeechRecognizerHelper.getInstance();
            String input = recognizer.appendResult(recognizerResult);
            if (isLast) {
                activity.questionInput.setText(activity.questionInput.getText().toString().trim() + input);
                // The cursor goes to the end of the combined text, so typing continues after the
                // recognized words.
                activity.questionInput.setSelection(activity.questionInput.length());
            }
        }
    }

    @Override
    public void onError(SpeechError speechError) {

    }
}
