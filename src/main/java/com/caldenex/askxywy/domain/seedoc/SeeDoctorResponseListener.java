/*
 * Handles the hot-doctor request result for SeeDoctorFragment. It hides the loading dialog and
 * checks the response, then converts the returned list, puts it into the fragment's doctor adapter
 * and refreshes the header adapter.
 */
package com.caldenex.askxywy.domain.seedoc;

import com.caldenex.askxywy.model.entity.DoctorHot1765Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class SeeDoctorResponseListener implements ResponseCallback {
   final SeeDoctorFragment fragment;

   SeeDoctorResponseListener(SeeDoctorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResponse(BaseData data) {
      this.fragment.hideLoadingDialog();
      if(RequestBuilder.checkResponse(this.fragment.getContext(), data, false)) {
         DoctorHot1765Entity entity = (DoctorHot1765Entity)data.getData();
         // Both the raw list and the converted list must be non-empty; otherwise both adapters
         // keep their previous data.
         if(entity.getData().getList() != null && entity.getData().getList().size() > 0) {
            this.fragment.hotDoctors = this.fragment.convertHotDoctorList(entity);
            if(this.fragment.hotDoctors != null && this.fragment.hotDoctors.size() > 0) {
               this.fragment.doctorAdapter.setData(this.fragment.hotDoctors);
               this.fragment.headerAdapter.notifyDataSetChanged();
            }
         }
      } else {
         // Only a failed check dismisses the fragment's doctor loading dialog here.
         this.fragment.dismissDoctorLoadingDialog();
      }

   }
}
