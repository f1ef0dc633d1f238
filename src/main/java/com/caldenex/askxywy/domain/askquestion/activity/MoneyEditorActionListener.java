/*
 * Submits the thanks amount from the keyboard. The done or send action, or a hardware enter press,
 * calls submitMoney on the screen.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's done (or enter) key on the amount field submits the typed amount.
 */
class MoneyEditorActionListener implements TextView.OnEditorActionListener {
    final ThanksMoneyInput activity;

    MoneyEditorActionListener(ThanksMoneyInput activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null for plain IME actions, so it is checked first. Only ACTION_DOWN counts, so
        // one enter press submits once.
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND || enter) {
            activity.submitMoney();
            // True consumes the action. Other actions return false and keep their default
            // handling.
            return true;
        }
        return false;
    }
}
