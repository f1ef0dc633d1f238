/*
 * Shows or hides the red dot, redDotIv, in MineFragmentV1 when a broadcast with the show or hide
 * action arrives.
 */
package com.caldenex.askxywy.domain.mine.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class MineRedDotV1Receiver extends BroadcastReceiver {
    final MineFragmentV1 mineFragmentV1;

    MineRedDotV1Receiver(MineFragmentV1 mineFragmentV1) {
        this.mineFragmentV1 = mineFragmentV1;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The null check skips the update when the dot view does not exist, and any other action
        // changes nothing.
        if (intent.getAction().equals("ACTION_RED_MINE_QUES_SHOW")
                && mineFragmentV1.redDotIv != null) {
            mineFragmentV1.redDotIv.setVisibility(View.VISIBLE);
        } else if (intent.getAction().equals("ACTION_RED_MINE_QUES_HIDE")
                && mineFragmentV1.redDotIv != null) {
            mineFragmentV1.redDotIv.setVisibility(View.GONE);
        }
    }
}
