/*
 * Relays the popup window's dismissal to the FeedbackPopup's SelectionListener, and does nothing
 * while no listener is set.
 */
package com.caldenex.askxywy.widget.popup;

/**
 * 消失点击监听
 */
class PopupDismissBridge implements MenuPopupWindow.DismissCallback {
    final FeedbackPopup owner;

    PopupDismissBridge(FeedbackPopup popup) {
        this.owner = popup;
    }

    @Override
    public void onDismiss() {
        if (owner.listener != null) {
            owner.listener.onDismiss();
        }
    }
}
