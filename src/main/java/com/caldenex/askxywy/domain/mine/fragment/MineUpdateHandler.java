package com.caldenex.askxywy.domain.mine.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Applies background results to the views. Message 1 writes pendingPoints into stepCountTv, 2
 * writes sessionKey into focusDocTv, and other codes are ignored.
 */
class MineUpdateHandler extends Handler {
    final MineFragmentV1 mineFragment;

    /**
     * Views may only be changed on their UI thread, so the looper passed in must be the main one.
     */
    MineUpdateHandler(MineFragmentV1 mineFragment, Looper looper) {
        super(looper);
        this.mineFragment = mineFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                mineFragment.stepCountTv.setText(String.valueOf(mineFragment.pendingPoints));
                break;
            case 2:
                mineFragment.focusDocTv.setText(String.valueOf(mineFragment.sessionKey));
                break;
        }
    }
}
