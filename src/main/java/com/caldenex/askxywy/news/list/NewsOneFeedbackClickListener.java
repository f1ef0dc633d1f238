/*
 * Forwards a tap on a one-photo row's feedback view to the owning delegate's presenter as
 * onLoadStart.
 */
package com.caldenex.askxywy.news.list;

import android.view.View;

class NewsOneFeedbackClickListener implements View.OnClickListener {
  final OnePhotoNewsDelegate outer;

  NewsOneFeedbackClickListener(OnePhotoNewsDelegate outer) {
    this.outer = outer;
  }

  @Override
  public void onClick(View v) {
    outer.presenter.onLoadStart();
  }
}
