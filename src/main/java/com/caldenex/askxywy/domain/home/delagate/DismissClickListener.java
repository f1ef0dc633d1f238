/*
 * Forwards a tap on a news row's dismiss control to the adapter's VideoListListener as
 * onLoadStart, and does nothing when no listener is set.
 */
package com.caldenex.askxywy.domain.home.delagate;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final NewsListAdapterDelegate adapter;

    DismissClickListener(NewsListAdapterDelegate adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onLoadStart();
    }

}
