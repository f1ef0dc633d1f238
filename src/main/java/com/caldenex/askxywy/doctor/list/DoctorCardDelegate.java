/*
 * Binds a DoctorBean to the doctor card layout of a multi-type recycler adapter and attaches a
 * click listener carrying the doctor and a computed price. Text fields are filled only from
 * non-empty values, and several are set to empty text otherwise. The job title decides whether the
 * contact badge appears. The two price fields decide whether a discounted price with a
 * struck-through original price is shown.
 */
package com.caldenex.askxywy.doctor.list;

import app.image.ImageLoaderHelper;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.DoctorBean;

public class DoctorCardDelegate implements ItemViewDelegate<DoctorBean> {

    public DoctorCardDelegate(Context context) {
        this.context = context;
    }

    /**
     * Set once in the constructor and read by DoctorCardClickListener to start the next activity.
     */
    Context context;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_card_doctor;
    }

    @Override
    public boolean isForViewType(DoctorBean item, int position) {
        // Returns true for every item and position, so this delegate matches any DoctorBean
        // regardless of its content.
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
        } else {
            ((TextView) holder.getView(R.id.single_doc_info_doc_name_tv)).setText("");
        }
        // Negative ratings leave the RatingBar untouched; zero and above are applied.
        if (bean.getRating() >= 0) {
            ((RatingBar) holder.getView(R.id.rating_bar)).setRating(bean.getRating());
        }
        if (bean.getJob() != null && bean.getJob().length() != 0) {
            String job = bean.getJob();
            ((TextView) holder.getView(R.id.single_doc_info_doc_title_tv)).setText(job);
            // Only these two exact job strings show the contact badge. Any other title, or a
            // missing one in the else branch, hides it.
            if (job.equals("主任医师") || job.equals("副主任医师")) {
                ((RelativeLayout) holder.getView(R.id.contact_right_rl)).setVisibility(View.VISIBLE);
            } else {
                ((RelativeLayout) holder.getView(R.id.contact_right_rl)).setVisibility(View.GONE);
            }
        } else {
            ((TextView) holder.getView(R.id.single_doc_info_doc_title_tv)).setText("");
            ((RelativeLayout) holder.getView(R.id.contact_right_rl)).setVisibility(View.GONE);
        }
        if (bean.getServiceNum() != null && bean.getServiceNum().length() != 0) {
            // The count is placed between fixed prefix and suffix text as a raw string, so it is
            // never checked to be numeric.
            String num_str = "已购买" + bean.getServiceNum() + "次";
            ((TextView) holder.getView(R.id.single_doc_info_service_num_tv)).setText(num_str);
        } else {
            ((TextView) holder.getView(R.id.single_doc_info_service_num_tv)).setText("");
        }
        if (bean.getHospital() != null && bean.getHospital().length() != 0) {
            ((TextView) holder.getView(R.id.single_doc_info_hospital_name_tv)).setText(bean.getHospital());
        } else {
            ((TextView) holder.getView(R.id.single_doc_info_hospital_name_tv)).setText("");
        }
        // With no level, the whole badge container is hidden rather than showing an empty label.
        if (bean.getHospital_level() != null && bean.getHospital_level().length() != 0) {
            ((TextView) holder.getView(R.id.single_doc_info_level)).setText(bean.getHospital_level());
            ((RelativeLayout) holder.getView(R.id.single_doc_info_level_rl)).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) holder.getView(R.id.single_doc_info_level_rl)).setVisibility(View.GONE);
        }
        if (bean.getSubject() != null && bean.getSubject().length() != 0) {
            String subject = "擅长: " + bean.getSubject();
            ((TextView) holder.getView(R.id.single_doc_info_skill_tv)).setText(subject);
        } else {
            ((TextView) holder.getView(R.id.single_doc_info_skill_tv)).setText("");
        }
        // Department text is set only when present; there is no else branch clearing it.
        if (bean.getDepartment() != null && bean.getDepartment().length() > 0) {
            ((TextView) holder.getView(R.id.doctor_list_department_tv)).setText(bean.getDepartment());
        }
        // The list price is shown directly when there is no discount and is the original price
        // otherwise.
        int price = bean.getHot_doctor_price();
        int discountPrice = bean.getHot_doctor_diff_price();
        // A diff price of zero means no discount: the list price is shown and the original-price
        // label is hidden. Any other value shows the separate discount price string, with the list
        // price beside it struck through.
        if (discountPrice == 0) {
            ((TextView) holder.getView(R.id.single_doc_info_service_price_tv)).setText(String.valueOf(price));
            ((TextView) holder.getView(R.id.single_doc_info_oldprice_tv)).setVisibility(View.GONE);
        } else {
            String discountedPrice = bean.getHot_doctor_discount_price();
            ((TextView) holder.getView(R.id.single_doc_info_service_price_tv)).setText(String.valueOf(discountedPrice));
            ((TextView) holder.getView(R.id.single_doc_info_oldprice_tv)).setVisibility(View.VISIBLE);
            // Built from the list price, so a price of 100 gives the fixed prefix, then 100, then
            // the currency suffix.
            String oldprice = "原价" +
                    bean.getHot_doctor_price() +
                    "元";
            ((TextView) holder.getView(R.id.single_doc_info_oldprice_tv)).setText(oldprice);
            ((TextView) holder.getView(R.id.single_doc_info_oldprice_tv)).getPaint().setFlags(((TextView) holder.getView(R.id.single_doc_info_oldprice_tv)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // List price minus diff price, e.g. 100 and 20 give 80. With a diff of 0 it equals the
        // list price.
        int discount = bean.getHot_doctor_price() - bean.getHot_doctor_diff_price();
        // The listener is replaced on every bind, so a reused row opens the doctor it currently
        // shows.
        holder.getConvertView().setOnClickListener(new DoctorCardClickListener(this, bean, discount));
    }
}
