// Plain stand-in for the iFlytek speech SDK, which can't be had here: it hears no speech.
package com.iflytek.cloud;

/**
 * Plain stand-in for the iFlytek speech SDK, which can't be had here: its result codes.
 */
public class ErrorCode {
    public static final int SUCCESS = 0;
    /** Nothing was heard before the front-end silence timeout. */
    public static final int MSP_ERROR_NO_DATA = 10118;

    private ErrorCode() {
    }
}
