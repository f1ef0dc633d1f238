/*
 * Handles the result of the home-index request started by SeeDoctorFragment.loadDoctorData. When
 * RequestBuilder.checkResponse accepts the response, it converts the sale and expert sections into
 * DoctorBean lists. It then shows up to five of each, chosen by randomIndexes, in the fragment's
 * two horizontal adapters, and stores the full expert list for the recommend tab. Otherwise it
 * only closes the loading dialog.
 */
package com.caldenex.askxywy.domain.seedoc;

import vendor.base.request.callback.DataCallback;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.IndexHome3InteractorEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载数据的回调，填充抄底和专家信息
 */
class DoctorDataCallback implements DataCallback<BaseData> {
    final SeeDoctorFragment fragment;

    DoctorDataCallback(SeeDoctorFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResult(BaseData response) {
        boolean result = RequestBuilder.checkResponse(fragment.getActivity(),
                response, true);
        if (result) {
            IndexHome3InteractorEntity data = (IndexHome3InteractorEntity) response
                    .getData();

            List<DoctorBean> saleDoctors = fragment.convertSaleDoctorList(data);
            if(saleDoctors.size() > 0){
                // The size check matters because randomIndexes needs a positive bound. The picks
                // form a wrapped run, so with 8 doctors and start 6 the strip shows doctors 6, 7,
                // 0, 1 and 2.
                List<Integer> indexes = fragment.randomIndexes(saleDoctors.size());
                List<DoctorBean> randoms = new ArrayList<>();
                for(int i : indexes) {
                    randoms.add(saleDoctors.get(i));
                }
                fragment.saleDoctorAdapter.setDoctors(randoms);
            }

            List<DoctorBean> expertDoctors = fragment.convertExpertDoctorList(data);
            if(expertDoctors.size() > 0) {
                List<Integer> indexes = fragment.randomIndexes(expertDoctors.size());
                List<DoctorBean> randoms = new ArrayList<>();
                for(int i : indexes) {
                    randoms.add(expertDoctors.get(i));
                }
                fragment.expertDoctorAdapter.setDoctors(randoms);
            }

            fragment.recommendDoctors = expertDoctors;

        } else {
            fragment.dismissDoctorLoadingDialog();
        }
    }
}
