/*
 * Delayed task posted by StepCountActivity.initChart: it scrolls the chart to its right end, shows
 * the hidden chart and redraws it, then gives the calibration view the axis values and the chart's
 * Y calibration.
 */
package step;

import android.view.View;

import java.util.ArrayList;

class ChartInitTask implements Runnable {
    final StepCountActivity activity;
    final ArrayList axisList;

    ChartInitTask(StepCountActivity activity, ArrayList list) {
        this.activity = activity;
        this.axisList = list;
    }

    @Override
    public void run() {
        activity.chartScrollView.fullScroll ( View.FOCUS_RIGHT);
        activity.chartView.setVisibility(View.VISIBLE);
        activity.chartView.refresh();
        activity.calibrationView.setAxisLineValueList(axisList);
        activity.calibrationView.setShowAxisList(activity.chartView.getCalibrationYValue());
        activity.calibrationView.invalidate();
    }
}
