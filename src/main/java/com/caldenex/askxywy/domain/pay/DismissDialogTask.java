/*
 * Runnable that dismisses the dialog it was given when it runs; PayCallbackImpl posts it with a
 * delay after a failed payment.
 */
package com.caldenex.askxywy.domain.pay;

class DismissDialogTask implements Runnable {
    final PayCallbackImpl owner;
    final PaySizedDialog dialog;

    DismissDialogTask(PayCallbackImpl owner, PaySizedDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
