// Plain stand-in for the iFlytek speech SDK, which can't be had here: it hears no speech.
package com.iflytek.cloud;

/**
 * Plain stand-in for the iFlytek speech SDK, which can't be had here: one piece of recognised
 * text, as the JSON string the recogniser gives.
 */
public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
