/*
 * Once started, reads the step list on its own thread, stores the first item's step count in
 * pendingPoints, and posts message 1 so the fragment's handler shows it.
 */
package com.caldenex.askxywy.domain.mine.fragment;

import java.util.ArrayList;

import step.data.StepDataManager;
import step.model.StepItem;

class MineDataLoadThread extends Thread {
    final MineFragmentV1 mineFragmentV1;

    MineDataLoadThread(MineFragmentV1 mineFragmentV1) {
        this.mineFragmentV1 = mineFragmentV1;
    }

    @Override
    public void run() {
        ArrayList<StepItem> arrayList = StepDataManager.getInstance().getStepList();
        if (arrayList != null && arrayList.size() > 0) {
            StepItem item = arrayList.get(0);
            mineFragmentV1.pendingPoints = item.getStepCount();
        }
        // This message is posted even when the list is empty or null.
        mineFragmentV1.handler.sendEmptyMessage(1);
    }
}
