/*
 * Debounced click handler on the channel selector that opens or closes the channel panel through
 * the fragment's selectChannel. Rapid repeat clicks are dropped before doClick runs.
 */
package com.caldenex.askxywy.domain.hotqa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChannelToggleListener extends DebouncingOnClickListener {
    final HotQaFragment$$ViewBinder binder;
    final HotQaFragment fragment;

    ChannelToggleListener(HotQaFragment$$ViewBinder binder, HotQaFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.selectChannel();
    }
}
