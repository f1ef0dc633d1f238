/*
 * Handles the stages of a DataCallback request for HotDocListActivityV1. onStart posts a
 * HotDocV1ShowDialogTask to the main looper. onData passes the DepartmentLinkage1761Entity to the
 * activity, then either builds the filter from departmentIdMap or ends loading. onError ends
 * loading and shows any message as a toast.
 */
package com.caldenex.askxywy.domain.hotdoc.activity;

import android.os.Handler;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.model.entity.DepartmentLinkage1761Entity;
import com.caldenex.askxywy.request.DataCallback;
import com.caldenex.askxywy.util.IconToastUtils;

import java.util.HashMap;

class HotDocV1RequestCallback implements DataCallback {
    
    final HotDocListActivityV1 activity;
    
    HotDocV1RequestCallback(HotDocListActivityV1 activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The Handler is bound to the app's main looper, so showDialog runs on the UI thread
        // whichever thread calls onStart.
        Handler handler = new Handler(XywyApp.getInstance().getMainLooper());
        handler.post(new HotDocV1ShowDialogTask(this));
    }

    @Override
    public int onData(HashMap<String, Object> data) {
        // The entity is stored under its class's full name; a missing entry gives null, which
        // still goes to applyDepartments.
        DepartmentLinkage1761Entity entity1761 = (DepartmentLinkage1761Entity) data.get(DepartmentLinkage1761Entity.class.getName());
        activity.applyDepartments(entity1761);
        // applyDepartments fills departmentIdMap. An empty map leaves nothing to filter by, so the
        // dialog and loading stop here. The method returns 1 when the filter is built and 2 when
        // no departments came back.
        if (activity.departmentIdMap.size() > 0) {
            activity.buildFilterData(activity.departmentIdMap);
            return 1;
        } else {
            activity.dismissLoadingDialog();
            activity.stopLoading();
            return 2;
        }
    }

    @Override
    public void onError(int code, String msg) {
        activity.dismissLoadingDialog();
        activity.stopLoading();
        // A null or empty message closes the loading state without a toast.
        if (msg != null && msg.length() > 0) {
            IconToastUtils.showShortToast(activity, msg);
        }
    }
}
