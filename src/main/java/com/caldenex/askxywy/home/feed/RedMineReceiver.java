/*
 * Broadcast receiver that turns the view's mine red dot on for ACTION_RED_MINE_SHOW and off for
 * ACTION_RED_MINE_HIDE. Other actions, and a null view, are ignored.
 */
package com.caldenex.askxywy.home.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RedMineReceiver extends BroadcastReceiver {

    final HomePresenter owner;

    RedMineReceiver(HomePresenter owner){
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("ACTION_RED_MINE_SHOW")) {
            if (owner.view != null) owner.view.showMineRedDot(true);
        } else if (intent.getAction().equals("ACTION_RED_MINE_HIDE")) {
            if (owner.view != null) owner.view.showMineRedDot(false);
        }
    }
}
