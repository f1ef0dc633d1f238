package step;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that want live step counts; StepSensorManager tells each of them.
 */
public class ListenerRegistry {

    public static List<StepUpdateListener> listeners;

    /**
     * Adds the listener once, however often it registers.
     */
    public static synchronized void register(StepUpdateListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<StepUpdateListener>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    static synchronized void notifyStepsUpdated(int stepCount) {
        if (listeners == null) {
            return;
        }
        for (StepUpdateListener listener : new ArrayList<StepUpdateListener>(listeners)) {
            listener.onStepsUpdated(stepCount);
        }
    }
}
