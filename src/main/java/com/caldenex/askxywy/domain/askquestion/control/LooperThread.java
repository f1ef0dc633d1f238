/*
 * A thread that runs its own message loop; the Handler is made inside run so that it binds to this
 * thread's Looper.
 */
package com.caldenex.askxywy.domain.askquestion.control;

import android.os.Handler;
import android.os.Looper;

public class LooperThread extends Thread {

    private Handler handler;

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler();
        Looper.loop();
    }
}
