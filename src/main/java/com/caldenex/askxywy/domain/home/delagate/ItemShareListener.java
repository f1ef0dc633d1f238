package com.caldenex.askxywy.domain.home.delagate;

import com.caldenex.askxywy.widget.popup.FeedbackPopup;

/**
 * Forwards the option picked in the feedback popup to the list's action listener.
 */
class ItemShareListener implements FeedbackPopup.SelectionListener {
    final HeadlineMoreClickListener owner;

    ItemShareListener(HeadlineMoreClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(String str) {
        // Without an action listener the picked option is dropped.
        if(owner.delegate.actionListener!=null) {
            // Type is sent as a string, and position is the one captured when the row was bound.
            owner.delegate.actionListener.onItemAction(owner.bean.getType() + "",
                    owner.bean.getId(),str,owner.position);
        }
    }

    @Override
    public void onDismiss() {

    }
}
