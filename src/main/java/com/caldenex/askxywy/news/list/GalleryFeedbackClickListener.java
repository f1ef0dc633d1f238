/*
 * Forwards a tap on a gallery row's feedback view to the owning delegate's presenter as
 * onLoadStart.
 */
package com.caldenex.askxywy.news.list;

import android.view.View;

class GalleryFeedbackClickListener implements View.OnClickListener {
  final GalleryNewsDelegate outer;

  GalleryFeedbackClickListener(GalleryNewsDelegate outer) {
    this.outer = outer;
  }

  @Override
  public void onClick(View v) {
    outer.presenter.onLoadStart();
  }
}
