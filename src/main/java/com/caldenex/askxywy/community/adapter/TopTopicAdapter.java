/*
 * Binds top topic models into simple list rows that show only the subject, with a divider under
 * every row but the last. Rows reuse an inflated view and its holder through the view tag.
 */
package com.caldenex.askxywy.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.GenericListAdapter;
import com.caldenex.askxywy.community.model.TopTopicModel;

public class TopTopicAdapter extends GenericListAdapter<TopTopicModel> {

    public TopTopicAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TopTopicViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_top_topic, parent, false);

            holder = new TopTopicViewHolder();
            holder.subject = (TextView) convertView.findViewById(R.id.subject);

            holder.divider = convertView.findViewById(R.id.divider);

            convertView.setTag(holder);
        } else {
            holder = (TopTopicViewHolder) convertView.getTag();
        }

        TopTopicModel item = items.get(position);

        holder.subject.setText(item.getSubject());

        // With 3 items only index 2 loses its divider; both branches set visibility, so a recycled
        // row is reset either way.
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    /**
     * Holds the looked-up subject and divider views, so each inflated row searches for them only
     * once.
     */
    private class TopTopicViewHolder {

        private TextView subject;

        private View divider;

    }

}
