/*
 * Caps a ComplainActivity's complaint input at 500 characters by saving the text before each edit,
 * then showing the new length and undoing any edit that goes over the limit.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.caldenex.askxywy.util.ToastUtils;

class ComplainTextWatcher implements TextWatcher {
    
     final ComplainActivity activity;
    
    ComplainTextWatcher(ComplainActivity activity){
        this.activity=activity;
    }
   
    @Override
    public void afterTextChanged(Editable s) {
        activity.mCountTip.setText(""+s.toString().length());
        if (s.toString().length() > 500) {
            // Restores the text saved in beforeTextChanged, so a paste taking 498 characters to
            // 510 falls back to 498.
            activity.mContentInput.setText(activity.mExtraText);
            ToastUtils.showShortText(activity, "最多输入500个汉字");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.mExtraText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
