/*
 * Wraps requestLayout on a HorizontalListView as a Runnable, so that a layout pass can be queued
 * to run later.
 */
package com.caldenex.askxywy.views;

class HorizontalListLayoutRunnable implements Runnable {
    final HorizontalListView listView;
    HorizontalListLayoutRunnable(HorizontalListView view) {
        this.listView = view;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }
}
