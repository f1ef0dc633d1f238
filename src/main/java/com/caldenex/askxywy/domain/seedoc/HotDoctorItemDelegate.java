/*
 * Renders one doctor row of the main list while the adapter is in hot mode, filling the
 * recyclerview_doctor layout from a DoctorBean built by convertHotDoctorList. Text such as name,
 * hospital and speciality is written only when present, and a missing photo, job or hospital level
 * has its own fallback. The price area shows either the plain price or a discount text next to the
 * struck-through original price. Every bind attaches a new HotDoctorClickListener to the row.
 */
package com.caldenex.askxywy.domain.seedoc;

import app.image.ImageLoaderHelper;
import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.DoctorBean;

public class HotDoctorItemDelegate implements ItemViewDelegate<DoctorBean> {

    /**
     * Package-visible so that HotDoctorClickListener can use it to start the doctor page and to
     * track events.
     */
    Context context;

    private DoctorListAdapter adapter;

    public HotDoctorItemDelegate(Context context, DoctorListAdapter adapter){
        this.context = context;
        this.adapter = adapter;
    }

    /**
     * Ignores the item and position: while the adapter mode is MODE_HOT, this delegate claims
     * every row.
     */
    @Override public boolean isForViewType(DoctorBean item, int itemPosition) {
        // 热点名医的列表
        return this.adapter.getMode() == DoctorListAdapter.MODE_HOT;
    }

    @Override public int getItemViewLayoutId() {
        // 热点名医的 item
        return R.layout.recyclerview_doctor;
    }

    @Override public void convert(RecyclerViewHolder holder, DoctorBean doctor, int position) {
        if (doctor != null) {
            String pic = doctor.getPhoto();
            // A null or empty photo URL falls back to the bundled default icon instead of calling
            // the image loader.
            if (pic == null || pic.length() == 0) {
                ((ImageView) holder.getView(R.id.photo)).setImageResource(R.drawable.icon_doctor_default);
            } else {
                ImageLoaderHelper.getInstance().display(pic, (ImageView) holder.getView(R.id.photo));
            }
            String name = doctor.getName();
            // An empty name leaves the name view as it is.
            if (name == null || name.length() == 0) {
                ;
            } else {
                ((TextView) holder.getView(R.id.name)).setText(name);
            }
            float rating = doctor.getRating();
            // A negative rating leaves the RatingBar unchanged.
            if (rating >= 0) {
                ((RatingBar) holder.getView(R.id.rating)).setRating(doctor.getRating());
            }

            String job = doctor.getJob();
            // With no job, the title text is cleared and the badge container is hidden.
            if (job == null || job.length() == 0) {
                ((TextView) holder.getView(R.id.job)).setText("");
                ((RelativeLayout) holder.getView(R.id.job_zhuan)).setVisibility(View.GONE);
            } else {
                ((TextView) holder.getView(R.id.job)).setText(job);
                // The job_zhuan badge is shown only on an exact match with one of the two listed
                // titles. Every other job hides it, so both branches set the visibility on each
                // bind.
                if (job.equals("主任医师") || job.equals("副主任医师")) {
                    ((RelativeLayout) holder.getView(R.id.job_zhuan)).setVisibility(View.VISIBLE);
                } else {
                    ((RelativeLayout) holder.getView(R.id.job_zhuan)).setVisibility(View.GONE);
                }

            }
            String hNum = doctor.getServiceNum();
            if (hNum == null || hNum.length() == 0) {
            } else {
                // For example, a service count of "12" is shown as 已购买12次.
                String ch = "已购买" + hNum + "次";
                ((TextView) holder.getView(R.id.consult_num)).setText(ch);
            }
            String level = doctor.getHospital_level();
            // An empty hospital level hides its container. Otherwise the container is shown and the text is set.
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
                // The subject field holds the speciality, because convertHotDoctorList maps the
                // source speciality into it; here it gets a label prefix.
                spec = "擅长: " + spec;
                ((TextView) holder.getView(R.id.special)).setText(spec);
            }

            String dep = doctor.getDepartment();
            // The department comes from the list bean's subject field in convertHotDoctorList.
            if (dep != null && dep.length() > 0) {
                ((TextView) holder.getView(R.id.department)).setText(doctor.getDepartment());
            }
            int hot_price = doctor.getHot_doctor_price();
            int hot_price_diff = doctor.getHot_doctor_diff_price();
            // A zero difference means no discount: the tag shows the integer price and the
            // original-price view is hidden. Otherwise the tag shows the discount string, and the
            // original price appears as 原价99元 for a price of 99. The strike-through flag is ORed
            // onto the paint's existing flags so that its other flags are kept.
            if (hot_price_diff == 0) {
                ((TextView) holder.getView(R.id.hotDocTag)).setText(String.valueOf(hot_price));
                ((TextView) holder.getView(R.id.hotDocPriceOrginal)).setVisibility(View.GONE);
            } else {
                String hot_price_discont = doctor.getHot_doctor_discount_price();
                ((TextView) holder.getView(R.id.hotDocTag)).setText(String.valueOf(hot_price_discont));
                ((TextView) holder.getView(R.id.hotDocPriceOrginal)).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.hotDocPriceOrginal)).setText("原价" + hot_price + "元");
                ((TextView) holder.getView(R.id.hotDocPriceOrginal)).getPaint().setFlags(((TextView) holder.getView(R.id.hotDocPriceOrginal)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // A new listener on each bind ties the click to the doctor currently held by this row.
            holder.getConvertView().setOnClickListener(new HotDoctorClickListener(this, doctor));

        }
    }
}
