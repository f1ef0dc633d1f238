/*
 * Starts the hot doctor list screen with the adapter's city, province and hospital extras when a
 * department cell is tapped, then records an analytics event. The "more" cell opens the list for
 * the whole hospital. Any other cell also passes the tapped department's id and name.
 */
package com.caldenex.askxywy.adapters;

import android.content.Intent;
import android.view.View;

import com.caldenex.askxywy.activities.HotDocListActivityV3;
import com.caldenex.askxywy.util.AnalyticsHelper;

class HospitalDeptClickListener implements View.OnClickListener
{
	final HospitalDeptAdapter	adapter;
	final int									position;

	HospitalDeptClickListener(HospitalDeptAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view)
	{
		// Position 7 is the "更多>>" cell, which has no department of its own, so no department
		// extras are sent.
		if (position == 7)
		{
			adapter.context.startActivity(new Intent(adapter.context, HotDocListActivityV3.class).putExtra("cityName", adapter.cityName).putExtra("provinceid", adapter.provinceId).putExtra("cityid", adapter.cityId).putExtra("hospital", adapter.hospital).putExtra("hospitalName", adapter.hospitalName));
		}
		else
		{
			adapter.context.startActivity(new Intent(adapter.context, HotDocListActivityV3.class).putExtra("cityName", adapter.cityName).putExtra("provinceid", adapter.provinceId).putExtra("cityid", adapter.cityId).putExtra("hospital", adapter.hospital).putExtra("hospitalName", adapter.hospitalName).putExtra("major_second", adapter.hospitalList.get(position).getId()).putExtra("majorName", adapter.hospitalList.get(position).getName()));
		}
		// Recorded for both kinds of cell.
		AnalyticsHelper.trackEvent(adapter.context, "b_yyxq_ks");
	}
}
