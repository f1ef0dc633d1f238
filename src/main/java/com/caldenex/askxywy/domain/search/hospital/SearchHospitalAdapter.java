/*
 * List adapter for hospital rows. setHospitals copies a result list into its own items and
 * refreshes the list, and getView fills a recycled row through a ViewHolder stored in the row's
 * tag.
 */
package com.caldenex.askxywy.domain.search.hospital;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.hospitalEntityData;

import java.util.ArrayList;
import java.util.List;

public class SearchHospitalAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<hospitalEntityData.hospitalEntity> items = new ArrayList<>();

    public SearchHospitalAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise items is replaced with the new
     * elements, so later changes to HospitalDbManager.hospitals reach the list only on the next
     * call.
     */
    public void setHospitals(List<hospitalEntityData.hospitalEntity> hospitals) {
        if (hospitals != null) {
            items.clear();
            items.addAll(hospitals);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public hospitalEntityData.hospitalEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        hospitalEntityData.hospitalEntity item = getItem(position);
        ViewHolder holder = null;
        // New rows get a ViewHolder stored as their tag; recycled rows reuse it instead of finding
        // their views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_hospital, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mHosName.setText(item.getHospital());
        holder.mHosLevel.setText(item.getLevel());
        holder.mHosType.setText(item.getType());
        // Only the string "1" shows the insurance badge. INVISIBLE hides it but keeps its space in
        // the layout.
        if (item.getIs_yibao().equals("1")) {
            holder.mHosIsyibao.setVisibility(View.VISIBLE);
        } else {
            holder.mHosIsyibao.setVisibility(View.INVISIBLE);
        }
        holder.mHosAddress.setText(item.getAddress());
        int dis = item.getDistance();
        // Integer division floors metres to whole kilometres: 1999 gives "1千米", and anything under
        // 1000 gives "0千米".
        dis = dis / 1000;
        holder.mDistance.setText(dis + "千米");


        return convertView;
    }

    static
    class ViewHolder {
        @Bind(R.id.hos_name)
        TextView mHosName;
        @Bind(R.id.hos_level)
        TextView mHosLevel;
        @Bind(R.id.hos_type)
        TextView mHosType;
        @Bind(R.id.hos_isyibao)
        TextView mHosIsyibao;
        @Bind(R.id.hos_address)
        TextView mHosAddress;
        @Bind(R.id.distance)
        TextView mDistance;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
