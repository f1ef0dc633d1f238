/*
 * Sends the index of a tapped chart point to StepCountActivity.updateStepInfo, which shows that
 * day's steps, distance, duration and energy.
 */
package step;

import step.view.StepChartView;

class ChartPointListener implements StepChartView.ChartPointClickListener {
    final StepCountActivity activity;

    ChartPointListener(StepCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPointClick(int position) {
        activity.updateStepInfo(position);
    }
}
