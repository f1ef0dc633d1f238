/*
 * Holds one shared string key, named for the restart count.
 */
package step;

public class StepConstants {
    public static String restartCountKey = "RESTART_COUNT";
}
