package com.caldenex.askxywy.widget.swipe;

/**
 * Interface to notify an item ViewHolder of relevant callbacks from
 * {@link SwipeCallback}.
 */
public interface ItemTouchViewHolder {

	/**
	 * Called when the item enters a non-idle action state.
	 */
	void onItemSelected();

	/**
	 * Called when the interaction with the item is over.
	 */
	void onItemClear();
}
