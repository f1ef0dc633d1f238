package com.caldenex.askxywy.views;

/**
 * Runs once the new text is laid out, when its line count is known.
 */
class CollapsibleMeasureRunnable implements Runnable {
    final CollapsibleTextView view;

    CollapsibleMeasureRunnable(CollapsibleTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.applyLineCount();
    }
}
