package vendor.tools.permission.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions. requestPermission runs the listener at once when the permission is
 * already granted; otherwise it asks the user, and the answer comes to the activity's
 * onRequestPermissionsResult with the request code given.
 */
public class PermissionHelper {

    private static PermissionHelper instance;

    public static synchronized PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public void requestPermission(Activity activity, String permission, int requestCode, CountDownListener listener) {
        if (hasPermission(activity, permission)) {
            if (listener instanceof PermissionRequestListener) {
                ((PermissionRequestListener) listener).onPermission(requestCode, true, false);
            } else if (listener != null) {
                listener.onGranted();
            }
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * Asks for those of the permissions that are not granted yet, if any.
     */
    public void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
        }
    }

    /**
     * Runs what needed the permission once it is granted.
     */
    public interface CountDownListener {

        void onGranted();
    }

    /**
     * Hears the request code with the answer instead of onGranted: granted, or denied.
     */
    public interface PermissionRequestListener extends CountDownListener {

        void onPermission(int requestCode, boolean granted, boolean denied);

        @Override
        default void onGranted() {
        }
    }
}
