package step;

import android.content.Context;

/**
 * Holds the application context for the step counter, which reaches it from places that get no
 * context of their own (the data manager, the sensor manager, the preference store).
 */
public class AppContext {

    private static Context context;

    private static String pushTags;

    /**
     * Keeps the application's context and the push tags it subscribes to.
     */
    public static void setPushTags(Context appContext, String tags) {
        context = appContext.getApplicationContext();
        pushTags = tags;
    }

    /**
     * The context given to setPushTags; before that call, the running application.
     */
    public static Context getContext() {
        if (context == null) {
            try {
                Object application = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                // not kept: the running application is asked each time (a test runs a new one)
                return (Context) application;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return context;
    }

    /**
     * A day starts at zero steps.
     */
    public static int getDefaultSteps() {
        return 0;
    }
}
