/*
 * Supplies the rows of a list of recommended circles, showing at most the first five entries of
 * the list it inherits. Each row shows the circle's name, description and icon, and gets a button
 * whose click handler is built from this adapter and the row's position. Callers pass a
 * CircleClickListener when constructing the adapter; it is kept in the public listener field.
 * removeItem drops an entry and redraws, so a sixth entry, if present, moves into view.
 */
package com.caldenex.askxywy.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.GenericListAdapter;
import com.caldenex.askxywy.community.model.CircleTabModel;
import com.caldenex.askxywy.image.ImageDisplayHelper;

import java.util.List;

public class CircleAdapter extends GenericListAdapter<CircleTabModel.DataEntity.RecdEntity> {

    /**
     * Set once by the constructor and never checked for null here, so whatever the caller passed
     * is what click handling sees.
     */
    public CircleClickListener listener;

    public CircleAdapter(Context context,CircleClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Caps the row count at five. With 8 items this returns 5, with 3 items it returns 3, and
        // with no list it returns 0, so positions past the fifth are never bound.
        if (items != null) {
            if (items.size() >= 5)
                return 5;
            else
                return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CircleViewHolder holder = null;
        // A new row is inflated once and its child views are cached in a holder stored as the
        // row's tag; a recycled row reads that holder back instead of searching its views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.circle_list_item, parent, false);
            holder = new CircleViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.comityname);
            holder.descView = (TextView) convertView.findViewById(R.id.descview);
            holder.actionButton = (Button) convertView.findViewById(R.id.add_btn);
            holder.iconView = (ImageView) convertView.findViewById(R.id.head_img);
            convertView.setTag(holder);
        } else {
            holder = (CircleViewHolder) convertView.getTag();
        }
        // A reused row gets the position it now shows, so its button acts on that circle.
        holder.actionButton.setTag(position);
        // A fresh handler is made on every bind so it captures the position this row shows now,
        // not the one it showed before recycling.
        RecdCircleClickListener recdCircleClickListener = new RecdCircleClickListener(this, position);
        holder.actionButton.setOnClickListener(recdCircleClickListener);
        holder.nameView.setText(items.get(position).getCircle_name());
        String desc = items.get(position).getCircle_desc();
        holder.descView.setText(desc);
        ImageDisplayHelper.getInstance().displayPhoto(items.get(position).getIcon_url(), holder.iconView);
        return convertView;
    }

    /**
     * The position is an index into the full list, not just the five visible rows;
     * notifyDataSetChanged makes the list redraw with the shortened data.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Caches the four child views of one row so binding doesn't repeat findViewById.
     */
    private final class CircleViewHolder {
        private TextView nameView;
        private TextView descView;
        private Button actionButton;
        private ImageView iconView;
    }

    /**
     * Receives the tapped circle entry together with its position in the list.
     */
    public interface CircleClickListener {
        public void onCircleClick(CircleTabModel.DataEntity.RecdEntity item, int position);
    }
}
