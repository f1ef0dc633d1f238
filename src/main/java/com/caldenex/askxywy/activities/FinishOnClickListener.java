/*
 * Click listener that closes its DoctorDetailsActivity by calling finish on it whenever the bound
 * view is clicked.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

class FinishOnClickListener
  implements View.OnClickListener
{
  final DoctorDetailsActivity activity;

  FinishOnClickListener(DoctorDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
