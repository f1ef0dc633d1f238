/*
 * Handles the followed-doctor count request. A non-null count is copied into
 * mineFragment.sessionKey, then handler message 2 is posted and the loading dialog is closed.
 */
package com.caldenex.askxywy.domain.mine.fragment;

import com.caldenex.askxywy.model.entity.FollowedDoctorList1825Entity;
import com.caldenex.askxywy.request.DataCallback;

import java.util.HashMap;

class MineCountCallback implements DataCallback {
    final MineFragmentV1 mineFragment;

    MineCountCallback(MineFragmentV1 mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public int onData(HashMap<String, Object> map) {
        FollowedDoctorList1825Entity e = (FollowedDoctorList1825Entity) map.get(FollowedDoctorList1825Entity.class.getName());
        if (e != null && e.getData() != null && e.getData().getCount() != null) {
            mineFragment.sessionKey = e.getData().getCount();
        }
        // This message is posted even when the count is missing, so the view shows the previous
        // sessionKey.
        mineFragment.handler.sendEmptyMessage(2);
        mineFragment.dismissLoadingDialog();
        return 1;
    }

    @Override
    public void onError(int error, String errorMsg) {
        // No handler message is posted on error.
        mineFragment.dismissLoadingDialog();
    }
}
