/*
 * Runs on the main looper, where DepartmentRequestCallback.onStart posts it, and tells the
 * presenter's listener that loading has started.
 */
package com.caldenex.askxywy.department.list;

class DepartmentLoadRunnable implements Runnable {

    final DepartmentRequestCallback callback;

    DepartmentLoadRunnable(DepartmentRequestCallback c) {
        callback = c;
    }

    @Override
    public void run() {
        callback.owner.listener.onLoadStart();
    }
}
