/*
 * Opens the detail screen for a tapped booking row through launchForResult, passing the host
 * activity, the fragment, the row's plus_id and the row's list position.
 */
package com.caldenex.askxywy.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.activities.BookingReferralDetailActivity;
import com.caldenex.askxywy.model.entity.BookingReferralEntity;

class BookingReferralItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final BookingReferralFragment fragment;

    BookingReferralItemClickListener(BookingReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BookingReferralEntity entity = (BookingReferralEntity) this.fragment.adapter.getItem(position);
        // Positions for which the adapter returns null are ignored.
        if(entity != null) {
            BookingReferralDetailActivity.launchForResult(this.fragment.getActivity(), this.fragment, entity.getPlus_id(),position);
        }

    }
}
