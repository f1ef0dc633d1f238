package lib.common.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Which process the app runs in: the push SDKs start their own, where the app does no setup.
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    public static String getProcessName(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }

    /**
     * true in the process named after the package, and when the name can't be found.
     */
    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context, android.os.Process.myPid());
        return name == null || name.equals(context.getPackageName());
    }
}
