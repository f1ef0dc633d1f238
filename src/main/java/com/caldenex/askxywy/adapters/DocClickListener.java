/*
 * Opens a searched doctor's page in DocPageActivity on tap, passing the result's user id and an
 * empty string as the third argument.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.model.entity.SearchResultItems;

class DocClickListener implements View.OnClickListener
{
	final SearchResultAdapter	adapter;
	final SearchResultItems		item;

	DocClickListener(SearchResultAdapter adapter, SearchResultItems item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v)
	{
		DocPageActivity.startActivity(adapter.context, item.getUser_id(), "");
	}
}
