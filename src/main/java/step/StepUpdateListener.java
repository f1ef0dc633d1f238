package step;

/**
 * Told each time the sensor changes today's step count.
 */
public interface StepUpdateListener {
    void onStepsUpdated(int stepCount);
}
