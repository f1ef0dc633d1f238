package com.caldenex.askxywy.domain.askquestion.activity;

import android.util.Log;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.caldenex.askxywy.speech.SpeechRecognizerHelper;

class SpecialDocSpeechListener implements RecognizerDialogListener {
    final SpecialDocVisitActivity activity;

    SpecialDocSpeechListener(SpecialDocVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean isLast) {
        Log.d("lin","isLast   "+isLast);
        // Results are dropped unless the question box has focus, so speech never lands in another
        // field.
        if (activity.questionEdit.hasFocus()) {
            String input = SpeechRecognizerHelper.getInstance().appendResult(recognizerResult);
            // Partial results are only collected by the helper. The box is written once, when isLast
            // marks the last result, as the trimmed old text plus the collected text.
            if (isLast) {
                //追加文字到输入框
                activity.questionEdit.setText(activity.questionEdit.getText().toString().trim() + input);
                //定位焦点
                activity.questionEdit.setSelection(activity.questionEdit.length());
            }
        }
    }

    @Override
    public void onError(SpeechError speechError) {

    }
}
