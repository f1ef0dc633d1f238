/*
 * Records the moment the ask tip was shown, marks it shown on QAFragment and asks the fragment's
 * listener to refresh; without a listener nothing happens, not even the timestamp.
 */
package com.caldenex.askxywy.domain.hotqa.fragment;

import com.caldenex.askxywy.preferences.SharedPrefsHelper;

class AskTipRunnable implements Runnable {
    /**
     * fragment
     **/
    final QAFragment fragment;

    AskTipRunnable(QAFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.listener != null) {
            long endTime = System.currentTimeMillis();
            // The time is saved as a decimal string of epoch milliseconds, so whoever reads this
            // key must parse it back to a long.
            SharedPrefsHelper.getInstance(fragment.getContext())
                    .putString("KEY_QUES_SHOW_ASK_TIP", String.valueOf(endTime));
            fragment.tipShown = true;
            fragment.listener.onRefresh();
        }
    }
}
