/*
 * Debounced click listener that the binder attaches to the channel selector view; each click calls
 * selectChannel, which toggles the channel panel open or closed.
 */
package com.caldenex.askxywy.domain.hotqa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectChannelClickListener extends DebouncingOnClickListener {
  final HotQaActivity$$ViewBinder binder;
  final HotQaActivity activity;

  SelectChannelClickListener(HotQaActivity$$ViewBinder binder, HotQaActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.selectChannel();
  }
}
