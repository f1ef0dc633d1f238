/*
 * Receives the hospital filter response for HotDocListActivityV3. On success it creates the tabs
 * if none exist yet and rebuilds districtList from the response. It puts an "全部医院" entry with an
 * empty id first, then calls loadDoctorPage. On failure it dismisses the loading dialog and toasts
 * the server message, if there is one.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.model.entity.AreaEntity;
import com.caldenex.askxywy.model.entity.HospitalListEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * 医院的筛选条件数据的回调
 */

class HospitalListCallback implements ResponseCallback {
    final HotDocListActivityV3 activity;

    HospitalListCallback(HotDocListActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData response) {
        // 数据加载成功
        if (RequestBuilder.checkResponse(XywyApp.getAppContext(), response, true)) {
            // 只要请求到了筛选信息,就绘制Tab
            if (activity.tabViews.size() == 0) {
                // Tabs are created only on the first successful response; later responses reuse
                // them.
                activity.createTabs();
            }
            // 医院筛选信息
            HospitalListEntity data = (HospitalListEntity) response.getData();
            // The list is cleared before refilling, so a repeated response does not duplicate
            // districts.
            activity.districtList.clear();
            for (HospitalListEntity.List list : data.getData().getList()) {
                AreaEntity areaEntity = new AreaEntity();
                areaEntity.setId(list.getId());
                areaEntity.setName(list.getName());
                activity.districtList.add(areaEntity);
            }
            AreaEntity allBean = new AreaEntity();
            allBean.setId("");
            allBean.setName("全部医院");
            // The entry is inserted after the loop, at index 0, so it always ends up first. For
            // example, two districts from the server give three entries.
            activity.districtList.add(0, allBean);
            activity.loadDoctorPage();
        } else {
            activity.dismissLoadingDialog();
            String errorMsg = response.getMsg();
            // A null or empty message shows no toast; the dialog is still dismissed.
            if (errorMsg != null && errorMsg.length() > 0) {
                IconToastUtils.showShortToast(XywyApp.getAppContext(), errorMsg);
            }
        }
    }
}
