/*
 * When run, it makes the activity's wrapper adapter rebind every row by reporting that its whole
 * data set changed.
 */
package com.caldenex.askxywy.domain.search;

class DepartmentRefreshRunnable implements Runnable {
    final DepartmentResultDetailActivity activity;

    DepartmentRefreshRunnable(DepartmentResultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.wrapperAdapter.notifyDataSetChanged();
    }
}
