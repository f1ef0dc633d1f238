package com.caldenex.askxywy.domain.askquestion.activity;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.caldenex.askxywy.speech.SpeechRecognizerHelper;

class AskQuestionSpeechListener implements RecognizerDialogListener {
    final AskQuestionActivity activity;

    AskQuestionSpeechListener(AskQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean isLast) {
        // Results are dropped unless the content box has focus, so speech never lands in another
        // field.
        if (activity.contentEdit.hasFocus()) {
            String input = SpeechRecognizerHelper.getInstance().appendResult(recognizerResult);
            // Partial results are only collected by the helper. The box is written once, when isLast
            // marks the last result, as the trimmed old text plus the collected text.
            if (isLast) {
                //追加文字到输入框
                activity.contentEdit.setText(activity.contentEdit.getText().toString().trim() + input);
                //定位焦点
                activity.contentEdit.setSelection(activity.contentEdit.length());
            }
        }
    }

    @Override
    public void onError(SpeechError speechError) {

    }
}
