/*
 * Opens FastReferralDetailActivity for a tapped row with its plus_id, nplus_id and position,
 * reading both ids from the static bookingList rather than from the adapter.
 */
package com.caldenex.askxywy.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.activities.FastReferralDetailActivity;
import com.caldenex.askxywy.model.entity.FastBookingListEntity;

class FastReferralItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final FastReferralFragment fragment;

    FastReferralItemClickListener(FastReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on bookingList's order matching the adapter rows, which holds while the handler
        // passes that same list to setItems. position must be within the list's size.
        String plus_id = ((FastBookingListEntity.DataEntity.ListEntity) FastReferralFragment.bookingList.getData().getList().get(position)).getPlus_id();
        String nplus_id = ((FastBookingListEntity.DataEntity.ListEntity) FastReferralFragment.bookingList.getData().getList().get(position)).getNplus_id();
        FastReferralDetailActivity.start(this.fragment.getActivity(), this.fragment, plus_id, nplus_id, position);
    }
}
