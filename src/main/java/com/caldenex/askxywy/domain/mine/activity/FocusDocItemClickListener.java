/*
 * Handles long presses on followed-doctor cards by tinting the pressed card grey and showing a tip
 * popup anchored to it. The popup's callback remembers the card's position. Taps are left to the
 * listener the adapter sets on each card.
 */
package com.caldenex.askxywy.domain.mine.activity;

import android.graphics.Color;
import android.view.View;

import com.caldenex.askxywy.tip.popup.TipPopupView;
import com.caldenex.askxywy.views.recyclerView.RecyclerItemClickListener;

class FocusDocItemClickListener implements RecyclerItemClickListener.OnItemClickCallback {
    final MyFocusDocActivity activity;

    FocusDocItemClickListener(MyFocusDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {
        // The grey stays until the popup is dismissed and the adapter rebinds the card to white.
        view.setBackgroundColor(Color.parseColor("#d9d9d9"));
        TipPopupView popupView = new TipPopupView(activity);
        popupView.setCallback(new FocusDocDialogCallback(this, position));
        popupView.show(view);
    }
}
