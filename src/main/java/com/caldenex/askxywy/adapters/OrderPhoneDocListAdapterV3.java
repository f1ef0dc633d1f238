/*
 * Shows doctors from the same OrderDocList1821.DataBean.ListBean type in the same row layout as
 * OrderPhoneDocListAdapter, but fills a different set of fields: clinic, preferred department, a
 * statistics line with score and helps, and rank. Items come from the constructor and from
 * addItems, which appends them and calls notifyDataSetChanged. getView recycles rows through a
 * tagged ViewHolder. On every bind it attaches an OrderDocListClickListener, built from this
 * adapter and the row's item, to the row's root view.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.OrderDocList1821;

import java.util.ArrayList;
import java.util.List;

public class OrderPhoneDocListAdapterV3 extends BaseAdapter {

    /**
     * This field is package-private, so other classes in this package can read it. It is set once,
     * in the constructor.
     */
    Context context;

    /**
     * The adapter's own copy of the caller's items. A null constructor list leaves it empty.
     */
    private ArrayList<OrderDocList1821.DataBean.ListBean> items = new ArrayList<>();

    public OrderPhoneDocListAdapterV3(List<OrderDocList1821.DataBean.ListBean> list,Context context) {
        if (list != null) {
            this.items.addAll(list);
        }
        this.context = context;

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final OrderDocList1821.DataBean.ListBean item = items.get(position);

        ViewHolder viewHolder = null;

        // Only a new row is inflated; a recycled row brings its holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapterv3_orderphonedocli_list_v2, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // The avatar is reset before any photo load so a recycled row does not show the last
        // doctor's photo when this item's photo is empty.
        viewHolder.mHeadImg.setImageDrawable(context.getResources().getDrawable(R.drawable.default_doctor));
        // The layout is shared with the other adapter, so on every bind this one shows the V3
        // score block and hides both the registered-count text and the older score block.
        viewHolder.score_ll_v3.setVisibility(View.VISIBLE );
        viewHolder.plusNum.setVisibility(View.GONE);
        viewHolder.score_ll.setVisibility(View.GONE);
        viewHolder.mDocNasme.setText(item.getName());
        viewHolder.mDocTitle.setText(item.getClinic());

        // The second-level department is used unless it is null or empty, in which case the
        // first-level one is shown.
        String departName= TextUtils.isEmpty(item.getSecond_depart())?item.getFirst_depart():item.getSecond_depart();
        viewHolder.mDocDepartment.setText(departName);

        // Missing statistics, or an empty evaluation or helps value inside them, fall back to zero
        // text. The helps fallback reads "0.0" when statistics exist but helps is empty, and "0"
        // when statistics are null.
        if (item.getStatistics() != null){
            String complex_score="0.0";
            String help_num="0.0";
            if(!TextUtils.isEmpty(item.getStatistics().getEvaluation())){
                complex_score=item.getStatistics().getEvaluation();
            }
            viewHolder.complex_score_tv.setText("综合评分："+complex_score);
            if(!TextUtils.isEmpty(item.getStatistics().getHelps())){
                help_num=item.getStatistics().getHelps();
            }
            viewHolder.service_num.setText("服务人数："+help_num);

        }else {
            viewHolder.complex_score_tv.setText("综合评分：0.0");
            viewHolder.service_num.setText("服务人数：0");
        }
        // Rank visibility is set in both branches so a recycled row never keeps an earlier item's
        // state.
        if(!TextUtils.isEmpty(item.getRank())){
            viewHolder.mHospitalLevel.setVisibility(View.VISIBLE);
            viewHolder.mHospitalLevel.setText(item.getRank());
        }else {
            viewHolder.mHospitalLevel.setVisibility(View.GONE);
        }
        // The expertise text goes to good_at_2 while good_at is hidden, to match the V3 score
        // block.
        viewHolder.mGoodAt.setVisibility(View.GONE);
        viewHolder.goodAt_2.setVisibility(View.VISIBLE);
        viewHolder.goodAt_2.setText("擅长："+item.getGoodat());
        viewHolder.mHospitalName.setText(item.getHospital());

        if(!TextUtils.isEmpty(item.getPhoto())){
            ImageDisplayHelper.getInstance().displayDefault(item.getPhoto(),viewHolder.mHeadImg);
        }
        if ("1".equals(item.getIs_star())) {
            viewHolder.mMingxing.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mMingxing.setVisibility(View.GONE);
        }
        // A fresh listener is attached on each bind so that tapping a recycled row refers to the
        // current item, not the one the row showed before.
        viewHolder.root_view.setOnClickListener(new OrderDocListClickListener(this,item));
        return convertView;
    }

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

        @Bind(R.id.score_ll)
        LinearLayout score_ll;

        @Bind(R.id.score_ll_v3)
        LinearLayout score_ll_v3;

        @Bind(R.id.good_at_2)
        TextView goodAt_2;

        @Bind(R.id.complex_score)
        TextView complex_score_tv;

        @Bind(R.id.service_num)
        TextView service_num;

        @Bind(R.id.root_view)
        View root_view;

        ViewHolder(View convertView) {

            ButterKnife.bind(this, convertView);

            plusNum = (TextView) convertView.findViewById(R.id.phone_doc_plus_num);


        }
    }

    /**
     * A null list is ignored and no refresh is requested; otherwise the new items are appended
     * after the existing ones.
     */
    public void addItems(List<OrderDocList1821.DataBean.ListBean> resultslist) {
        if (resultslist != null) {
            items.addAll(resultslist);
            notifyDataSetChanged();
        }
    }

}
