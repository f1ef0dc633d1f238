/*
 * Closes the owning fragment's doctor loading dialog when the Back key reaches the dialog this
 * listener is attached to.
 */
package com.caldenex.askxywy.domain.seedoc;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DismissOnBackKeyListener implements DialogInterface.OnKeyListener {
   final SeeDoctorFragment fragment;

   DismissOnBackKeyListener(SeeDoctorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      if(keyCode == KeyEvent.KEYCODE_BACK) {
         this.fragment.doctorLoadingDialog.dismiss();
      }

      // Returning false leaves the key unconsumed, so the dialog's own Back handling still runs.
      return false;
   }
}
