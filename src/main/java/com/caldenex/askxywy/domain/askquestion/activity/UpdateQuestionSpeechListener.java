package com.caldenex.askxywy.domain.askquestion.activity;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.caldenex.askxywy.speech.SpeechRecognizerHelper;

/**
 * 语音听写对话框监听器
 * 更新问题
 */
class UpdateQuestionSpeechListener implements RecognizerDialogListener {
    /**
     * Dictation listener for the update-question page. Text goes into the question description box
     * only.
     */
    final UpdateQuestionActivity activity;

    UpdateQuestionSpeechListener(UpdateQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean isLast) {
        // Results are dropped unless the description box has focus, so speech never lands in
        // another field.
        if (activity.mEtQuestionDescribe.hasFocus()) {
            String input = SpeechRecognizerHelper.getInstance().appendResult(recognizerResult);
            // Partial results are only collected by the helper. The box is written once, when isLast
            // marks the last result, as the trimmed old text plus the collected text.
            if (isLast) {
                //追加文字到输入框
                activity.mEtQuestionDescribe.setText(activity.mEtQuestionDescribe.getText().toString().trim() + input);
                //定位焦点
                activity.mEtQuestionDescribe.setSelection(activity.mEtQuestionDescribe.length());
            }
        }
    }

    @Override
    public void onError(SpeechError speechError) {

    }
}
