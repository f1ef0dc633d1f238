/*
 * Worker task that stores the activity's day records, then sends message 2 to build the pager and
 * weekday row.
 */
package step;

class RecordLoadTask implements Runnable {
    final StepCountActivity activity;

    RecordLoadTask(StepCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stepRecords = activity.loadRecords();
        activity.handler.sendEmptyMessage(2);
    }
}
