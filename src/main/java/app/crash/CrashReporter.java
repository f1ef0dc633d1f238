package app.crash;

import android.content.Context;
import android.util.Log;

import com.caldenex.sdk.stats.MobileAgent;

/**
 * init hands uncaught exceptions to the statistics SDK's crash handler; reportError logs a failed
 * API call (its URL and the code it got), with the exception a callback threw.
 */
public final class CrashReporter {

    private static final String TAG = "CrashReporter";

    public static void init(Context context) {
        MobileAgent.onError(context.getApplicationContext());
    }

    public static void reportError(String url, String code) {
        Log.e(TAG, "request failed: url=" + url + ", code=" + code);
    }

    public static void reportError(String url, String code, Exception exception) {
        Log.e(TAG, "callback failed: url=" + url + ", code=" + code, exception);
    }
}
