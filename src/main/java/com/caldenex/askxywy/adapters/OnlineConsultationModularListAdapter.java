/*
 * Fills rows of OnlineConsultationModular items on top of GenericListAdapter, using
 * online_consultation_modular_list_layout for each row. A new row caches its title, subtitle and
 * image views in a ModularListViewHolder kept as the view tag. Every bind loads img_url with
 * displayBanner and sets the main and sub titles.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.OnlineConsultationModular;

public class OnlineConsultationModularListAdapter extends GenericListAdapter<OnlineConsultationModular> {

    public OnlineConsultationModularListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModularListViewHolder holder;
        if (convertView == null) {
            // attachToRoot false keeps the XML layout params from parent without attaching the row
            // to it.
            convertView = LayoutInflater.from(context).inflate(R.layout.online_consultation_modular_list_layout, parent, false);
            holder = new ModularListViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.ocm_title);
            holder.subtitle = (TextView) convertView.findViewById(R.id.ocm_sub_title);
            holder.image = (ImageView) convertView.findViewById(R.id.ocm_image);
            convertView.setTag(holder);
        } else {
            holder = (ModularListViewHolder) convertView.getTag();
        }
        // position must index into GenericListAdapter's items; otherwise get throws
        // IndexOutOfBoundsException.
        OnlineConsultationModular modularList = items.get(position);
        ImageDisplayHelper.getInstance().displayBanner(modularList.getImg_url(), holder.image);
        holder.title.setText(modularList.getMain_title());
        holder.subtitle.setText(modularList.getSub_title());
        return convertView;
    }

    private class ModularListViewHolder {
        private TextView title;
        private TextView subtitle;
        private ImageView image;
    }
}
