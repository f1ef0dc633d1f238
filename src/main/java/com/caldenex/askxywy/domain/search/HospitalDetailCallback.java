/*
 * Fills the hospital detail screen from a detail response. On success it stores the hospital data
 * on the activity, writes the text fields, and loads the picture with Glide. It then builds the
 * key-department grid, plus one inflated block per department with its own sub-department grid,
 * and attaches the activity as click listener for the intro, booking and doctor-list rows. On
 * failure it only toasts the server message when there is one. Either way the activity's
 * loadingDialog is dismissed at the end, so it must already be set when the response arrives.
 */
package com.caldenex.askxywy.domain.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.HospitalDeptAdapter;
import com.caldenex.askxywy.adapters.SubDeptAdapter;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.model.entity.HospitalData;
import com.caldenex.askxywy.model.entity.HospitalResultDetail;
import com.caldenex.askxywy.model.entity.ServiceData;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.views.GridViewForScrollView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class HospitalDetailCallback implements ResponseCallback {
    final HospitalResultDetailActivity activity;

    HospitalDetailCallback(HospitalResultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData response) {
        // Only a response that passes checkResponse is read; anything else goes to the message
        // branch below.
        if (RequestBuilder.checkResponse(XywyApp.getAppContext(),
                response, true)) {
            HospitalResultDetail data = (HospitalResultDetail) response.getData();
            // Stored on the activity so it outlives this callback; every step below reads it back
            // from there.
            activity.hospitalData = data.getData();
            activity.hospital_name.setText(activity.hospitalData.getName());
            activity.hospital_rank.setText(activity.hospitalData.getRank());
            activity.hospital_nature.setText(activity.hospitalData.getNature());
            com.bumptech.glide.Glide
                    .with(activity)
                    .load(activity.hospitalData.getPicture())
                    .into(activity.hospital_img);
            activity.dizhi_tv.setText(activity.hospitalData.getAddress());
            // 电话
            if (!TextUtils.isEmpty(activity.hospitalData.getTel())) {

                // Only the text before the first full-width comma is shown; for example, "A，B"
                // shows "联系电话：A". The whole string still goes to initPhoneNum.
                activity.dianhua_tv.setText("联系电话：" + activity.hospitalData.getTel().split("，")[0]);
                // The unsplit string is passed on, so initPhoneNum sees every number, not just the
                // one shown.
                activity.initPhoneNum(activity.hospitalData.getTel());
            } else {
                activity.dianhua_tv.setText("暂无联系电话");
            }
            // 简介
            if (TextUtils.isEmpty(activity.hospitalData.getIntroduce())) {
                activity.introduce_tv.setText("暂无医院介绍");
            } else {
                // The intro row becomes clickable only when there is text; with no intro it shows
                // the placeholder and no listener is set here.
                activity.introduce_tv.setOnClickListener(activity);
                activity.introduce_tv.setText(activity.hospitalData
                        .getIntroduce());
            }
            // 互联网挂号
            for (ServiceData service : activity.hospitalData.getService()) {
                // Every service is scanned. If more than one has work_id "4", the last one's
                // doctor count is the text left shown; with none, the text is not touched.
                if (service.getWork_id().equals("4")) {
                    activity.guahao_tv.setText(service.getDoc_num() + " 位医生可预约");
                }
            }
            // 科室
            activity.depart_tv.setText(activity.hospitalData.getStatistics().getSubject_num() + "个科室");
            // 医生
            activity.zhaoyisheng_txt.setText(activity.hospitalData.getStatistics().getDoc_num() + "位医生");
            // Any missing level (a null main subject, a null list or an empty list) hides both the
            // key-department header and its grid.
            if (activity.hospitalData.getMain_subject() == null || activity.hospitalData.getMain_subject().getList() == null || activity.hospitalData.getMain_subject().getList().size() == 0) {
                activity.zhongdiankeshi_ll.setVisibility(View.GONE);
                activity.depart_list.setVisibility(View.GONE);
            } else {
                activity.zhongdiankeshi_tv
                        .setText("(" + activity.hospitalData.getMain_subject().getDoc_num() + " 位医生)");
                HospitalDeptAdapter adp = new HospitalDeptAdapter(
                        activity, activity.hospitalData.getMain_subject().getList(),
                        activity.hospitalData.getId(),
                        activity.hospitalData.getName(), activity.hospitalData.getCity(),
                        activity.hospitalData.getProvince_id(),
                        activity.hospitalData.getCity_id());
                activity.depart_list.setAdapter(adp);
            }
            // Cleared first so a second response rebuilds the department blocks instead of adding
            // duplicates below the old ones.
            activity.depart_ll.removeAllViews();
            for (HospitalData.Subject sub : activity.hospitalData.getSubject()) {
                // Each subject gets its own inflated block with its name, doctor count and a grid
                // of its sub-departments; inflating with a null parent leaves the XML root's
                // layout params unapplied.
                View view = LayoutInflater.from(activity).inflate(
                        R.layout.depart_list_item, null);
                TextView dept_txt = (TextView) view.findViewById(R.id.deptname);
                dept_txt.setText(sub.getName());

                TextView doc_txt = (TextView) view.findViewById(R.id.doctor_count);
                doc_txt.setText("(" + sub.getDoc_num() + " 位医生)");

                GridViewForScrollView grid = (GridViewForScrollView) view
                        .findViewById(R.id.depart_list);
                // Each grid adapter gets its subject's name and id plus the same hospital fields
                // passed to HospitalDeptAdapter.
                SubDeptAdapter adapter = new SubDeptAdapter(
                        activity,
                        sub.getSub(),
                        sub.getName(),
                        sub.getId(),
                        activity.hospitalData.getId(),
                        activity.hospitalData.getName(),
                        activity.hospitalData.getCity(),
                        activity.hospitalData.getProvince_id(),
                        activity.hospitalData.getCity_id()
                );
                grid.setAdapter(adapter);
                activity.depart_ll.addView(view);
            }
            // 互联网挂号
            activity.guahao_rl.setOnClickListener(activity);
            // 找医生
            activity.doc_list_rl.setOnClickListener(activity);
        } else {
            // A failed response with a null or empty message shows nothing at all.
            final String message = response.getMsg();
            if (message != null && message.length() > 0) {
                IconToastUtils.showShortToast(XywyApp.getAppContext(), message);
            }
        }
        // Reached on both branches, so the dialog closes whether the response succeeded or not.
        activity.loadingDialog.dismiss();
    }
}
