/*
 * Click listener that HotQaActivity$$ViewBinder attaches to the back view; it calls back, which
 * finishes the activity. DebouncingOnClickListener ignores rapid repeated clicks.
 */
package com.caldenex.askxywy.domain.hotqa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final HotQaActivity$$ViewBinder binder;
  final HotQaActivity activity;

  BackClickListener(HotQaActivity$$ViewBinder binder, HotQaActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.back();
  }
}
