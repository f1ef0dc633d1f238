package com.caldenex.askxywy.domain.home.delagate;

/**
 * Notifies the list's action listener when the dislike view is clicked.
 */
class DislikeClickListener implements android.view.View.OnClickListener {
    final HeadlineItemDelegate delegate;

    DislikeClickListener(HeadlineItemDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(android.view.View v) {
        // Without an action listener the click does nothing; onLoadStart is the only call made.
        if(delegate.actionListener!=null) {
            delegate.actionListener.onLoadStart();
        }
    }
}
