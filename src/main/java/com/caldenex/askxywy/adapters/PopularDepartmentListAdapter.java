/*
 * Shows a department's popular doctors in a ListView. The constructor copies the DoctorBean list
 * once. getView reuses rows through a ButterKnife-bound ViewHolder and fills every field on each
 * call. The price area shows either a single price or a discounted price with the original struck
 * through, based on the price difference. Each row's call button hands the adapter and that row's
 * doctor to PriceConsultClickListener.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.util.DensityUtil;
import com.caldenex.askxywy.widget.RoundRectDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室热门列表
 */
public class PopularDepartmentListAdapter extends BaseAdapter {

    /**
     * The adapter's own list, filled once in the constructor. Nothing in this class adds or
     * removes entries afterwards.
     */
    private ArrayList<DoctorBean> items = new ArrayList<DoctorBean>();

    Context context;


    /**
     * A null list leaves the adapter with no rows.
     */
    public PopularDepartmentListAdapter(List<DoctorBean> entity, Context context) {
        if (entity != null) {
            items.addAll(entity);
        }
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DoctorBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DoctorBean item = getItem(position);

        ViewHolder holder;
        // Views are inflated only for new rows. Recycled rows get their holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.department_popular_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The placeholder goes in first, so a recycled row does not keep the previous doctor's
        // photo when this doctor has no photo URL.
        holder.mHeadImg.setImageDrawable(context.getResources().getDrawable(R.drawable.default_doctor_picture));
        if (!TextUtils.isEmpty(item.getPhoto())) {

            ImageDisplayHelper.getInstance().displayDefault(item.getPhoto(), holder.mHeadImg);
        }
        holder.mDocNasme.setText(item.getName());

        // A missing title also hides the expert badge. With a title, the badge shows only for
        // exactly "主任医师" or "副主任医师".
        if (item.getJob() == null || item.getJob().length() == 0) {
            holder.mDocTitle.setText("");
            holder.mExpert.setVisibility(View.GONE);
        } else {
            String job = item.getJob();

            holder.mDocTitle.setText(job);
            if (job.equals("主任医师") || job.equals("副主任医师")) {
                holder.mExpert.setVisibility(View.VISIBLE);
            } else {
                holder.mExpert.setVisibility(View.GONE);
            }
        }
        if (item.getDepartment() == null || item.getDepartment().length() <= 0) {
            holder.mDocDepartment.setText("");
        } else {
            holder.mDocDepartment.setText(item.getDepartment());
        }
        // The hospital level view is hidden, not left empty, when the level is null or "".
        if (!TextUtils.isEmpty(item.getHospital_level())) {
            holder.mHospitalLevel.setVisibility(View.VISIBLE);
            holder.mHospitalLevel.setText(item.getHospital_level());
        } else {
            holder.mHospitalLevel.setVisibility(View.GONE);
        }
        holder.mGoodAt.setText("擅长: " + item.getSubject());
        holder.mHospitalName.setText(item.getHospital());

        // A zero price difference shows the full price with "元" and hides the second price view.
        // Otherwise the discounted price goes in mPrice and the full price is struck through in
        // mPrice1. For example, price 100 with discount "80" shows "80" and a struck "100元".
        int price = item.getHot_doctor_price();
        if (item.getHot_doctor_diff_price() == 0) {
            holder.mPrice.setText(String.valueOf(price) + "元");
            holder.mPrice1.setVisibility(View.GONE);
        } else {
            String price2 = item.getHot_doctor_discount_price();
            holder.mPrice.setText(String.valueOf(price2));
            holder.mPrice1.setVisibility(View.VISIBLE);
            holder.mPrice1.setText(price + "元");
            // The strike flag is ORed in and never removed. A recycled view keeps it, but the
            // zero-difference branch hides that view.
            holder.mPrice1.getPaint().setFlags(holder.mPrice1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }

        // A null or empty purchase count clears the text, so a recycled row does not show an older
        // count.
        if (item.getServiceNum() != null && item.getServiceNum().length() != 0) {
            holder.mHelp.setText("已购买" + item.getServiceNum() + "次");
        } else {
            holder.mHelp.setText("");
        }
        if (item.isStar()) {
            holder.mMingxing.setVisibility(View.VISIBLE);
        } else {
            holder.mMingxing.setVisibility(View.GONE);
        }
        // The score is shown as given, with no parsing or halving. "0" and empty values blank it
        // and hide the suffix.
        String score = item.getScore();
        if (score != null && score.length() > 0 && !"0".equals(score)) {
            holder.mScore.setText(String.valueOf(score));
            holder.mScoreEnd.setVisibility(View.VISIBLE);
        } else {
            holder.mScore.setText("");
            holder.mScoreEnd.setVisibility(View.GONE);
        }

        // New outline drawables with an orange 0.5dp stroke are built on every bind, one for the
        // level tag and one for the expert badge.
        RoundRectDrawable rectDrawable = new RoundRectDrawable(holder.mHospitalLevel);
        rectDrawable.setStrokeColor("#ff9900");
        rectDrawable.setStrokeWidth(DensityUtil.dpToPx(0.5f));
        holder.mHospitalLevel.setBackground(rectDrawable);

        RoundRectDrawable rectDrawable2 = new RoundRectDrawable(holder.mExpert);
        rectDrawable2.setStrokeColor("#ff9900");
        rectDrawable2.setStrokeWidth(DensityUtil.dpToPx(0.5f));
        holder.mExpert.setBackground(rectDrawable2);

        // The listener is replaced on every bind, so a recycled row's button always acts on the
        // doctor now shown.
        holder.callNow.setOnClickListener(new PriceConsultClickListener(PopularDepartmentListAdapter.this, item));

        return convertView;
    }

    /**
     * Holds one row's views. Annotated fields are filled by ButterKnife.bind, and callNow is
     * looked up by hand right after.
     */
    static class ViewHolder {
        @Bind(R.id.rl_signFamilyCount_call_now)
        RelativeLayout rl_signFamilyCount_call_now;
        @Bind(R.id.head_img)
        ImageView mHeadImg;
        @Bind(R.id.doc_nasme)
        TextView mDocNasme;
        @Bind(R.id.doc_title)
        TextView mDocTitle;
        @Bind(R.id.doc_department)
        TextView mDocDepartment;
        @Bind(R.id.hospital_level)
        TextView mHospitalLevel;
        @Bind(R.id.hospital_name)
        TextView mHospitalName;
        @Bind(R.id.good_at)
        TextView mGoodAt;
        @Bind(R.id.price)
        TextView mPrice;
        @Bind(R.id.price1)
        TextView mPrice1;
        /**
         * Has no binding annotation, so it stays null until the constructor's findViewById runs,
         * and the binder never clears it.
         */
        public TextView callNow;
        @Bind(R.id.tv_hot_tag)
        TextView mExpert;
        @Bind(R.id.sign_family_count)
        TextView mHelp;

        @Bind(R.id.iv_mingxing)
        ImageView mMingxing;
        @Bind(R.id.score)
        TextView mScore;
        @Bind(R.id.score_end)
        TextView mScoreEnd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            callNow = (TextView) view.findViewById(R.id.call_now);

        }
    }
}
