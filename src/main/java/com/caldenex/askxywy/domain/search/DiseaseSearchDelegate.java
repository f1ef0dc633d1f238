/*
 * Binds search results whose mType is 3 to a disease row. It builds a title from the name plus a
 * fixed suffix, shows the summary, and paints the first match of the search keyword red in each.
 * It also attaches a click listener that carries this delegate and the item. The context field is
 * package-visible so that listener can start activities with it.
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

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.SearchResultItems;

public class DiseaseSearchDelegate implements ItemViewDelegate<SearchResultItems> {

    Context context;
    private String keyword;

    public DiseaseSearchDelegate(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_of_disease;
    }

    @Override
    public boolean isForViewType(SearchResultItems item, int position) {
        // Only mType 3 is claimed here; the adapter's other delegates claim 1, 2, 4 and 5.
        return item.getmType() == 3;
    }

    @Override
    public void convert(RecyclerViewHolder holder, SearchResultItems items, int position) {
        // title
        String title = items.getName() + "-" + "疾病百科";

        TextView tv_title = (TextView) holder.getView(R.id.title);
        if (title.contains(keyword)) {
            SpannableString sp = new SpannableString(title);
            // Only the first occurrence is colored. For name "Flu" and keyword "Flu" the title is
            // "Flu-" plus the suffix and the span covers 0 to 3. An empty keyword matches at 0 and
            // yields an empty span.
            sp.setSpan(new ForegroundColorSpan(Color.RED), title.indexOf(keyword),
                    title.indexOf(keyword) + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_title.setText(sp);
        } else {
            tv_title.setText(title);
        }

        // details

        String detail = items.getSummary();
        TextView tv_details = (TextView) holder.getView(R.id.detail);
        if (detail.contains(keyword)) {
            SpannableString sp = new SpannableString(detail);
            sp.setSpan(new ForegroundColorSpan(Color.RED), detail.indexOf(keyword),
                    detail.indexOf(keyword) + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_details.setText(sp);
        } else {
            tv_details.setText(detail);
        }
        holder.setOnClickListener(R.id.item_layout, new DiseaseItemClickListener(this, items));
    }
}
