package step;

import java.text.DecimalFormat;

/**
 * Turns a step count into distance, time and energy: a step of 0.7 m, 100 steps a minute and
 * 0.04 kcal a step.
 */
public class StepFormatter {

    private static final double STEP_LENGTH_KM = 0.0007;
    private static final int STEPS_PER_MINUTE = 100;
    private static final double CALORIES_PER_STEP = 0.04;

    /**
     * Kilometres with two decimals, e.g. 5000 steps give "3.50".
     */
    public static String distance(int steps) {
        return new DecimalFormat("0.00").format(steps * STEP_LENGTH_KM);
    }

    /**
     * Whole minutes of walking, e.g. 13500 steps give 135.
     */
    public static int minutes(int steps) {
        return steps / STEPS_PER_MINUTE;
    }

    /**
     * Whole kilocalories, e.g. 5000 steps give 200.
     */
    public static int calories(int steps) {
        return (int) (steps * CALORIES_PER_STEP);
    }

    public static String formatCalories(int steps) {
        return String.valueOf(calories(steps));
    }

    public static String formatDistance(int steps) {
        return distance(steps);
    }
}
