/*
 * Shows or hides the question red dot, mQuesRedDot, in MineFragment when a broadcast with the show
 * or hide action arrives.
 */
package com.caldenex.askxywy.domain.mine.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * 小红点广播
 */
class MineRedDotReceiver extends BroadcastReceiver {
    final MineFragment mineFragment;

    MineRedDotReceiver(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The null check skips the update when the dot view does not exist, and any other action
        // changes nothing.
        if (intent.getAction().equals("ACTION_RED_MINE_QUES_SHOW")
                && mineFragment.mQuesRedDot != null) {
            mineFragment.mQuesRedDot.setVisibility(View.VISIBLE);
        } else if (intent.getAction().equals("ACTION_RED_MINE_QUES_HIDE")
                && mineFragment.mQuesRedDot != null) {
            mineFragment.mQuesRedDot.setVisibility(View.GONE);
        }
    }
}
