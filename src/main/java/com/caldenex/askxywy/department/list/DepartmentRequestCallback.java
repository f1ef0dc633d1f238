/*
 * Passes the outcome of the department request on to one presenter and its listener. onStart
 * switches to the main thread. onData fills the presenter's map and returns 1 when it has entries,
 * 2 when it does not. onError ends the loading state and shows any message.
 */
package com.caldenex.askxywy.department.list;

import android.os.Handler;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.model.entity.DepartmentLinkage1761Entity;
import com.caldenex.askxywy.request.DataCallback;
import com.caldenex.askxywy.util.IconToastUtils;

import java.util.HashMap;

class DepartmentRequestCallback implements DataCallback {

    final DepartmentListPresenter owner;

    DepartmentRequestCallback(DepartmentListPresenter o) {
        owner = o;
    }

    @Override
    public void onStart() {
        if(owner.listener != null) {
            // Posting through a Handler on the application's main looper makes onLoadStart run on
            // the main thread, whatever thread onStart is called on.
            Handler handler = new Handler(XywyApp.getInstance().getMainLooper());
            handler.post(new DepartmentLoadRunnable(this));
        }
    }

    @Override
    public int onData(HashMap<String, Object> hashMap) {
        DepartmentLinkage1761Entity entity1761 = (DepartmentLinkage1761Entity) hashMap.get(DepartmentLinkage1761Entity.class.getName());
        owner.fillDepartments(entity1761);
        // On success the listener gets only onDepartmentsLoaded. onLoadFinished and onViewUpdate
        // are called only on the empty path below.
        if(owner.departmentMap.size() > 0) {
            if(owner.listener != null)
                owner.listener.onDepartmentsLoaded(owner.departmentMap);
            return 1;
        }
        if(owner.listener != null) {
            owner.listener.onLoadFinished();
            owner.listener.onViewUpdate();
        }
        return 2;
    }

    @Override
    public void onError(int i, String s) {
        if(owner.listener != null) {
            owner.listener.onLoadFinished();
            owner.listener.onViewUpdate();
        }
        // A null or empty message ends loading without showing a toast.
        if (s != null && s.length() > 0) {
            IconToastUtils.showShortToast(owner.activity, s);
        }
    }
}
