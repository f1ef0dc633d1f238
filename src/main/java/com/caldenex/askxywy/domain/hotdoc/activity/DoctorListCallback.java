/*
 * Receives the department-list request for HotDocListActivity. onStart shows the loading dialog on
 * the main thread. onData hands the entity to the activity and builds the filter data, or closes
 * the dialog and stops loading when no departments resulted. onError does the same cleanup and
 * shows the message.
 */
package com.caldenex.askxywy.domain.hotdoc.activity;

import android.os.Handler;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.model.entity.DepartmentLinkage1761Entity;
import com.caldenex.askxywy.request.DataCallback;
import com.caldenex.askxywy.util.IconToastUtils;

import java.util.HashMap;

/**
 * 科室列表请求回调
 */
class DoctorListCallback implements DataCallback {

    final HotDocListActivity activity;

    DoctorListCallback(HotDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Posting ShowDialogTask to a Handler on the application's main looper runs showDialog on
        // the UI thread, whichever thread calls onStart.
        Handler handler = new Handler(XywyApp.getInstance()
                .getMainLooper());
        handler.post(new ShowDialogTask(this));

    }

    @Override
    public int onData(HashMap<String, Object> data) {
        // The data map is keyed by the entity's class name; a missing entry hands null to
        // applyDepartments.
        DepartmentLinkage1761Entity entity = (DepartmentLinkage1761Entity) data
                .get(DepartmentLinkage1761Entity.class.getName());
        activity.applyDepartments(entity);

        if (activity.departmentIdMap.size() > 0) {
            activity.buildFilterData(activity.departmentIdMap);
            return 1;
        } else {
            // data empty
            activity.dismissLoadingDialog();
            activity.stopLoading();
            return 2;
        }
    }

    @Override
    public void onError(int error_code, String msg) {
        activity.dismissLoadingDialog();
        activity.stopLoading();
        if (null != msg && msg.length() > 0) {
            IconToastUtils.showShortToast(activity, msg);
        }
    }
}
