/*
 * Debounced click handler on the channel panel that closes the panel through the fragment's
 * goneChannel. DebouncingOnClickListener drops rapid repeat clicks and calls doClick only for the
 * click it accepts.
 */
package com.caldenex.askxywy.domain.hotqa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChannelCloseListener extends DebouncingOnClickListener {
    final HotQaFragment$$ViewBinder binder;
    final HotQaFragment fragment;

    ChannelCloseListener(HotQaFragment$$ViewBinder binder, HotQaFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.goneChannel();
    }
}
