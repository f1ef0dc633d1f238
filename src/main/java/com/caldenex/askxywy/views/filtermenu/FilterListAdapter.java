/*
 * Adapts a list of SubEntity items to rows of the item_filter_text layout, showing each name and
 * marking the selected row with the selected text color and a check drawable on the right. Rows
 * are recycled through a ViewHolder kept in the view tag. bindView sets the color and drawable on
 * every bind, in both branches, so a recycled row never carries a stale mark. setSelectedPosition
 * stores the index and calls notifyDataSetChanged so visible rows are bound again.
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

public class FilterListAdapter extends BaseAdapter {
    private Context context;
    private List<PromotionsMenuEntity.SubEntity> items;
    /**
     * -1 matches no position, so until a selection is made every row shows the normal color and no
     * drawable.
     */
    private int selectedPosition = -1;


    public FilterListAdapter(Context context, List<PromotionsMenuEntity.SubEntity> items) {
        this.context = context;
        this.items = items;

    }

    public void setSelectedPosition(int index) {
        selectedPosition = index;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without calling notifyDataSetChanged and without resetting
     * selectedPosition. The old index then applies to the new list once rows are bound again, for
     * example through setSelectedPosition.
     */
    public void setItems(List<PromotionsMenuEntity.SubEntity> list) {
        items = list;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PromotionsMenuEntity.SubEntity getItem(int position) {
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

    private void bindView(int position, ViewHolder holder) {
        holder.mText.setText(items.get(position).getName());
        if (selectedPosition == position) {
            holder.mText.setTextColor(context.getResources().getColor(R.color.filter_text_selected));
            holder.mText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_checked, 0);
        } else {
            holder.mText.setTextColor(context.getResources().getColor(R.color.filter_text_normal));
            holder.mText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }


}
