/*
 * Starts the hot doctor list screen for a tapped sub-department cell with the adapter's city,
 * province, hospital and first-department extras, then records an analytics event. The "more" cell
 * sends the first-level department's name as majorName. Any other cell sends its own
 * sub-department's id and name instead.
 */
package com.caldenex.askxywy.adapters;

import android.content.Intent;
import android.view.View;

import com.caldenex.askxywy.activities.HotDocListActivityV3;
import com.caldenex.askxywy.util.AnalyticsHelper;

class SubDeptClickListener implements View.OnClickListener
{

	final SubDeptAdapter	adapter;
	final int								position;

	SubDeptClickListener(SubDeptAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view)
	{
		// Position 7 is the "更多>>" cell, which has no sub-department entry, so only first-level
		// department extras are sent.
		if (position == 7)
		{
			adapter.context.startActivity(new Intent(adapter.context, HotDocListActivityV3.class).putExtra("cityName", adapter.cityName).putExtra("provinceid", adapter.provinceId).putExtra("cityid", adapter.cityId).putExtra("hospital", adapter.hospital).putExtra("first_depart_id", adapter.firstDepartId).putExtra("majorName", adapter.majorName).putExtra("hospitalName", adapter.hospitalName));
		}
		else
		{
			adapter.context.startActivity(new Intent(adapter.context, HotDocListActivityV3.class).putExtra("cityName", adapter.cityName).putExtra("provinceid", adapter.provinceId).putExtra("cityid", adapter.cityId).putExtra("hospital", adapter.hospital).putExtra("hospitalName", adapter.hospitalName).putExtra("first_depart_id", adapter.firstDepartId).putExtra("second_depart_id", adapter.subDepts.get(position).getId()).putExtra("majorName", adapter.subDepts.get(position).getName()));
		}
		// Recorded for both kinds of cell, under the same event name that the hospital department
		// cells use.
		AnalyticsHelper.trackEvent(adapter.context, "b_yyxq_ks");
	}
}
