/*
 * Adapts a list of plain strings to rows of the item_filter_text layout and marks the selected row
 * with the selected text color and a check drawable on the right. Rows are recycled through a
 * ViewHolder stored in the view tag, and bindView sets each row's text before styling it.
 * setSelectedPosition stores the index and calls notifyDataSetChanged so visible rows are bound
 * again.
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

import java.util.List;

public class FilterTextListAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    private int selectedPosition = -1;

    public FilterTextListAdapter(Context context, List<String> items) {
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
    public Object getItem(int position) {
        // Always returns null, so a row's string is available only from the list passed to the
        // constructor.
        return null;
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
        holder.mText.setText(items.get(position));
        // While selectedPosition is -1, its initial value, no styling runs, and rows keep the look
        // of the inflated layout or of their last bind.
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.filter_text_selected));
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_checked, 0);
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.filter_text_normal));
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }


}
