/*
 * On tap, records an analytics event and then opens the doctor center web page for one family
 * doctor. The URL is ApiUrls.doctorCenterUrl with the entry's id appended.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import com.caldenex.askxywy.model.entity.FamilyDocListEntity;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.askxywy.util.AnalyticsHelper;

class FamilyDocClickListener implements View.OnClickListener
{
	final FamilyDocListAdapter									adapter;
	final FamilyDocListEntity.DataEntity.ListEntity	entity;

	FamilyDocClickListener(FamilyDocListAdapter adapter, FamilyDocListEntity.DataEntity.ListEntity listEntity) {
		this.adapter = adapter;
		this.entity = listEntity;
	}

	@Override
	public void onClick(View v)
	{
		AnalyticsHelper.trackEvent(adapter.context, "b_jtyslist_screen_nstantsign");
		// The id is appended as it stands, with no separator added here.
		AppLinkRouter.openWebUrl(adapter.context, ApiUrls.doctorCenterUrl+ entity.getId());
	}
}
