/*
 * Binds mType 5 search results to a news row. The title gets its first keyword match painted red,
 * the time view is hidden and the doctor name is shown. A tap on the message item goes to
 * NewsItemClickListener.
 */
package com.caldenex.askxywy.domain.search;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.netease.nis.captcha.R;
import com.caldenex.askxywy.model.entity.SearchResultItems;

public class NewsSearchDelegate implements ItemViewDelegate<SearchResultItems> {

    Context context;
    private String keyword;

    public NewsSearchDelegate(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }

    @Override
    public int getItemViewLayoutId() {
        // The layout and two of the ids are taken from the app's resource class by full name,
        // because the R imported in this file belongs to another package.
        return com.caldenex.askxywy.R.layout.item_of_news;
    }

    @Override
    public boolean isForViewType(SearchResultItems item, int position) {
        return item.getmType() == 5;
    }

    @Override
    public void convert(RecyclerViewHolder holder, SearchResultItems items, int position) {

        String title = items.getTitle();

        TextView tv_title = (TextView) holder.getView(R.id.title);

        // Only the first occurrence is colored; title "Flu season" with keyword "Flu" gets a span
        // from 0 to 3.
        if (title.contains(keyword)) {
            SpannableString sp = new SpannableString(title);
            sp.setSpan(new ForegroundColorSpan(Color.RED), title.indexOf
                    (keyword), title.indexOf(keyword)
                    + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_title.setText(sp);
        } else {
            tv_title.setText(title);
        }

        // The time view is hidden on every bind, so these rows show no time.
        holder.setVisible(R.id.time, false);
        holder.setText(com.caldenex.askxywy.R.id.newsDoc_name, items.getDoc_name());
        holder.setOnClickListener(com.caldenex.askxywy.R.id.ll_message_item,
                new NewsItemClickListener(this, items));

    }

}
