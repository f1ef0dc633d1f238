/*
 * Runs on the main thread, where DataRequestTask posts it: calls onStart, then sends the request,
 * whose response goes to the task's ResponseHandler.
 */
package com.caldenex.askxywy.request;

/**
 *
 * 详细描述：在主线程中开始请求
 */
class DeliverRunnable implements Runnable {

    final DataRequestTask task;

    DeliverRunnable(DataRequestTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Posted only when listener is non-null.
        task.listener.onStart();
        ApiRequests.request(task.requestType, task.params, task.extraParams, task.responseType, task.getResponseListener(), task.requestType);
    }
}
