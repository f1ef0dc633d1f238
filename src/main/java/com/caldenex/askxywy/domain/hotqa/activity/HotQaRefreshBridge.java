/*
 * Implements HotQaActivity.RefreshListener by forwarding onRefresh to the activity's refreshData;
 * each QAFragment receives this object.
 */
package com.caldenex.askxywy.domain.hotqa.activity;

class HotQaRefreshBridge implements HotQaActivity.RefreshListener {
    final HotQaActivity activity;

    HotQaRefreshBridge(HotQaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshData();
    }
}
