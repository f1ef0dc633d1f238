/*
 * Binds circle tab entries from the inherited items list into list rows that show each circle's
 * name and a badge for new topics. getView reuses a row's view and its cached holder through the
 * view tag, so the child views are looked up once per inflated row, while addItem appends one
 * entry and redraws the list.
 */
package com.caldenex.askxywy.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.GenericListAdapter;
import com.caldenex.askxywy.community.model.CircleTabModel;

public class CircleTabAdapter extends GenericListAdapter<CircleTabModel.DataEntity.AttenEntity> {

    public CircleTabAdapter(Context context) {
        super(context);
    }


    /**
     * Appends at the end and redraws every row; a duplicate entry is kept as a separate row.
     */
    public void addItem(CircleTabModel.DataEntity.AttenEntity item) {
        items.add(item);

        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CircleViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_tab, parent, false);

            holder = new CircleViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.circle_name);
            holder.newBadge = (ImageView) convertView.findViewById(R.id.new_badge);

            convertView.setTag(holder);
        } else {
            holder = (CircleViewHolder) convertView.getTag();
        }

        holder.nameText.setText(items.get(position).getCircle_name());

        // The badge shows only for a positive new-topic count; zero or a negative count hides it
        // and frees its space.
        if (items.get(position).getNewtopic() > 0) {
            holder.newBadge.setVisibility(View.VISIBLE);
        } else {
            holder.newBadge.setVisibility(View.GONE);
        }

        return convertView;
    }


    private final class CircleViewHolder {

        private TextView nameText;
        private ImageView newBadge;

    }

}
