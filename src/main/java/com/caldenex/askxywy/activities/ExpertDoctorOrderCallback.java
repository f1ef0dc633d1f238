package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.DoctorHot1765Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.List;

class ExpertDoctorOrderCallback implements ResponseCallback {
    final ExpertDoctorOrderActivity activity;

    ExpertDoctorOrderCallback(ExpertDoctorOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData data) {
        activity.showSuccessView();
        DoctorHot1765Entity entity;
        if (RequestBuilder.checkResponse(activity, data, false)) {
            entity = (DoctorHot1765Entity) data.getData();
            // A null or empty list from the server leaves the doctors already on screen in place.
            if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                List<DoctorBean> list = activity.toDoctorBeans(entity);
                if (list != null && list.size() > 0) {
                    // a refresh replaces the doctors shown rather than adding to them
                    activity.doctors.clear();
                    // keep at most 30 doctors
                    for (int i = 0; i < 30 && i < list.size(); i++) {
                        activity.doctors.add(list.get(i));
                    }

                    // The adapter is handed the refilled list and told to redraw, so for example
                    // 45 converted doctors appear as the first 30.
                    activity.doctorAdapter.setData(activity.doctors);
                    activity.doctorAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // The message is toasted only when it is non-null and non-empty; otherwise the failure
            // passes silently here.
            String msg = data.getMsg();
            if (msg != null && msg.length() > 0)
                IconToastUtils.showShortToast(activity, msg);
        }
    }
}
