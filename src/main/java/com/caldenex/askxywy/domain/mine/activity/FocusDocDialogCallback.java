/*
 * Acts on the popup that a long press on a followed-doctor card opens. A result sends a follow
 * request for the doctor at the remembered position, and any dismissal redraws the list.
 */
package com.caldenex.askxywy.domain.mine.activity;

import com.caldenex.askxywy.doctor.model.DoctorItem;
import com.caldenex.askxywy.tip.popup.TipPopupView;

class FocusDocDialogCallback implements TipPopupView.Callback {
    final FocusDocItemClickListener owner;
    final int position;

    FocusDocDialogCallback(FocusDocItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onResult(String result) {
        // The doctor is looked up again by the position captured at long-press time, so it
        // reflects the list as it is when the result arrives.
        DoctorItem doc = owner.activity.adapter.getItem(position);
        if (doc.getAttuid() != null) {
            owner.activity.presenter.followDoctor(doc.getAttuid(), position);
        }
    }

    @Override
    public void onDismiss() {
        // Redrawing rebinds every card, and binding resets the grey long-press tint to white.
        owner.activity.adapter.notifyDataSetChanged();
    }
}
