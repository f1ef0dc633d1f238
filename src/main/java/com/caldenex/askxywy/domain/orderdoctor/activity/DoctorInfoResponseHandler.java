/*
 * Handles the booking-info response for OrderDocListActivity. On success it fills the doctor
 * header and then starts the doctor-list request, so the two requests run one after the other. A
 * failed check shows the message as a toast and closes the loading dialog.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.text.TextUtils;

import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.BookingEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import step.utils.ToastUtils;

class DoctorInfoResponseHandler implements ResponseCallback {

    final OrderDocListActivity activity;

    DoctorInfoResponseHandler(OrderDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData data) {
        if (RequestBuilder.checkResponse(this.activity, data, false) && data != null) {
            // A payload of any other type ends the handler quietly, with no header update and no
            // list request.
            if (!(data.getData() instanceof BookingEntity)) {
                return;
            }
            BookingEntity bookingEntity = (BookingEntity) data.getData();

            // The photo always comes from the activity's local doctorInfo, never from the
            // response, and is loaded only when its URL is non-empty.
            if (this.activity.doctorInfo.getPhoto() != null && this.activity.doctorInfo.getPhoto().length() > 0) {
                ImageDisplayHelper.getInstance().displayDefault(this.activity.doctorInfo.getPhoto(), this.activity.head_img);
            }

            // Each text field prefers the server value and falls back to doctorInfo when that
            // value is null or empty. For example, an empty server title shows
            // doctorInfo.getJob().
            this.activity.name.setText(TextUtils.isEmpty(bookingEntity.getData().getName()) ? this.activity.doctorInfo.getName() : bookingEntity.getData().getName());
            this.activity.job.setText(TextUtils.isEmpty(bookingEntity.getData().getTitle()) ? this.activity.doctorInfo.getJob() : bookingEntity.getData().getTitle());
            this.activity.department.setText(TextUtils.isEmpty(bookingEntity.getData().getDepart()) ? this.activity.doctorInfo.getDepartment() : bookingEntity.getData().getDepart());
            this.activity.hospital.setText(TextUtils.isEmpty(bookingEntity.getData().getHospital()) ? this.activity.doctorInfo.getHospital() : bookingEntity.getData().getHospital());

            // The doctor list is requested only after the header is filled.
            this.activity.requestDoctors();

        } else {
            ToastUtils.show(data.getMsg());
            this.activity.dismissLoadingDialog();
        }
    }
}
