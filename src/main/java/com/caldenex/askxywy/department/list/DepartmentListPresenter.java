/*
 * Loads the department list with one request and keeps it as a name-to-id map, along with the
 * department picked before, which comes from the launching intent. loadDepartments starts a
 * DataRequestTask that reports to a DepartmentRequestCallback bound to this presenter. That
 * callback passes the parsed entity to fillDepartments and then tells the listener the result. If
 * readIntent runs before the response arrives, fillDepartments can set the selected name from the
 * stored id.
 */
package com.caldenex.askxywy.department.list;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.model.entity.DepartmentLinkage1761Entity;
import com.caldenex.askxywy.request.DataRequestTask;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * the presenter for department list
 * select department
 */
public class DepartmentListPresenter {
    Activity activity;
    DepartmentListListener listener;

    private String selectedName = null;
    private String selectedId = null;

    /**
     * Keys are department names and values are ids, in server order. If a name repeats, it keeps
     * its first position and takes the last id.
     */
    LinkedHashMap<String, String> departmentMap = new LinkedHashMap<>();

    public DepartmentListPresenter(DepartmentListListener l, Activity a) {
        listener = l;
        activity = a;
    }


    // interface for department list
    public interface DepartmentListListener {
        void onLoadStart();
        void onLoadFinished();
        void onViewUpdate();
        void onDepartmentsLoaded(LinkedHashMap<String, String> departmentMap);
    }

    // load departments from http request
    public void loadDepartments() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "0");

        DepartmentRequestCallback callback = new DepartmentRequestCallback(this);
        // The callback later reads the parsed entity out of its result map, using this entity
        // class's name as the key.
        DataRequestTask task = new DataRequestTask(activity, callback, 3, params, null, DepartmentLinkage1761Entity.class);
        task.start();
    }

    // read last selected department
    public void readIntent(Intent intent) {
        String department = intent.getStringExtra("department");
        String depId = intent.getStringExtra("dep_id");
        // Either extra may be null when it is missing. A null id means fillDepartments will not
        // look up a name.
        selectedName = department;
        selectedId = depId;

    }

    // get selected department
    public String getDepartmentName() {
        return selectedName;
    }

    // fill departments
    void fillDepartments(DepartmentLinkage1761Entity entity) {
        // Clearing first makes a reload replace the old entries. A null entity or an empty list
        // leaves the map empty, and the callback treats an empty map as no data.
        departmentMap.clear();
        if (entity != null) {
            List<DepartmentLinkage1761Entity.DataBean> list = entity.getData();
            if (list != null && list.size() > 0) {
                for (DepartmentLinkage1761Entity.DataBean bean : list) {
                    String departmentName = bean.getName();
                    String departmentId = bean.getId();
                    departmentMap.put(departmentName, departmentId);
                }
                // This extra entry with an empty id is added last, and only when the server list
                // is not empty. If a server item has the same name, that item keeps its place but
                // its id becomes "".
                departmentMap.put("热门科室", "");
                // Example: if selectedId is "5" and the map holds a name X mapped to "5",
                // selectedName becomes X. If nothing matches, the name read from the intent stays.
                if (selectedId != null) { // select department name as well
                    for(String name: departmentMap.keySet()) {
                        String tmpId = departmentMap.get(name);
                        if(selectedId.equals(tmpId)) {
                            // found the selected
                            selectedName = name;
                            break;
                        }
                    }
                }
            }
        }
    }

}
