// Plain stand-in for the iFlytek speech SDK, which can't be had here: it hears no speech.
package com.iflytek.cloud;

/**
 * Plain stand-in for the iFlytek speech SDK, which can't be had here: told the result code once
 * a recogniser or dialog has been set up.
 */
public interface InitListener {
    void onInit(int code);
}
