/*
 * Opens HospitalResultDetailActivity for the tapped hospital, putting its getDr_id() value under
 * the "id" extra and starting it from the owning list adapter's context.
 */
package com.caldenex.askxywy.adapters;

import android.content.Intent;
import android.view.View;

import com.caldenex.askxywy.domain.search.HospitalResultDetailActivity;
import com.caldenex.askxywy.model.entity.HospitalBeanData;

class HospitalDetailClickListener implements View.OnClickListener
{
	final HospitalListAdapter	owner;
	final HospitalBeanData		data;

	HospitalDetailClickListener(HospitalListAdapter owner, HospitalBeanData data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public void onClick(View v)
	{
		owner.context.startActivity(new Intent(owner.context, HospitalResultDetailActivity.class)
		.putExtra("id", data.getDr_id()));

	}
}
