/*
 * Loads the doctors the user follows and follows a single doctor, each through a DataRequestTask
 * whose callback object reads and writes this loader's package-private fields. loadDoctors hands
 * its result to DoctorListRequestListener, which converts it with addDoctors and passes the
 * accumulated list to the listener. followDoctor uses DoctorFollowListener, which reports the row
 * position back. The listener may be null, and each use of it in these callbacks checks for null
 * first.
 */
package com.caldenex.askxywy.doctor.list2;

import android.app.Activity;

import com.caldenex.askxywy.domain.base.RequestCallback;
import com.caldenex.askxywy.doctor.model.DoctorItem;
import com.caldenex.askxywy.model.entity.FollowedDoctorList1825Entity;
import com.caldenex.askxywy.request.DataRequestTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoctorListLoader extends RequestCallback {

    public interface DoctorListListener extends StateListener {
        public void onDoctorsLoaded(List<DoctorItem> doctors);
        public void onFollowed(int position);
    }

    /**
     * Shared result list: addDoctors only appends to it, and onDoctorsLoaded receives this same
     * instance, so a second loadDoctors adds rows after the ones already here.
     */
    List<DoctorItem> doctors = new ArrayList<DoctorItem>();
    DoctorListListener listener;
    Activity activity;

    public DoctorListLoader(Activity activity, DoctorListListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void onShow() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void loadDoctors() {
        HashMap<String, String> requestParams =
                new HashMap<String, String>();

        requestParams.put("att_type", "2,3");
        // Sets a page size of 1000 in a single request; the loader asks for no further page.
        requestParams.put("pagesize", "1000");

        DoctorListRequestListener callback =
                new DoctorListRequestListener(this);

        new DataRequestTask(activity, callback, 7,
                requestParams, null, FollowedDoctorList1825Entity.class).start();
    }

    @Override
    protected void onDismiss() {
        if (listener != null) {
            listener.onShow();
        }
    }

    public void followDoctor(String doctorId, int position) {
        HashMap<String, String> requestParams =
                new HashMap<String, String>();

        // The doctor id is sent under attuid, the same field addDoctors copies into each
        // DoctorItem. DoctorFollowListener reads nothing from the response and only reports the
        // stored position.
        requestParams.put("attuid", doctorId);
        DoctorFollowListener callback =
                new DoctorFollowListener(this, position);

        new DataRequestTask(
                activity, callback, 8, requestParams, null, null).start();
    }

    /**
     * Copies seven fields of each list entry into a new DoctorItem, with hos_name becoming
     * hospital and major_first becoming major. A null data block, or a null or empty list, adds
     * nothing.
     */
    void addDoctors(FollowedDoctorList1825Entity doctors) {
        if (doctors.getData() != null) {
            List<FollowedDoctorList1825Entity.DataBean.ListBean> list =
                    doctors.getData().getList();

            if (list != null && list.size() > 0) {
                for (FollowedDoctorList1825Entity.DataBean.ListBean e : list) {
                    DoctorItem item = new DoctorItem();
                    item.setHospital(e.getHos_name());
                    item.setRank(e.getRank());
                    item.setAttuid(e.getAttuid());
                    item.setMajor(e.getMajor_first());
                    item.setRealName(e.getReal_name());
                    item.setClinic(e.getClinic());
                    item.setPhoto(e.getPhoto());

                    this.doctors.add(item);
                }
            }
        }
    }
}
