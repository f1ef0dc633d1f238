/*
 * Binds a list of hospital records to list rows, reusing inflated rows through a view holder kept
 * in each row's tag. Each bind attaches a new click listener carrying that row's record. Rows
 * whose level text contains 三 get a different badge background and text color on the kind view.
 * Records can be appended after construction, which redraws the list.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.HospitalBeanData;

import java.util.ArrayList;

public class HospitalListAdapter extends BaseAdapter {
    Context                     context;
    /**
     * The caller's list is kept by reference, so addHospitals also grows that list, and the
     * caller's own edits show on the next redraw.
     */
    private ArrayList<HospitalBeanData> hospitals;

    public HospitalListAdapter(ArrayList<HospitalBeanData> userlist, Context mContext) {
        context = mContext;
        hospitals = userlist;
    }


    @Override
    public int getCount() {
        return hospitals.size();
    }

    /**
     * Appends to the end and notifies observers so that getCount and getView see the new rows; an
     * empty argument still triggers a redraw.
     */
    public void addHospitals(ArrayList<HospitalBeanData> hospitalsLists) {
        hospitals.addAll(hospitalsLists);
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        HospitalViewHolder holder;
        HospitalBeanData item = hospitals.get(position);
        // A null convertView means there is no row to reuse, so one is inflated and its views are
        // looked up once and stored as the tag; later reuses skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_hospital, null);
            holder = new HospitalViewHolder();
            holder.rowView = convertView.findViewById(R.id.root);
            holder.nameView = (TextView) convertView.findViewById(R.id.hospitalName);
            holder.levelView = (TextView) convertView.findViewById(R.id.hospitalLevel);
            holder.kindView = (TextView) convertView.findViewById(R.id.hospitalKind);
            holder.infoView = (TextView) convertView.findViewById(R.id.hospitalInfo);
            holder.locationView = (TextView) convertView.findViewById(R.id.hospitalLocation);
            convertView.setTag(holder);
        } else {
            holder = (HospitalViewHolder) convertView.getTag();
        }
        holder.nameView.setText(item.name);
        holder.levelView.setText(item.level);
        holder.kindView.setText(item.kind);
        holder.infoView.setText(item.info);
        // City is appended only when non-empty: province "P" with city "C" gives "PC", and with an
        // empty city gives "P".
        String location=item.province+ (TextUtils.isEmpty(item.city)?"":item.city);
        holder.locationView.setText(location);
        // Both branches set background and color, so a recycled row never keeps the style of the
        // record it showed before.
        if (!TextUtils.isEmpty(item.level) && item.level.contains("三")){
            holder.kindView.setBackground(context.getResources().getDrawable(R.drawable.corners_green_subtracted));
            holder.kindView.setTextColor(Color.parseColor("#00c8aa"));
        }else {
            holder.kindView.setBackground(context.getResources().getDrawable(R.drawable.corners_grey_subtracted));
            holder.kindView.setTextColor(Color.parseColor("#dcdcdc"));
        }
        holder.rowView.setOnClickListener(new HospitalDetailClickListener(this, item));
        return convertView;
    }

    static class HospitalViewHolder{
        TextView nameView;
        TextView levelView;
        TextView kindView;
        TextView infoView;
        TextView locationView;
        View rowView;
    }
}
