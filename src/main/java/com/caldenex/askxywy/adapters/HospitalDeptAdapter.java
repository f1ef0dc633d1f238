/*
 * Supplies up to eight department cells for a hospital from hospitalList, each built from
 * item_hospital_dept. With eight or more departments the eighth cell reads "更多>>" in place of a
 * name. Each cell's click area gets a HospitalDeptClickListener, which reads this adapter's
 * hospital and city fields to start the doctor list screen.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.HospitalData;

import java.util.ArrayList;

public class HospitalDeptAdapter extends BaseAdapter{

	/**
	 * Package-visible so HospitalDeptClickListener can read these fields when building its intent.
	 */
	Context context;
	ArrayList<HospitalData.List> hospitalList;
	String hospital, hospitalName, cityName, provinceId, cityId;

	public HospitalDeptAdapter(Context context, ArrayList<HospitalData.List> hospitalList, String hospital, String hospitalName, String cityName, String provinceId, String cityId) {
		this.context = context;
		this.hospitalList = hospitalList;
		this.hospital = hospital;
		this.hospitalName = hospitalName;
		this.cityName = cityName;
		this.provinceId = provinceId;
		this.cityId = cityId;
	}

	@Override
	public int getCount() {
		int deptCount = 0;
		// The count is capped at eight: 12 departments give 8 cells, 5 give 5, and an empty list
		// gives 0.
		if (hospitalList.size() >= 8) {
			deptCount = 8;
		} else if (hospitalList.size() < 8 && hospitalList.size() > 0) {
			deptCount = hospitalList.size();
		}
		return deptCount;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		DeptViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_hospital_dept, parent, false);
			holder = new DeptViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.provice_name);
			holder.dividerView = convertView.findViewById(R.id.dept_item_divider);
			holder.clickArea = convertView.findViewById(R.id.ll_clickview1);
			convertView.setTag(holder);
		} else {
			holder = (DeptViewHolder) convertView.getTag();
		}
		// Position 7 exists only when the count is capped at eight, so it becomes the "more" cell
		// in place of the eighth department.
		if (position == 7) {
			holder.nameView.setText("更多>>");
		} else {
			holder.nameView.setText(hospitalList.get(position).getName());
		}
		// Three or fewer departments show no dividers; otherwise only positions 0 to 3 show one.
		if (hospitalList.size() <= 3) {
			holder.dividerView.setVisibility(View.GONE);
		} else if (position < 4) {
			holder.dividerView.setVisibility(View.VISIBLE);
		} else {
			holder.dividerView.setVisibility(View.GONE);
		}
		// A fresh listener is set on each call because a recycled cell may now stand at a
		// different position.
		holder.clickArea.setOnClickListener(new HospitalDeptClickListener(this, position));
		return convertView;
	}

	private class DeptViewHolder {
		private TextView nameView;
		private View dividerView, clickArea;
	}
}
