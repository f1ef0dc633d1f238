/*
 * Handles the hospital-list response that comes before loading doctors in the V3 list. On success
 * it makes sure the filter tabs exist, copies each hospital's id and name into the activity's
 * sub-area list, and then loads the doctor list. Doctors are therefore requested only after a
 * hospital list has been accepted. On failure it closes the loading dialog and shows the server
 * message, if there is one, without loading doctors.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.model.entity.AreaEntity;
import com.caldenex.askxywy.model.entity.HospitalListEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class OrderPhoneDocListV3HospitalResponseCallback implements ResponseCallback
{
    final OrderPhoneDocListActivityV3 activity;

    OrderPhoneDocListV3HospitalResponseCallback(OrderPhoneDocListActivityV3 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData response)
    {
        if (RequestBuilder.checkResponse(XywyApp.getAppContext(), response, true))
        {
            // Tabs are built only while there are none yet, so later responses do not rebuild
            // them.
            if (activity.tabViews.size() == 0)
            {
                activity.initTabs();
            }
            HospitalListEntity hospitalListEntity = (HospitalListEntity) response.getData();
            // Cleared first so that a repeated response replaces the sub-areas instead of
            // appending duplicates.
            activity.subAreaList.clear();
            for (HospitalListEntity.List list : hospitalListEntity.getData().getList())
            {
                AreaEntity areaEntity = new AreaEntity();
                areaEntity.setId(list.getId());
                areaEntity.setName(list.getName());
                activity.subAreaList.add(areaEntity);
            }
            activity.loadDoctorList();
        }
        else
        {
            activity.dismissLoadingDialog();
            String msg = response.getMsg();
            // A null or empty message shows no toast.
            if (msg != null && msg.length() > 0)
            {
                IconToastUtils.showShortToast(XywyApp.getAppContext(), msg);
            }
        }
    }
}
