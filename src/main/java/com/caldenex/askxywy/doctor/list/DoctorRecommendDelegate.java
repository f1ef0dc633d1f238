/*
 * Binds a DoctorBean to the recommended-doctor row layout and makes the whole row open that
 * doctor's page through DoctorPageClickListener. It accepts every item and fills each field only
 * from non-empty values. Job, service count and subject are decorated with fixed prefix or suffix
 * text.
 */
package com.caldenex.askxywy.doctor.list;

import app.image.ImageLoaderHelper;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.DoctorBean;

public class DoctorRecommendDelegate implements ItemViewDelegate<DoctorBean> {

    public DoctorRecommendDelegate(Context context) {
        this.context = context;
    }

    /**
     * Set in the constructor and read by DoctorPageClickListener to start the doctor page
     * activity.
     */
    Context context;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_recommend_doctor;
    }

    @Override
    public boolean isForViewType(DoctorBean item, int position) {
        // Matches any item at any position, so it claims every DoctorBean it is asked about.
        return true;
    }

    @Override
    public void convert(RecyclerViewHolder holder, DoctorBean bean, int position) {

        // Photo loading is skipped when the URL is null or empty.
        if (bean.getPhoto() != null && bean.getPhoto().length() != 0) {
            ImageLoaderHelper.getInstance().display(bean.getPhoto(), (ImageView) holder.getView(R.id.single_doc_info_doc_photo_iv));
        }
        if (bean.getName() != null && bean.getName().length() != 0) {
            ((TextView) holder.getView(R.id.single_doc_info_doc_name_tv)).setText(bean.getName());
        }
        // Negative ratings are skipped; zero and above are applied.
        if (bean.getRating() >= 0) {
            ((RatingBar) holder.getView(R.id.rating_bar)).setRating(bean.getRating());
        }
        if (bean.getJob() != null && bean.getJob().length() != 0) {
            // The job is shown after a fixed prefix; a missing job sets the title to empty text
            // instead.
            String job = "全科 " + bean.getJob();
            ((TextView) holder.getView(R.id.single_doc_info_doc_title_tv)).setText(job);
        } else {
            ((TextView) holder.getView(R.id.single_doc_info_doc_title_tv)).setText("");
        }
        if (bean.getServiceNum() != null && bean.getServiceNum().length() != 0) {
            // The count is inserted between fixed text as a raw string, with no numeric check.
            String num_str = "已帮助: " + bean.getServiceNum() + "位患者";
            ((TextView) holder.getView(R.id.single_doc_info_service_num_tv)).setText(num_str);
        }
        if (bean.getHospital() != null && bean.getHospital().length() != 0) {
            ((TextView) holder.getView(R.id.single_doc_info_hospital_name_tv)).setText(bean.getHospital());
        }
        // With no level, the whole badge container is hidden rather than showing an empty label.
        if (bean.getHospital_level() != null && bean.getHospital_level().length() != 0) {
            ((TextView) holder.getView(R.id.single_doc_info_level)).setText(bean.getHospital_level());
            ((RelativeLayout) holder.getView(R.id.single_doc_info_level_rl)).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) holder.getView(R.id.single_doc_info_level_rl)).setVisibility(View.GONE);
        }
        // The prefixed subject goes into the view whose id names the department; a missing subject
        // sets it to empty text.
        if (bean.getSubject() != null && bean.getSubject().length() != 0) {
            String subject = "擅长: " + bean.getSubject();
            ((TextView) holder.getView(R.id.doctor_list_department_tv)).setText(subject);
        } else {
            ((TextView) holder.getView(R.id.doctor_list_department_tv)).setText("");
        }
        //布局点击监听
        holder.getConvertView().setOnClickListener(new DoctorPageClickListener(this, bean));
    }
}
