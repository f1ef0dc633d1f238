/*
 * Handles a tap on one slot row and moves the selection to that row. The tapped row's icon is
 * checked and the previously selected holder's icon is unchecked at once. Then selectedPosition
 * and selectedHolder are updated, and notifyDataSetChanged rebinds every row.
 */
package com.caldenex.askxywy.booking.dialog;

import com.caldenex.askxywy.R;
import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;

class BookingSlotClickListener implements View.OnClickListener {
    final BookingDialog.BookingAdapter adapter;
    final BookingDialog.BookingViewHolder holder;
    final int position;

    BookingSlotClickListener(BookingDialog.BookingAdapter adapter, BookingDialog.BookingViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.trackEvent(this.adapter.dialog.context, "b_dochome_yyghlist");
        this.holder.checkView.setImageResource(R.drawable.ic_slot_checked);
        this.adapter.selectedHolder.checkView.setImageResource(R.drawable.ic_slot_unchecked);
        this.adapter.selectedPosition = this.position;
        this.adapter.selectedHolder = this.holder;
        // The full rebind redraws each icon from selectedPosition, so recycled rows end up
        // consistent with the new selection.
        this.adapter.notifyDataSetChanged();
    }
}
