/*
 * Sleeps the running thread for one second, then calls wait on the TActivity's lock; any exception
 * thrown is printed, not rethrown.
 */
package com.caldenex.askxywy.domain.test;

class SleepRunnable implements Runnable {

    final TActivity activity;

    SleepRunnable(TActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
            activity.lock.wait();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
