/*
 * Relays a DimPopupWindow dismissal to the TipPopupView's callback, reading the field at dismiss
 * time so that a callback set after the popup was built is still reached; a null callback is
 * skipped.
 */
package com.caldenex.askxywy.tip.popup;

import com.caldenex.askxywy.dim.popup.DimPopupWindow;

class DismissForwarder implements DimPopupWindow.OnPopupDismissListener {
    final TipPopupView view;

    DismissForwarder(TipPopupView tipPopupView) {
        this.view = tipPopupView;
    }

    @Override // com.caldenex.askxywy.dim.popup.DimPopupWindow.OnPopupDismissListener
    public void onDismiss() {
        if (this.view.callback != null) {
            this.view.callback.onDismiss();
        }
    }
}
