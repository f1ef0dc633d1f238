/*
 * Binds mType 4 search results to a question row. The question text and the reply each get their
 * first keyword match painted red, and the doctor photo loads through Glide with the delegate's
 * context. The doctor's name and clinic are shown, and a tap goes to QuestionItemClickListener.
 */
package com.caldenex.askxywy.domain.search;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.SearchResultItems;

class QuestionSearchDelegate implements ItemViewDelegate<SearchResultItems> {

    Context context;
    private String keyword;

    public QuestionSearchDelegate(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_for_search_service;
    }

    @Override
    public boolean isForViewType(SearchResultItems item, int position) {
        return item.getmType() == 4;
    }

    @Override
    public void convert(RecyclerViewHolder holder, SearchResultItems items, int position) {
        // 标题
        String detail = items.getDetail();
        TextView tv_detail = (TextView) holder.getView(R.id.tv_detail);
        // Only the first occurrence is colored: detail "cough at night" with keyword "cough" gets
        // a span from 0 to 5. The span is exclusive at both ends, so text inserted at its edges is
        // not colored.
        if (detail.contains(keyword)) {
            SpannableString sp =   new SpannableString(detail);

            sp.setSpan(new ForegroundColorSpan(Color.RED),detail.indexOf(keyword), detail.indexOf(keyword) + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            tv_detail.setText(sp);
        } else {
            tv_detail.setText(detail);
        }

        //回复详情

        String reply = items.getReply();
        TextView tv_reply = (TextView) holder.getView(R.id.tv_reply);
        // The reply is highlighted the same way but independently, so a keyword found in both
        // fields is colored in both.
        if (reply.contains(keyword)){
            SpannableString sp =   new SpannableString(reply);

            sp.setSpan(new ForegroundColorSpan(Color.RED),reply.indexOf(keyword), reply.indexOf(keyword) + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            tv_reply.setText(sp);
        } else {
            tv_reply.setText(reply);
        }
        // 头像
        Glide.with(context)
                .load(items.getDoc_photo())
                .into((ImageView) holder.getView(R.id.doctor_photo));
        // 姓名
        holder.setText(R.id.name, items.getDoc_name());
        // 职位
        holder.setText(R.id.position, items.getDoc_clinic());

        // A new listener is built on each bind, so it holds the item bound to the row at that
        // time.
        holder.setOnClickListener(R.id.item_layout,
                new QuestionItemClickListener(this, items));

    }
}
