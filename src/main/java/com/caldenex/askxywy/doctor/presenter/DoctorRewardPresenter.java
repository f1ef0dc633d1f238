/*
 * Loads a doctor's reward orders and turns them into OrderInfo rows for a RewardListView.
 * setDoctorId must be called before loadRewardList, because the id goes into the request
 * parameters. RewardListCallback then receives the reply, calls parseRewardList and passes the
 * rows to the listener. Loading state reaches the listener through the RequestCallback hooks.
 */
package com.caldenex.askxywy.doctor.presenter;

import android.app.Activity;

import com.caldenex.askxywy.domain.base.RequestCallback;
import com.caldenex.askxywy.module.doctor.model.OrderInfo;
import com.caldenex.askxywy.model.entity.DoctorReward1771Entity;
import com.caldenex.askxywy.request.DataCallback;
import com.caldenex.askxywy.request.DataRequestTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoctorRewardPresenter extends RequestCallback {
    private String doctorId;


    /**
     * May be null; each use here checks it first.
     */
    RewardListView listener;

    Activity activity;

    public DoctorRewardPresenter(Activity activity, RewardListView listener) {
        this.activity = activity;
        this.listener = listener;


    }

    public void loadRewardList() {
        HashMap<String, String> param = new HashMap<>();
        // If setDoctorId was never called, doctor_id is sent as null.
        param.put("doctor_id", doctorId);
        param.put("order_type", "3");
        // The request asks for a page size of 1000 in one request; no further pages are requested
        // here.
        param.put("pagesize", "1000");
        DataCallback callback = new RewardListCallback(this);
        DataRequestTask task = new DataRequestTask(activity, callback,
                2, param, null,
                DoctorReward1771Entity.class);
        task.start();
    }


    @Override
    protected void onDismiss() {
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    protected void onShow() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    /**
     * Expects a non-null entity. Returns an empty list, not null, when data, doctorinfo or the
     * order list is missing or empty.
     */
    List<OrderInfo> parseRewardList(DoctorReward1771Entity entity1771) {
        List<OrderInfo> orderInfoList = new ArrayList<>();

        DoctorReward1771Entity.DataBean.DoctorinfoBean doctorinfo;
        if (entity1771.getData() != null) {
            doctorinfo = entity1771.getData().getDoctorinfo();
        } else {
            doctorinfo = null;
        }
        if (doctorinfo != null && entity1771.getData() != null && entity1771.getData().getList() != null
                && entity1771.getData().getList().size() > 0) {
            for (DoctorReward1771Entity.DataBean.ListBean orderBean : entity1771.getData().getList()) {
                OrderInfo orderInfo = new OrderInfo();
                // Every row gets the same doctor's real name as its title; the remaining fields
                // come from each order entry.
                orderInfo.setTitle(doctorinfo.getRealname());
                orderInfo.setDepartment(orderBean.getUsername());
                orderInfo.setStatus(orderBean.getAmount());
                orderInfo.setTime(orderBean.getPhoto());
                // Content is left unset when the note is null.
                if (orderBean.getNote() != null) {
                    orderInfo.setContent(orderBean.getNote());
                }
                orderInfoList.add(orderInfo);
            }
        }
        return orderInfoList;
    }

    /**
     * Through StateListener, the view also receives the presenter's loading-state calls.
     */
    public interface RewardListView extends RequestCallback.StateListener {
        void showRewardList(List<OrderInfo> orderInfoList);
    }


}
