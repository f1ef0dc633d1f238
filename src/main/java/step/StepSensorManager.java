package step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import step.data.StepDataManager;
import step.util.DateKeys;

/**
 * Counts today's steps from the step counter sensor, which it starts listening to when first
 * used. The sensor reports steps since boot, so today's count is what was stored for today plus
 * the steps since the first report of the day.
 */
public class StepSensorManager implements SensorEventListener {

    private static StepSensorManager instance;

    private int stepCount;
    private String today;
    private float firstSensorValue = -1;
    private int stepsBeforeFirstValue;
    private boolean changed = false;

    public static synchronized StepSensorManager getInstance() {
        if (instance == null) {
            instance = new StepSensorManager();
            instance.start(AppContext.getContext());
        }
        return instance;
    }

    private void start(Context context) {
        today = DateKeys.today();
        stepCount = StepDataManager.getInstance().getStoredSteps(today);
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public synchronized int getStepCount() {
        String date = DateKeys.today();
        // Past midnight before any report: stores the old day and starts the new one as
        // onSensorChanged does; the next report counts on from it.
        if (!date.equals(today)) {
            startDay(date);
            firstSensorValue = -1;
        }
        return stepCount;
    }

    /**
     * Stores the count of the day that has ended and starts the given day at the default count.
     */
    private void startDay(String date) {
        StepDataManager.getInstance().saveSteps(today, stepCount);
        today = date;
        stepCount = AppContext.getDefaultSteps();
    }

    /**
     * True once the count changed since the last reset.
     */
    public synchronized boolean hasChanged() {
        return changed;
    }

    public synchronized void reset() {
        changed = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int steps;
        synchronized (this) {
            String date = DateKeys.today();
            // A new day, or the first report since start, counts from this report on.
            if (!date.equals(today) || firstSensorValue < 0) {
                if (!date.equals(today)) {
                    startDay(date);
                }
                firstSensorValue = event.values[0];
                stepsBeforeFirstValue = stepCount;
            }
            steps = stepsBeforeFirstValue + (int) (event.values[0] - firstSensorValue);
            if (steps == stepCount) {
                return;
            }
            stepCount = steps;
            changed = true;
        }
        ListenerRegistry.notifyStepsUpdated(steps);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
