package app.common;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppInfoHelper {

    /**
     * The installed package's versionName, or "" when the package manager doesn't know it.
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
