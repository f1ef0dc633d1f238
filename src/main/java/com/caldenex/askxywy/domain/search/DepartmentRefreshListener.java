package com.caldenex.askxywy.domain.search;

/**
 * Calls showPreview on the activity it was built with.
 */
class DepartmentRefreshListener implements b.i.a.a.c.d.a_2 {
    final DepartmentResultDetailActivity activity;

    DepartmentRefreshListener(DepartmentResultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e() {
        activity.showPreview();
    }
}
