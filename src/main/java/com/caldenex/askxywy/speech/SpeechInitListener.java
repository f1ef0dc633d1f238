/*
 * Reports a failed speech engine start: any init code other than ErrorCode.SUCCESS shows a short
 * toast with the not-supported string, using the helper's current activity.
 */
package com.caldenex.askxywy.speech;

import android.widget.Toast;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.caldenex.askxywy.R;

/**
 * 初始化监听
 */
class SpeechInitListener implements InitListener {
        final SpeechRecognizerHelper helper;
        SpeechInitListener(SpeechRecognizerHelper helper) {
            this.helper = helper;
        }
        @Override
        public void onInit(int code) {
            if (code != ErrorCode.SUCCESS) {
                // helper.activity is set by startListening before the recognizer or dialog that
                // use this listener are created.
                Toast mToast =  Toast.makeText(helper.activity, "", Toast.LENGTH_SHORT);
                mToast.setText(helper.activity.getResources().getString(R.string.speech_recognition_not_support));
                mToast.show();
            }
        }
    }
