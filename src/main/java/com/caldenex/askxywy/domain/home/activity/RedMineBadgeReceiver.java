/*
 * Toggles the main activity's redMineIcon: the show action makes it visible and the hide action
 * removes it from layout. Any other action is ignored.
 */
package com.caldenex.askxywy.domain.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class RedMineBadgeReceiver extends BroadcastReceiver {
    final MainActivity mainActivity;

    RedMineBadgeReceiver(MainActivity mainActivity) {

        this.mainActivity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("ACTION_RED_MINE_SHOW")) {
            // The null checks skip the change while the field holds no view. getAction is called
            // without a check, so an intent with no action throws here.
            if (mainActivity.redMineIcon != null) {
                mainActivity.redMineIcon.setVisibility(View.VISIBLE);
            }
        } else if (intent.getAction().equals("ACTION_RED_MINE_HIDE")) {
            if (mainActivity.redMineIcon != null) {
                mainActivity.redMineIcon.setVisibility(View.GONE);
            }
        }
    }
}
