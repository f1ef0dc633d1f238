package com.caldenex.askxywy.api;

public interface ResultListener {
    /**
     * Reports an outcome as two int codes, a message and a payload.
     */
    void onResult(int todo, int result, String message, String payload);
}
