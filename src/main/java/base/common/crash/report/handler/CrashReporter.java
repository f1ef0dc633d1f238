package base.common.crash.report.handler;

import android.content.Intent;

/**
 * Reports an exception that handling a screen's intent threw, with that intent; the common
 * library's CrashReporter writes it.
 */
public final class CrashReporter {

    private CrashReporter() {
    }

    public static void report(Intent intent, Exception exception) {
        app.crash.CrashReporter.reportError(intent == null ? "" : intent.toUri(0), "intent", exception);
    }
}
