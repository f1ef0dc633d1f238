package step.model;

/**
 * One day's steps as the step screen shows it; date is "yyyy-MM-dd".
 */
public class StepItem {
    private String date;
    private int steps;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getStepCount() {
        return steps;
    }
}
