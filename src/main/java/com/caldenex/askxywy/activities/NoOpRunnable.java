package com.caldenex.askxywy.activities;

class NoOpRunnable implements Runnable {
    final NoOpRunnableOwner owner;

    NoOpRunnable(NoOpRunnableOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
