// Plain stand-in for the Getui push SDK, which can't be had here: no push server, no messages.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Plain stand-in for the Getui push SDK's service, which can't be had here: it starts, keeps no
 * connection to a push server and allows no binding.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
