/*
 * A Runnable whose run does nothing; it only holds the ExpertDoctorDataCallback passed to it.
 */
package com.caldenex.askxywy.activities;

class NoOpRunnable implements Runnable {
    final ExpertDoctorDataCallback owner;

    NoOpRunnable(ExpertDoctorDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
