/*
 * Forwards clicks from a view bound for PhoneDoctorCardActivity to that activity's onClick. It
 * goes through ButterKnife's DebouncingOnClickListener, whose doClick runs in place of onClick, so
 * rapid repeat clicks are ignored.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneDoctorCardPhoneDoctorFrameClickListener extends DebouncingOnClickListener
{
  final PhoneDoctorCardActivity$$ViewBinder binder;
  final PhoneDoctorCardActivity activity;

  PhoneDoctorCardPhoneDoctorFrameClickListener(PhoneDoctorCardActivity$$ViewBinder binder, PhoneDoctorCardActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view)
  {
    this.activity.onClick(view);

  }
}
