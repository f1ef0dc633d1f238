/*
 * Click listener that the binder attaches to channel_ll itself; tapping the open channel panel
 * calls goneChannel, which hides the panel and resets its arrow.
 */
package com.caldenex.askxywy.domain.hotqa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoneChannelClickListener extends DebouncingOnClickListener {
  final HotQaActivity$$ViewBinder binder;
  final HotQaActivity activity;

  GoneChannelClickListener(HotQaActivity$$ViewBinder binder, HotQaActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.goneChannel();
  }
}
