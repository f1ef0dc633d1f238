package com.caldenex.askxywy.widget.swipe;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.a.h;

/**
 * An implementation of {@link h.a_2} that reports drag &amp; drop and
 * swipe-to-dismiss of {@link RecyclerView} items to an {@link ItemTouchListener}.
 */
public class SwipeCallback extends h.a_2 {

	private final ItemTouchListener listener;

	public SwipeCallback(ItemTouchListener listener) {
		this.listener = listener;
	}

	@Override
	public void a(Canvas c, RecyclerView recyclerView,
						   RecyclerView.ViewHolder viewHolder,
						   float dX, float dY, int actionState, boolean isCurrentlyActive) {
		// 1: the item is being swiped
		if (actionState == 1) {
			// Fade out a view as it is swiped out of the parent's bounds
			final float alpha = 1.0f - Math.abs(dX) / viewHolder.b_4.getWidth();
			// Alpha falls linearly with swipe distance. A swipe of half the width gives 0.5, and
			// past the full width the computed value drops below 0.
			viewHolder.b_4.setAlpha(alpha);
			viewHolder.b_4.setTranslationX(dX);
		} else {
			super.a(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
		}
	}

	@Override
	public boolean b(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
		if (source.i() != target.i()) {
			return false; // don't allow the move if not in the same item view type
		}

		// The move is reported as done whenever view types match, whatever onItemMove returns.
		listener.onItemMove(source.g(), target.g());
		return true;
	}

	/**
	 * Returns the flags of each view, built with {@link h.a_2#d(int, int)}.
	 */
	@Override
	public int c(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// Grid layouts pass 0 as the second argument, while other layouts pass 48 and 3.
		if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
			final int dragFlags = h.a_2.d(15, 0);
			return dragFlags;
		}

		return h.a_2.d(48, 3);
	}

	@Override
	public void b(RecyclerView.ViewHolder viewHolder, int direction) {
		listener.onItemDismiss(viewHolder.g());
	}

	@Override
	public void a(RecyclerView.ViewHolder viewHolder, int actionState) {
		// We only want the active item (0 is the idle state)
		if (actionState != 0 && viewHolder instanceof ItemTouchViewHolder) {
			ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
			itemViewHolder.onItemSelected();
		}

		// This runs for every state, including idle, after the selected callback.
		super.a(viewHolder, actionState);
	}


	@Override
	public void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		super.a(recyclerView, viewHolder);

		// Restore full opacity, because swipe drawing lowers alpha and the view would otherwise
		// stay faded.
		viewHolder.b_4.setAlpha(1.0f);

		if (viewHolder instanceof ItemTouchViewHolder) {
			ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
			itemViewHolder.onItemClear();
		}
	}


	@Override
	public boolean b() {
		return false;
	}

	@Override
	public boolean c() {
		return true;
	}
}
