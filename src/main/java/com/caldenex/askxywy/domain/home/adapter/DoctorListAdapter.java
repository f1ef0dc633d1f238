/*
 * RecyclerView adapter for a list of discounted doctors with one footer row after the last doctor.
 * Doctor rows show the photo, name, title, department and both prices, and a tap opens that
 * doctor's card through DoctorCardClickListener. A tap on the footer opens the promotions screen
 * through MoreDoctorsClickListener. Both listeners read the package-private doctors and context
 * fields. Data arrives through setData, which keeps the caller's list, or setDoctors, which copies
 * into the list already held.
 */
package com.caldenex.askxywy.domain.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时促销医生适配器
 */
public class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.DoctorViewHolder> {
    /**
     * Package-private so DoctorCardClickListener can read it at click time. After setData it is
     * never null.
     */
    List<DoctorBean> doctors = new ArrayList<>();
    private LayoutInflater inflater;
    Context context;
    /**
     * The footer type is used only at index doctors.size(). Every index below that gets the item
     * type.
     */
    private final int viewTypeItem = 1;
    private final int viewTypeFooter = 2;

    public DoctorListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Shows the given doctors from now on; null shows none, so only the footer row is left.
     */
    public void setData(List<DoctorBean> doctors) {
        // The list is stored by reference, not copied. A later setDoctors therefore clears and
        // refills the caller's own list object.
        this.doctors = doctors != null ? doctors : new ArrayList<DoctorBean>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 doctors the count is 4, positions 0 to 2 are doctor rows and position 3
        // is the footer.
        if (position == doctors.size()) {
            return viewTypeFooter;
        }
        return viewTypeItem;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty list still yields one row and the count is never
        // below 1.
        return doctors.size() + 1;
    }

    @Override
    public void onBindViewHolder(DoctorViewHolder holder, final int position) {

        if (position == doctors.size()) {
            holder.root.setOnClickListener(new MoreDoctorsClickListener(this));
        } else {
            DoctorBean bean = doctors.get(position);
            // A null entry binds nothing, so a recycled holder keeps the previous row's text,
            // image and click target.
            if (bean != null) {
                // An empty photo skips loading, so a recycled row can still show an earlier
                // doctor's image.
                if (bean.getPhoto() != null && bean.getPhoto().length() > 0) {
                    ImageDisplayHelper.getInstance().displayDefault(bean.getPhoto(),
                        holder.photo);
                }
                if (bean.getName() != null && bean.getName().length() > 0) {
                    holder.name.setText(bean.getName());
                } else {
                    holder.name.setText("");
                    // Each missing field clears its text and calls triggerRequestInit, so one row
                    // can make up to three calls.
                    CommonUtil.triggerRequestInit();
                }
                if (bean.getJob() != null && bean.getJob().length() > 0) {
                    holder.job.setText(bean.getJob());
                } else {
                    holder.job.setText("");
                    CommonUtil.triggerRequestInit();
                }
                if (bean.getDepartment() != null && bean.getDepartment().length() > 0) {
                    holder.department.setText(bean.getDepartment());
                } else {
                    holder.department.setText("");
                    CommonUtil.triggerRequestInit();
                }
                // Without a discount price the text is cleared. The regular price is always
                // shown from its numeric value.
                if (bean.getHot_doctor_discount_price() != null && bean.getHot_doctor_discount_price().length() > 0) {
                    holder.discountPrice.setText(bean.getHot_doctor_discount_price());
                } else {
                    holder.discountPrice.setText("");
                }
                holder.price.setText(String.valueOf(bean.getHot_doctor_price()));
                //中划线
                holder.price.getPaint().setFlags(holder.price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The bound position goes into the listener, which reads the doctor at that index
                // when tapped.
                holder.root.setOnClickListener(new DoctorCardClickListener(this, position));
            }
        }
    }

    @Override
    public DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types from getItemViewType reach this method. Any other type would leave
        // the view null, and RecyclerView.ViewHolder rejects a null item view.
        View view = null;
        if (viewType == viewTypeFooter) {
            view = inflater.inflate(R.layout.timed_promotion_item_footer, parent, false);
        } else if (viewType == viewTypeItem) {
            view = inflater.inflate(R.layout.timed_promotion_item_doctor, parent, false);
        }
        DoctorViewHolder holder = new DoctorViewHolder(view);
        return holder;
    }

    public static class DoctorViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public ImageView photo;
        public TextView name;
        public TextView job;
        public TextView department;
        public TextView discountPrice;
        public TextView price;

        /**
         * Child views are looked up once per holder, so each bind reuses them. The footer layout
         * may lack some of these ids, but footer binding only uses root.
         */
        public DoctorViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            photo = (ImageView) root.findViewById(R.id.doctor_icon);
            name = (TextView) root.findViewById(R.id.doctor_name);
            job = (TextView) root.findViewById(R.id.doctor_title);
            department = (TextView) root.findViewById(R.id.doctor_department);
            discountPrice = (TextView) root.findViewById(R.id.doctor_discount_price);
            price = (TextView) root.findViewById(R.id.doctor_price);
        }
    }

    /**
     * Copies the beans into the list already held. Null or empty input clears it so only the
     * footer remains, and both branches refresh the view.
     */
    public void setDoctors(List<DoctorBean> beans) {
        if (beans != null && beans.size() > 0) {
            doctors.clear();
            doctors.addAll(beans);
            notifyDataSetChanged();
        } else {
            doctors.clear();
            notifyDataSetChanged();
        }
    }
}
