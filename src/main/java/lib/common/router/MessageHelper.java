package lib.common.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Opens addresses inside the app. Each route is registered under the address prefix it answers
 * (an empty prefix answers none);
 * show() picks the route with the longest prefix of the address, passes the address's query values
 * (those the route's params name) to its listener and starts its activity with them as extras.
 * An address that no route answers is shown to the user as a toast.
 */
public final class MessageHelper {

    private static final Map<String, Route> routes = new LinkedHashMap<String, Route>();

    public static void registerRoute(String prefix, Class<? extends Activity> activityClass, RouteListener listener, RouteParams params) {
        routes.put(prefix, new Route(activityClass, listener, params));
    }

    public static void show(Context context, String address) {
        String matched = null;
        for (String prefix : routes.keySet()) {
            if (prefix.length() > 0 && address.startsWith(prefix) && (matched == null || prefix.length() > matched.length())) {
                matched = prefix;
            }
        }
        if (matched == null) {
            Toast.makeText(context, address, Toast.LENGTH_SHORT).show();
            return;
        }
        Route route = routes.get(matched);
        String path = address.substring(matched.length());
        Bundle bundle = new Bundle();
        Uri uri = Uri.parse(address);
        if (uri.isHierarchical()) {
            String[] names = route.params != null ? route.params.getPages() : null;
            for (String name : uri.getQueryParameterNames()) {
                if (names == null || contains(names, name)) {
                    bundle.putString(name, uri.getQueryParameter(name));
                }
            }
        }
        if (route.listener != null) {
            route.listener.onRouteOpened(context, path, bundle);
        }
        if (route.activityClass != null) {
            Intent intent = new Intent(context, route.activityClass);
            intent.putExtras(bundle);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    private static boolean contains(String[] names, String name) {
        for (String each : names) {
            if (each.equals(name)) {
                return true;
            }
        }
        return false;
    }

    private static final class Route {
        final Class<? extends Activity> activityClass;
        final RouteListener listener;
        final RouteParams params;

        Route(Class<? extends Activity> activityClass, RouteListener listener, RouteParams params) {
            this.activityClass = activityClass;
            this.listener = listener;
            this.params = params;
        }
    }
}
