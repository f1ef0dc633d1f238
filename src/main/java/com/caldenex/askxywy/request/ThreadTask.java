/*
 * Base for tasks run off the calling thread: each start call creates a new thread that calls
 * runTask once.
 */
package com.caldenex.askxywy.request;

/**
 *
 * 详细描述：异步执行task
 */
public abstract class ThreadTask {

    public abstract void runTask();

    public void start() {
        Thread t = new Thread(new AsyncStarter(this));
        t.start();
    }

}
