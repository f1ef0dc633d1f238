/*
 * Adapts a list of SubsEntity items to rows of the item_filter_text layout, each showing the
 * item's name, with one row highlighted as selected. getView reuses a recycled row and the
 * ViewHolder stored in its tag when one is given; otherwise it inflates a new row and tags it with
 * a new holder. bindView then sets the text and colors. setSelectedPosition stores the index and
 * calls notifyDataSetChanged so the visible rows are bound again with the new highlight.
 */
package com.caldenex.askxywy.views.filtermenu;

import com.caldenex.askxywy.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.model.entity.PromotionsMenuEntity;

import java.util.List;

public class FilterDefaultAdapter extends BaseAdapter {

    private Context context;
    private List<PromotionsMenuEntity.SubsEntity> items;
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public FilterDefaultAdapter(Context context, List<PromotionsMenuEntity.SubsEntity> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedPosition(int index) {
        selectedPosition = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PromotionsMenuEntity.SubsEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_filter_text, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        bindView(position, holder);
        return convertView;
    }

    static class ViewHolder {
        @Bind(com.netease.nis.captcha.R.id.text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    private void bindView(int position, ViewHolder holder) {
        holder.mText.setText(items.get(position).getName());
        // At -1 neither branch runs, so a recycled row keeps whatever colors it had from its last
        // bind.
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                //默认选中数据
                holder.mText.setTextColor(context.getResources().getColor(R.color.filter_text_selected));
                holder.mText.setBackgroundResource(R.color.white);
            } else {

                holder.mText.setTextColor(context.getResources().getColor(R.color.filter_text_normal));
                holder.mText.setBackgroundResource(R.color.filter_item_bg);
            }
        }
    }
}
