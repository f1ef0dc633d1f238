/*
 * Receives drag moves and swipe dismissals, by adapter position, reported by SwipeCallback.
 */
package com.caldenex.askxywy.widget.swipe;

public interface ItemTouchListener {

	boolean onItemMove(int fromPosition, int toPosition);

	void onItemDismiss(int position);
}
