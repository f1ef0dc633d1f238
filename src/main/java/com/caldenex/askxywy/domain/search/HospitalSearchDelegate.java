/*
 * Binds mType 1 search results to a hospital row. The name and the introduction get their first
 * keyword match painted red, and the rank text drives both a level label and a styled badge. Four
 * count fields are copied in, and a tap goes to HospitalItemClickListener with this delegate's
 * context.
 */
package com.caldenex.askxywy.domain.search;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.SearchResultItems;

public class HospitalSearchDelegate implements ItemViewDelegate<SearchResultItems> {

    Context context;
    private String keyword;

    public HospitalSearchDelegate(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_for_search_hospital;
    }

    @Override
    public boolean isForViewType(SearchResultItems item, int position) {
        return item.getmType() == 1;
    }

    @Override
    public void convert(RecyclerViewHolder holder, SearchResultItems items, int position) {
        // name
        String name = items.getName();

        TextView tv_name = (TextView) holder.getView(R.id.hospital);
        // Only the first match is colored; name "City Hospital" with keyword "City" gets a span
        // from 0 to 4.
        if (name.contains(keyword)) {
            SpannableString sp = new SpannableString(name);
            sp.setSpan(new ForegroundColorSpan(Color.RED), name.indexOf
                    (keyword), name.indexOf(keyword) + keyword
                    .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_name.setText(sp);
        } else {
            tv_name.setText(name);
        }
        // level

        if (!TextUtils.isEmpty(items.getRank())) {
            // A non-empty rank is written and made visible; an empty one hides the view rather
            // than leaving it blank.
            holder.setText(R.id.level, items.getRank());
            holder.setVisible(R.id.level, true);
        } else {
            holder.setVisible(R.id.level, false);
        }

        TextView levelTv = (TextView) holder.getView(R.id.cfts_item_event_level_tv);

        // Any rank containing 三 gets the red background and #00c8aa text. Everything else,
        // including an empty rank, gets the gray background and #dcdcdc text, so one of the two
        // styles is set on every bind.
        if (!TextUtils.isEmpty(items.getRank()) && items.getRank().contains("三")) {
            levelTv.setBackground(context.getResources().getDrawable(R.drawable
                    .bg_search_doctor_rank_red));
            levelTv.setTextColor(Color.parseColor("#00c8aa"));
        } else {
            levelTv.setBackground(context.getResources().getDrawable(R.drawable
                    .bg_search_doctor_rank_gray));
            levelTv.setTextColor(Color.parseColor("#dcdcdc"));
        }

        // introduce

        String introduce = items.getIntroduce();
        TextView tv_intro = (TextView) holder.getView(R.id.introduce);
        // An empty or null introduction shows a fixed placeholder instead, so the keyword check
        // only runs on a non-empty string.
        if (!TextUtils.isEmpty(introduce)) {
            if (introduce.contains(keyword)) {
                SpannableString sp = new SpannableString(introduce);
                sp.setSpan(new ForegroundColorSpan(Color.RED), introduce.indexOf
                        (keyword), introduce.indexOf(keyword) +
                        keyword.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_intro.setText(sp);
            } else {
                tv_intro.setText(introduce);
            }
        } else {
            tv_intro.setText("暂无介绍内容");
        }

        // The four counts are handed to setText as they come from the item, with no formatting.
        holder.setText(R.id.depart_count, items.getDepart_count());
        holder.setText(R.id.doctor_count, items.getDoctor_count());
        holder.setText(R.id.reg_count, items.getRegistor_count());
        holder.setText(R.id.askDoctor_count, items.getImage_text_consult_count());

        holder.setOnClickListener(R.id.item_layout, new HospitalItemClickListener(this, items));

    }

}
