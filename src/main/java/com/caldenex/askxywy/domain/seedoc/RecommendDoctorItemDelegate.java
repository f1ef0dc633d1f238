/*
 * Renders one doctor row of the main list while the adapter is in recommend mode, filling the
 * recyclerview_doctor_recommend layout from the expert DoctorBeans built by
 * convertExpertDoctorList. Text fields are written only when present. Each bound row gets a
 * RecommendDoctorClickListener for its doctor. Unlike the hot row, it sets no price area and no
 * title badge.
 */
package com.caldenex.askxywy.domain.seedoc;

import app.image.ImageLoaderHelper;
import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.DoctorBean;

public class RecommendDoctorItemDelegate implements ItemViewDelegate<DoctorBean> {
    /**
     * Package-visible so that RecommendDoctorClickListener can start the card activity with it.
     */
    Context context;

    private DoctorListAdapter adapter;

    public RecommendDoctorItemDelegate(Context context, DoctorListAdapter adapter){
        this.context = context;
        this.adapter = adapter;
    }

    /**
     * Every row is claimed while the adapter mode is MODE_RECOMMEND; the item and position play no
     * part.
     */
    @Override public boolean isForViewType(DoctorBean item, int itemPosition) {
        return this.adapter.getMode() == DoctorListAdapter.MODE_RECOMMEND;
    }

    @Override public int getItemViewLayoutId() {
        return R.layout.recyclerview_doctor_recommend;
    }

    @Override public void convert(RecyclerViewHolder holder, DoctorBean doctor, int position) {
        if (doctor != null) {
            String pic = doctor.getPhoto();
            // A missing photo URL falls back to the default doctor icon.
            if (pic == null || pic.length() == 0) {
                ((ImageView) holder.getView(R.id.photo)).setImageResource(R.drawable.icon_doctor_default);
            } else {
                ImageLoaderHelper.getInstance().display(pic, (ImageView) holder.getView(R.id.photo));
            }
            String name = doctor.getName();
            if (name == null || name.length() == 0) {
                ;
            } else {
                ((TextView) holder.getView(R.id.name)).setText(name);
            }
            float rating = doctor.getRating();
            if (rating >= 0) {
                ((RatingBar) holder.getView(R.id.rating)).setRating(doctor.getRating());
            }

            String job = doctor.getJob();
            // For expert doctors, the job field holds the department set by
            // convertExpertDoctorList, shown here after a fixed prefix.
            if (job == null || job.length() == 0) {
            } else {
                ((TextView) holder.getView(R.id.job)).setText("全科 " + job);

            }
            String hNum = doctor.getServiceNum();
            if (hNum == null || hNum.length() == 0) {
            } else {
                // For example, a help count of "30" becomes 已帮助: 30位患者.
                String ch = "已帮助: " + hNum + "位患者";
                ((TextView) holder.getView(R.id.consult_num)).setText(ch);
            }
            String level = doctor.getHospital_level();
            if (level == null || level.length() == 0) {
                ((RelativeLayout) holder.getView(R.id.hospital_level_zhuan)).setVisibility(View.GONE);

            } else {
                ((RelativeLayout) holder.getView(R.id.hospital_level_zhuan)).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.hospital_level)).setText(doctor.getHospital_level());
            }
            String hospital = doctor.getHospital();
            if (hospital == null || hospital.length() == 0) {
            } else {
                ((TextView) holder.getView(R.id.hospital)).setText(doctor.getHospital());
            }
            String spec = doctor.getSubject();
            if (spec == null || spec.length() == 0) {
            } else {
                // The speciality, taken from goodat in the source bean, is labelled and written
                // into the view with the department id.
                spec = "擅长: " + spec;
                ((TextView) holder.getView(R.id.department)).setText(spec);
            }

            // Each bind attaches a new listener that holds this row's doctor.
            holder.getConvertView().setOnClickListener(new RecommendDoctorClickListener(this, doctor));

        }
    }
}
