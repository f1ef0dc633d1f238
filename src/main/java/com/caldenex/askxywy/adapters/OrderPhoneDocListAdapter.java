/*
 * Shows a list of doctors, filling each row from one OrderDocList1821.DataBean.ListBean kept in an
 * internal list that the constructor and addItems append to. getView inflates a row only once,
 * keeps a ViewHolder in the row's tag and rebinds the recycled row for every position. ButterKnife
 * fills the holder's fields, except the registered-count text, which the holder looks up directly.
 * addItems calls notifyDataSetChanged so the list view asks for its rows again after new items
 * arrive.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.OrderDocList1821;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.DensityUtil;
import com.caldenex.askxywy.widget.RoundRectDrawable;

import java.util.ArrayList;
import java.util.List;

public class OrderPhoneDocListAdapter extends BaseAdapter {


    private Context context;

    /**
     * This list is the adapter's own copy of the caller's items. A null list passed to the
     * constructor leaves it empty, so getCount returns 0.
     */
    private ArrayList<OrderDocList1821.DataBean.ListBean> items = new ArrayList<>();

    public OrderPhoneDocListAdapter(List<OrderDocList1821.DataBean.ListBean> list, Context context) {
        if (list != null) {
            this.items.addAll(list);
        }

        this.context = context;
    }

    public void addItems(List<OrderDocList1821.DataBean.ListBean> resultslist) {
        if (resultslist != null) {
            items.addAll(resultslist);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public OrderDocList1821.DataBean.ListBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id is its index in the list; addItems only
        // appends, which leaves existing indexes unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final OrderDocList1821.DataBean.ListBean item = items.get(position);
        ViewHolder viewHolder = null;

        // A recycled row already carries its holder in the tag, so only a brand-new row is
        // inflated and bound.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapterv3_orderphonedocli_list_v2, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // The avatar is reset first because a recycled row would otherwise keep the previous
        // doctor's photo when this item has no photo URL.
        viewHolder.mHeadImg.setImageDrawable(context.getResources().getDrawable(R.drawable.default_doctor));
        viewHolder.plusNum.setText("已挂号" + CommonUtil.formatCountFromString(item.getPlus_num()) + "人");
        viewHolder.mDocNasme.setText(item.getName());
        viewHolder.mDocTitle.setText(item.getTitle());
        viewHolder.mDocDepartment.setText(item.getDepart());
        // Visibility is set in both branches so a recycled row never keeps the state left by an
        // earlier item.
        if(!TextUtils.isEmpty(item.getLevel())){
            viewHolder.mHospitalLevel.setVisibility(View.VISIBLE);
            viewHolder.mHospitalLevel.setText(item.getLevel());
        }else {
            viewHolder.mHospitalLevel.setVisibility(View.GONE);
        }
        viewHolder.mGoodAt.setText("擅长：" + item.getGoodat());
        viewHolder.mHospitalName.setText(item.getHospital());


        if (!TextUtils.isEmpty(item.getPhoto())) {
            ImageDisplayHelper.getInstance().displayDefault(item.getPhoto(), viewHolder.mHeadImg);
        }

        if ("1".equals(item.getIs_star())) {
            viewHolder.mMingxing.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mMingxing.setVisibility(View.GONE);
        }

        String scorestr = item.getEvaluation();
        // A score is shown only for a non-empty value other than "0". The value is parsed as a
        // float, truncated to an int, then halved with integer division: "9.6" becomes 9 and shows
        // 4, and "1.5" becomes 1 and shows 0. A string that Float.parseFloat cannot read throws
        // NumberFormatException out of getView.
        if ((scorestr != null) && (scorestr.length() > 0) && !scorestr.equals("0")) {
            int score = (int) Float.parseFloat(scorestr);
            viewHolder.mScore.setText(String.valueOf(score / 2));
            viewHolder.mScoreEnd.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mScore.setText("");
            viewHolder.mScoreEnd.setVisibility(View.GONE);
        }
        // A new bordered background with a 0.5 dp stroke, converted to pixels, is built for the
        // level label on every bind. It is set even when the label is hidden.
        RoundRectDrawable drawable = new RoundRectDrawable(viewHolder.mHospitalLevel);
        drawable.setStrokeColor("#ff9900");
        drawable.setStrokeWidth(DensityUtil.dpToPx(0.5f));
        viewHolder.mHospitalLevel.setBackground(drawable);

        return convertView;
    }


    /**
     * Holds the row's child views, which OrderPhoneDocListAdapter$ViewHolder$$ViewBinder binds
     * when the constructor calls ButterKnife.bind.
     */
    static class ViewHolder {

        @Bind(R.id.head_img)
        ImageView mHeadImg;

        @Bind(R.id.sign_family_count)
        TextView mSignFamilyCount;

        @Bind(R.id.doc_name)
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

        @Bind(R.id.mingxing)
        ImageView mMingxing;

        @Bind(R.id.score)
        TextView mScore;

        @Bind(R.id.score_end)
        TextView mScoreEnd;

        public TextView plusNum;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);

            // plusNum has no @Bind, so it is looked up by id here after ButterKnife has bound the
            // other fields.
            plusNum = (TextView) convertView.findViewById(R.id.phone_doc_plus_num);
        }
    }
}
