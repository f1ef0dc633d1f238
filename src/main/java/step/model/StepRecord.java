package step.model;

/**
 * One row of the step database: a date ("yyyy-MM-dd") and that day's steps.
 */
public class StepRecord {
    private String date;
    private int stepCount;

    public StepRecord(String date, int stepCount) {
        this.date = date;
        this.stepCount = stepCount;
    }

    public String getDate() {
        return date;
    }

    public int getStepCount() {
        return stepCount;
    }

    @Override
    public String toString() {
        return date + "=" + stepCount;
    }
}
