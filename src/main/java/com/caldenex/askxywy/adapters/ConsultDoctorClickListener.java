/*
 * Opens the web URL held in a consult item's doctor title field when the department view of a row
 * is tapped, reading the item from the adapter's list by position.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import com.caldenex.askxywy.presenter.model.ConsultListModel;
import com.caldenex.askxywy.web.AppLinkRouter;

class ConsultDoctorClickListener implements View.OnClickListener
{
	final DoctorListRecyclerAdapter	adapter;
	final int												position;

	ConsultDoctorClickListener(DoctorListRecyclerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The item is looked up at click time, so a list changed after binding yields whatever
		// item now sits at that position.
		ConsultListModel.ConsultItem item = adapter.items.get(position);
		AppLinkRouter.openWebUrl(adapter.context, item.getDoctorTitle());
	}
}
