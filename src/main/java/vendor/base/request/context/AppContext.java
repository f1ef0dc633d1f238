/*
 * Supplies one shared request context. Its Android context is whatever application context
 * SdkConfigurator holds when each call is made.
 */
package vendor.base.request.context;

import android.content.Context;

import app.session.SdkConfigurator;

/**
 * The application as the context of a request.
 */
public final class AppContext implements RequestContext {

    private static final AppContext DEFAULT = new AppContext();

    private AppContext() {
    }

    public static AppContext getDefault() {
        return DEFAULT;
    }

    @Override
    public Context getContext() {
        return SdkConfigurator.getAppContext();
    }
}
