/*
 * Handles the disease detail response for IllnessResultDetailActivity by writing straight into the
 * activity's fields and views. When the check passes, it stores the data on the activity, fills
 * the summary and builds two labelled text blocks. It then rebuilds the doctor rows, hands the
 * questions to the adapter, and only then sets the activity as click listener on the two entry
 * views. On failure it toasts the server message if there is one. The loading dialog is dismissed
 * on both paths, so the activity needs it and every referenced view in place before the response
 * arrives.
 */
package com.caldenex.askxywy.domain.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.model.entity.IllnessResultDetail;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class IllnessResultDetailListener implements ResponseCallback {

    final IllnessResultDetailActivity activity;

    IllnessResultDetailListener(IllnessResultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData baseData) {

        if (RequestBuilder.checkResponse(XywyApp.getAppContext(), baseData, true)) {
            IllnessResultDetail detail = (IllnessResultDetail) baseData.getData();
            // Later lines read the record back through this activity field, so it is assigned
            // before any view is filled.
            activity.illnessData = detail.getData();

            // refresh detail data

            activity.summaryText.setText(activity.illnessData.getGaishu());

            // Each of the five fields adds its label, value and a newline only when non-empty.
            // With only the ratio and the transmission route set, the block has two lines plus a
            // trailing newline.
            StringBuffer stringBuffer = new StringBuffer();
            if (!TextUtils.isEmpty(activity.illnessData.getYibao())) {
                stringBuffer.append("医保疾病：" + activity.illnessData.getYibao() + "\n");
            }
            if (!TextUtils.isEmpty(activity.illnessData.getBili())) {
                stringBuffer.append("患病比例：" + activity.illnessData.getBili() + "\n");
            }
            if (!TextUtils.isEmpty(activity.illnessData.getRenqun())) {
                stringBuffer.append("易感人群：" + activity.illnessData.getRenqun() + "\n");
            }
            if (!TextUtils.isEmpty(activity.illnessData.getChuanran())) {
                stringBuffer.append("传染方式：" + activity.illnessData.getChuanran() + "\n");
            }
            if (!TextUtils.isEmpty(activity.illnessData.getBingfa())) {
                stringBuffer.append("并发症：" + activity.illnessData.getBingfa() + "\n");
            }
            activity.causeText.setText(stringBuffer);

            StringBuffer prevention = new StringBuffer();
            // The department line appears when either department value is present, and a null one
            // becomes "". So "Cardiology" with no second value gives "Cardiology " followed by a
            // newline.
            if (!TextUtils.isEmpty(activity.illnessData.getKeshi()) || !TextUtils.isEmpty(activity.illnessData.getKeshi_2())) {
                String keshi = activity.illnessData.getKeshi() == null ? "" : activity.illnessData.getKeshi();
                String keshi2 = activity.illnessData.getKeshi_2() == null ? "" : activity.illnessData.getKeshi_2();
                prevention.append("就诊科室：" + keshi + " " + keshi2
                        + "\n");
            }
            if (!TextUtils.isEmpty(activity.illnessData.getZhiliao())) {
                prevention.append("治疗方式：" + activity.illnessData.getZhiliao() + "\n");
            }
            if (!TextUtils.isEmpty(activity.illnessData.getZhouqi())) {
                prevention.append("治疗周期：" + activity.illnessData.getZhouqi() + "\n");
            }
            if (!TextUtils.isEmpty(activity.illnessData.getZhiyu())) {
                prevention.append("治愈率：" + activity.illnessData.getZhiyu() + "\n");
            }
            if (!TextUtils.isEmpty(activity.illnessData.getYaopin())) {
                prevention.append("常用药品：" + activity.illnessData.getYaopin() + "\n");
            }
            if (!TextUtils.isEmpty(activity.illnessData.getFeiyong())) {
                prevention.append("治疗费用：" + activity.illnessData.getFeiyong() + "\n");
            }
            activity.preventionText.setText(prevention);


            // Old rows are removed first so a repeated response does not append a second set of
            // doctors; a null doctor list leaves the layout empty.
            activity.departLayout.removeAllViews();
            if (activity.illnessData.getDoctor() != null) {
                for (IllnessResultDetail.Doctor doctor : activity.illnessData.getDoctor()) {
                    View depart = View.inflate(activity, R.layout.item_of_illness_result_depart, null);
                    ImageView depart_photo = (ImageView) depart.findViewById(R.id.photo);
                    // Each inflated row gets its photo through Glide and its name, title and
                    // department texts. Its click listener is built from this callback and that
                    // row's doctor.
                    Glide.with(activity).load(doctor.getApp_image())
                            .into(depart_photo);
                    ((TextView) depart.findViewById(R.id.name)).setText(doctor.getName());
                    ((TextView) depart.findViewById(R.id.tv_addPhoto)).setText(doctor.getTitle());
                    ((TextView) depart.findViewById(R.id.tv_department)).setText(doctor.getDepart());
                    depart.findViewById(R.id.item_layout).setOnClickListener(new DoctorClubClickListener(this, doctor));
                    activity.departLayout.addView(depart);
                }
            }

            activity.illnessAdapter.setQuestions(activity.illnessData.getQuestion());

            // The entry views get the activity as their listener only on the success path, after
            // the data has been stored.
            activity.doctorEntry.setOnClickListener(activity);
            activity.qaEntry.setOnClickListener(activity);

        } else {
            // A null or empty message shows no toast, so a failed check then only closes the
            // dialog.
            String msg = baseData.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils.showShortToast(XywyApp.getAppContext(), msg);
            }
        }
        // Runs after either branch, so the dialog closes whether the check passed or not.
        activity.loadingDialog.dismiss();
    }

}
