package com.caldenex.askxywy.domain.test;

/**
 * Blocks its thread on the TActivity's lock until that lock is notified or the thread is
 * interrupted; wait needs the monitor, which the synchronized block holds.
 */
class WaitRunnable implements Runnable {

    final TActivity activity;

    WaitRunnable(TActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        synchronized (activity.lock) {
            try {
                activity.lock.wait();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
