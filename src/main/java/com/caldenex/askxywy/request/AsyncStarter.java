package com.caldenex.askxywy.request;

/**
 *
 * 详细描述：异步执行task
 */
class AsyncStarter implements Runnable {

    final ThreadTask task;

    AsyncStarter(ThreadTask request) {
        this.task = request;
    }

    @Override
    public void run() {
        // Runs on the thread created by start.
        task.runTask();
    }
}
