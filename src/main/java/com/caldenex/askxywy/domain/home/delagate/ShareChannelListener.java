/*
 * Receives the channel picked in the share popup and forwards the item's type as a string, its id,
 * the channel and the row position to the adapter's listener, if one is set. Dismissing the popup
 * does nothing.
 */
package com.caldenex.askxywy.domain.home.delagate;

import com.caldenex.askxywy.widget.popup.FeedbackPopup;

class ShareChannelListener implements FeedbackPopup.SelectionListener {
    final ShareClickListener owner;

    ShareChannelListener(ShareClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(String channel) {
        if (owner.adapter.listener != null) {
            owner.adapter.listener.onItemAction(owner.bean.getType() + "", owner.bean.getId(), channel, owner.position);
        }
    }

    @Override
    public void onDismiss() {

    }
}
