/*
 * Feeds the channel picker grid with one cell per TitleTab. Each cell shows the tab's name, and
 * the cell at selectedPosition uses the same highlight color as the tab strip. Callers move the
 * highlight through setSelectedPosition, which stores the index and asks the grid to redraw.
 * bindDividers shows or hides each cell's two separator views from the cell's position and the
 * tab's line flag.
 */
package com.caldenex.askxywy.domain.hotqa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.TitleTab;

import java.util.List;

public class ChannelTabAdapter extends BaseAdapter {
    /**
     * The constructor stores the caller's list reference, and getCount and getView read it
     * directly, so changes to that list show on the next redraw.
     */
    List<TitleTab> tabs;
    private Context context;
    /**
     * Defaults to 0, so the first cell is highlighted until a selection is set.
     */
    private int selectedPosition;

    public ChannelTabAdapter(Context context, List<TitleTab> tabs) {
        super();
        this.context = context;
        this.tabs = tabs;
    }

    //选中
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; cell data is read from tabs by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelViewHolder holder = null;
        // A recycled cell already carries its ChannelViewHolder as a tag, so the child lookups run
        // only when a new cell is inflated.
        if (convertView == null) {
            holder = new ChannelViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_grid_channel, null);
            holder.title = (TextView) convertView
                    .findViewById(R.id.ItemText);
            holder.line = (View) convertView
                    .findViewById(R.id.line1);
            holder.divider = (View) convertView
                    .findViewById(R.id.v_divider);
            convertView.setTag(holder);
        } else {
            holder = (ChannelViewHolder) convertView.getTag();
        }
        holder.title.setText(tabs.get(position).getSname());
        if (selectedPosition == position) {
            holder.title.setTextColor(Color.parseColor("#00c8aa"));
        } else {
            holder.title.setTextColor(Color.parseColor("#333333"));
        }
        bindDividers(holder.line, holder.divider, position);
        return convertView;
    }

    /**
     * 设置分隔线
     */
    private void bindDividers(View line, View divider,
                              int position) {
        //设置分隔线是否显示
        if (tabs.get(position).isLineFlag()) {
            // Tabs flagged by ChannelResponseCallback, which are the cells of the last grid row,
            // lose their divider.
            divider.setVisibility(View.GONE);
        }
        //每行第二项及最后一项隐藏 line
        if ((position + 1) % 2 == 0) {
            // Cells are treated as two per row, so positions 1, 3, 5 and so on are second in their
            // row and hide line. With five tabs, positions 0 and 2 show line and 1 and 3 hide it.
            // Position 4 also hides it because it is the last tab.
            line.setVisibility(View.GONE);
        } else {
            if (tabs.size() == (position + 1)) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }
    }

    class ChannelViewHolder {
        public TextView title;
        public View line;
        public View divider;
    }
}
