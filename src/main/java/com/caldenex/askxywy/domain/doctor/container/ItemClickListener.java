/*
 * Handles a click on one ChoiceList item. When the list has a listener and the item's tag marks it
 * selectable, it reports the key and moves the check mark to the clicked view.
 */
package com.caldenex.askxywy.domain.doctor.container;

import android.view.View;

import com.caldenex.askxywy.R;

class ItemClickListener implements View.OnClickListener {
    final ChoiceList owner;
    final String key;

    ItemClickListener(ChoiceList owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        // With no listener, a click changes nothing, not even the check mark.
        if (owner.listener == null) {
            return;
        }
        ChoiceList.ChoiceTag tag = (ChoiceList.ChoiceTag) view.getTag();
        if (tag == null) {
            return;
        }
        if (tag.selected) {
            // Clicking the item that is already checked does nothing, so onItemSelected fires only
            // when the choice changes.
            if (owner.selectedView == view) {
                return;
            } else {
                // move the check mark to the clicked item
                owner.listener.onItemSelected(key);
                view.findViewById(R.id.check).setVisibility(View.VISIBLE);
                if (owner.selectedView != null) {
                    owner.selectedView.findViewById(R.id.check).setVisibility(View.GONE);
                }
                owner.selectedView = view;
            }
        }
    }
}
