/*
 * Supplies up to eight sub-department cells for one first-level department of a hospital, each
 * built from item_hospital_dept. With eight or more sub-departments the eighth cell reads "更多>>".
 * Each cell's click area gets a SubDeptClickListener, which reads this adapter's hospital, city
 * and department fields to start the doctor list screen.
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

public class SubDeptAdapter extends BaseAdapter
{

	/**
	 * Package-visible so SubDeptClickListener can read these fields when building its intent.
	 */
	Context									context;
	ArrayList<HospitalData.Sub>	subDepts;
	String									hospital, hospitalName, cityName, provinceId, cityId, firstDepartId,majorName;

	/**
	 * The first argument is stored as majorName, which only the "more" cell sends. The id argument
	 * is stored as firstDepartId, which every cell sends.
	 */
	public SubDeptAdapter(Context context, ArrayList<HospitalData.Sub> subDepts,String first, String id, String hospital, String hospitalName, String cityName, String provinceId, String cityId)
	{
		this.context = context;
		this.subDepts = subDepts;
		this.hospital = hospital;
		this.hospitalName = hospitalName;
		this.cityName = cityName;
		this.provinceId = provinceId;
		this.cityId = cityId;
		this.firstDepartId = id;
		this.majorName = first;
	}

	@Override
	public int getCount()
	{
		int deptCount = 0;
		// The count is capped at eight: 10 sub-departments give 8 cells, 3 give 3, and none gives
		// 0.
		if (subDepts.size() >= 8)
		{
			deptCount = 8;
		}
		else if (subDepts.size() < 8 && subDepts.size() > 0)
		{
			deptCount = subDepts.size();
		}
		return deptCount;
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SubDeptViewHolder holder = null;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.item_hospital_dept, parent, false);
			holder = new SubDeptViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.provice_name);
			holder.dividerView = convertView.findViewById(R.id.dept_item_divider);
			holder.clickArea = convertView.findViewById(R.id.ll_clickview1);
			convertView.setTag(holder);
		}
		else
		{
			holder = (SubDeptViewHolder) convertView.getTag();
		}
		// Position 7 exists only when the count is capped, so that cell links to the full list in
		// place of naming a sub-department.
		if (position == 7)
		{
			holder.nameView.setText("更多>>");
		}
		else
		{
			holder.nameView.setText(subDepts.get(position).getName());
		}
		// Four or fewer sub-departments show no dividers; otherwise only positions 0 to 4 show
		// one.
		if (subDepts.size() <= 4)
		{
			holder.dividerView.setVisibility(View.GONE);
		}
		else if (position < 5)
		{
			holder.dividerView.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.dividerView.setVisibility(View.GONE);
		}
		// Rebuilt on each call because a recycled cell may be at a new position.
		holder.clickArea.setOnClickListener(new SubDeptClickListener(this, position));
		return convertView;
	}

	private class SubDeptViewHolder
	{
		private TextView	nameView;
		private View			dividerView, clickArea;
	}
}
