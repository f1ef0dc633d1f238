package lib.account.register.helper;

import vendor.tools.permission.core.PermissionHelper;

/**
 * The fast registration's permission step: once the SMS permission is granted, the code
 * countdown starts.
 */
public final class FastRegisterHelper {

    private FastRegisterHelper() {
    }

    public interface CountDownListener extends PermissionHelper.CountDownListener {

        void onStartCountDown();

        @Override
        default void onGranted() {
            onStartCountDown();
        }
    }
}
