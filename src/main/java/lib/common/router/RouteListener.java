package lib.common.router;

import android.content.Context;
import android.os.Bundle;

/**
 * Told when its route is opened, with the rest of the address and the query values.
 */
public interface RouteListener {

    void onRouteOpened(Context context, String path, Bundle bundle);
}
