/*
 * Fills rows of OnlineConsultationModular items on top of GenericListAdapter, which supplies
 * context and items. getView inflates online_consultation_modular_layout only for a new row and
 * keeps its title, subtitle and image views in a ModularViewHolder stored as the view tag. Every
 * bind, new or reused, loads img_url through displayBanner and sets the main and sub titles.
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

public class OnlineConsultationModularAdapter extends GenericListAdapter<OnlineConsultationModular> {

    public OnlineConsultationModularAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModularViewHolder holder;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false applies the layout's XML params
            // without adding the row to parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.online_consultation_modular_layout, parent, false);
            holder = new ModularViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.ocm_title);
            holder.subtitle = (TextView) convertView.findViewById(R.id.ocm_sub_title);
            holder.image = (ImageView) convertView.findViewById(R.id.ocm_image);
            convertView.setTag(holder);
        } else {
            holder = (ModularViewHolder) convertView.getTag();
        }
        // The position must lie inside the items list that GenericListAdapter holds.
        OnlineConsultationModular modular = items.get(position);
        ImageDisplayHelper.getInstance().displayBanner(modular.getImg_url(), holder.image);
        holder.title.setText(modular.getMain_title());
        holder.subtitle.setText(modular.getSub_title());
        return convertView;
    }

    /**
     * Views are found once per new row and reached through the tag afterwards, so reused rows skip
     * findViewById.
     */
    private class ModularViewHolder {
        private TextView title;
        private TextView subtitle;
        private ImageView image;
    }
}
