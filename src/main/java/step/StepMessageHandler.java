/*
 * Runs UI work for the background loaders: message 1 from StepLoadThread refreshes the chart, and
 * message 2 from RecordLoadTask sets up the pager adapter and weekday indicators.
 */
package step;

import android.os.Handler;
import android.os.Message;

class StepMessageHandler extends Handler {
    final StepCountActivity activity;

    StepMessageHandler(StepCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.refreshChart();
                break;
            case 2:
                this.activity.setupAdapter();
                this.activity.refreshWeekIndicators();
                break;
        }
    }
}
