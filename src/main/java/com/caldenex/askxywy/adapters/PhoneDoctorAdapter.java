/*
 * Shows phone-consult doctor cards in a RecyclerView, using the same card layout as the
 * family-doctor list plus a cached price container. setDoctors copies data into an owned list, and
 * onBindViewHolder fills each holder from the DoctorBean at its position. A
 * PhoneDoctorCardClickListener attached to each card reads that list by position when the card is
 * tapped. Unlike the family-doctor adapter, a missing weekly price hides the whole price row
 * instead of blanking its text.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoaderHelper;

public class PhoneDoctorAdapter extends RecyclerView.Adapter<PhoneDoctorAdapter.PhoneDoctorViewHolder> {
    Context context;
    /**
     * Package-visible so the click listener can fetch the doctor by position; starts empty so the
     * count is 0 until setDoctors runs.
     */
    List<DoctorBean> doctors = new ArrayList<>();
    private LayoutInflater inflater;

    public static class PhoneDoctorViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public LinearLayout priceLayout;
        public RatingBar ratingBar;
        public TextView hospitalText;
        public View rootView;
        public TextView jobText;
        public TextView nameText;
        public TextView serviceNumText;
        public TextView weekPriceText;

        public PhoneDoctorViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.avatar = (ImageView) itemView.findViewById(R.id.avatar);
            this.nameText = (TextView) itemView.findViewById(R.id.doctor_name);
            this.jobText = (TextView) itemView.findViewById(R.id.main_title);
            this.serviceNumText = (TextView) itemView.findViewById(R.id.service_number);
            this.hospitalText = (TextView) itemView.findViewById(R.id.hospital_name);
            this.weekPriceText = (TextView) itemView.findViewById(R.id.week_price);
            this.ratingBar = (RatingBar) itemView.findViewById(R.id.ratingbar);
            // Needed so bind can hide the whole price row for doctors without a weekly price.
            this.priceLayout = (LinearLayout) itemView.findViewById(R.id.price_layout);
        }
    }

    public PhoneDoctorAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public PhoneDoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhoneDoctorViewHolder(this.inflater.inflate(R.layout.item_doctor_card, parent, false));
    }

    @Override
    public void onBindViewHolder(PhoneDoctorViewHolder holder, int position) {
        DoctorBean doctor = this.doctors.get(position);
        // A null entry is skipped, leaving the recycled holder's previous content in place.
        if (doctor != null) {
            // A missing photo falls back to the bundled default avatar; otherwise the image loader
            // fetches the URL into the view.
            if (doctor.getPhoto() == null || doctor.getPhoto().length() <= 0) {
                holder.avatar.setImageResource(R.drawable.ic_avatar_default);
            } else {
                ImageLoaderHelper.getInstance().display(doctor.getPhoto(), holder.avatar);
            }
            holder.nameText.setText(doctor.getName());
            // Blank fields are written as empty strings so recycled holders do not show the prior
            // doctor's values.
            if (CommonUtil.isNotEmpty(doctor.getJob())) {
                String jobString = "" + doctor.getJob();
                holder.jobText.setText(jobString);
            } else {
                holder.jobText.setText("");
            }
            if (CommonUtil.isNotEmpty(doctor.getServiceNum())) {
                String numberString = "" + doctor.getServiceNum() + "";
                holder.serviceNumText.setText(numberString);
            } else {
                holder.serviceNumText.setText("");
            }
            holder.hospitalText.setText(doctor.getHospital());
            // A null or empty weekly price hides the price container, and any other value makes it
            // visible again; both branches are needed because holders are recycled between rows.
            if (doctor.getWeekPrice() == null || doctor.getWeekPrice().length() <= 0) {
                holder.priceLayout.setVisibility(View.GONE);
            } else {
                holder.priceLayout.setVisibility(View.VISIBLE);
                String weekText = doctor.getWeekPrice() + "";
                holder.weekPriceText.setText(weekText);
            }
            // Negative ratings show as zero stars; 0 and above are used as given.
            if (doctor.getRating() >= 0.0f) {
                holder.ratingBar.setRating(doctor.getRating());
            } else {
                holder.ratingBar.setRating(0.0f);
            }
            // The listener holds only the position, so the doctor is looked up in doctors when the
            // card is tapped.
            holder.rootView.setOnClickListener(new PhoneDoctorCardClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return this.doctors.size();
    }

    /**
     * Null or empty input clears the list; otherwise the items are copied into the owned list.
     * Either way the whole list is redrawn.
     */
    public void setDoctors(List<DoctorBean> doctors) {
        if (doctors == null || doctors.size() <= 0) {
            this.doctors.clear();
            notifyDataSetChanged();
            return;
        }
        this.doctors.clear();
        this.doctors.addAll(doctors);
        notifyDataSetChanged();
    }
}
