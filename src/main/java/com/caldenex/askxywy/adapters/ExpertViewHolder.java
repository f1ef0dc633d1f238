/*
 * Caches the views of one expert doctor row so the adapter can fill them without repeated lookups.
 * Taps on the container layout are forwarded to the adapter's OnItemClickListener.
 */
package com.caldenex.askxywy.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.caldenex.askxywy.R;

class ExpertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Fixed when the holder is created, and may be null.
     */
    private DoctorListRecyclerAdapter.OnItemClickListener listener;
    /**
     * Filled by DoctorListRecyclerAdapter.onBindViewHolder, which also gives departmentView its
     * own click listener.
     */
    TextView nameView, departmentView, hospitalView, scoreView, rankView, goodAtView, clinicView, feeView, tagView;
    LinearLayout container;
    RatingBar ratingBar;
    ImageView avatarView;

    public ExpertViewHolder(View itemView, DoctorListRecyclerAdapter.OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        nameView = (TextView) itemView.findViewById(R.id.doctor_type_icon);
        departmentView = (TextView) itemView.findViewById(R.id.special_sub_department);
        avatarView = (ImageView) itemView.findViewById(R.id.doctor_list_item_lefthead);
        hospitalView = (TextView) itemView.findViewById(R.id.hospital_text);
        container = (LinearLayout) itemView.findViewById(R.id.ll_clickview);
        this.ratingBar = (RatingBar) itemView.findViewById(R.id.evaluate_rating);
        scoreView = (TextView) itemView.findViewById(R.id.sample_score);
        rankView = (TextView) itemView.findViewById(R.id.doc_label);
        goodAtView = (TextView) itemView.findViewById(R.id.good_at_text);
        clinicView = (TextView) itemView.findViewById(R.id.clinic_text);
        feeView = (TextView) itemView.findViewById(R.id.price);
        tagView = (TextView) itemView.findViewById(R.id.layoutTag);
        // Only the container reports to the item listener; taps on departmentView are handled by
        // the listener the adapter attaches at bind time.
        container.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener, clicks on the container are ignored. Otherwise the clicked view and
        // the value of getAdapterPosition() are passed on.
        if (this.listener != null) this.listener.onItemClick(view, this.getAdapterPosition());
    }


}
