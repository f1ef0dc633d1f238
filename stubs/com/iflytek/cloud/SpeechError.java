// Plain stand-in for the iFlytek speech SDK, which can't be had here: it hears no speech.
package com.iflytek.cloud;

/**
 * Plain stand-in for the iFlytek speech SDK, which can't be had here: why recognition ended
 * without a result.
 */
public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }
}
