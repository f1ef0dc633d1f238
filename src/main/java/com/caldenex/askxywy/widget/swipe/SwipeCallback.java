package com.caldenex.askxywy.widget.swipe;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * An implementation of {@link ItemTouchHelper.Callback} that reports drag &amp; drop and
 * swipe-to-dismiss of {@link RecyclerView} items to an {@link ItemTouchListener}.
 */
public class SwipeCallback extends ItemTouchHelper.Callback {

	private final ItemTouchListener listener;

	public SwipeCallback(ItemTouchListener listener) {
		this.listener = listener;
	}

	@Override
	public void onChildDraw(Canvas c, RecyclerView recyclerView,
						   RecyclerView.ViewHolder viewHolder,
						   float dX, float dY, int actionState, boolean isCurrentlyActive) {
		// 1: the item is being swiped
		if (actionState == 1) {
			// Fade out a view as it is swiped out of the parent's bounds
			final float alpha = 1.0f - Math.abs(dX) / viewHolder.itemView.getWidth();
			// Alpha falls linearly with swipe distance. A swipe of half the width gives 0.5, and
			// past the full width the computed value drops below 0.
			viewHolder.itemView.setAlpha(alpha);
			viewHolder.itemView.setTranslationX(dX);
		} else {
			super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
		}
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
		if (source.getItemViewType() != target.getItemViewType()) {
			return false; // don't allow the move if not in the same item view type
		}

		// The move is reported as done whenever view types match, whatever onItemMove returns.
		listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
		return true;
	}

	/**
	 * Returns the flags of each view, built with {@link ItemTouchHelper.Callback#makeMovementFlags(int, int)}.
	 */
	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// Grid layouts drag in all four directions and do not swipe, while other layouts drag
		// sideways and swipe up or down.
		if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
			return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
		}

		return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.START | ItemTouchHelper.END, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		listener.onItemDismiss(viewHolder.getAdapterPosition());
	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		// We only want the active item (0 is the idle state)
		if (actionState != 0 && viewHolder instanceof ItemTouchViewHolder) {
			ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
			itemViewHolder.onItemSelected();
		}

		// This runs for every state, including idle, after the selected callback.
		super.onSelectedChanged(viewHolder, actionState);
	}


	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		super.clearView(recyclerView, viewHolder);

		// Restore full opacity, because swipe drawing lowers alpha and the view would otherwise
		// stay faded.
		viewHolder.itemView.setAlpha(1.0f);

		if (viewHolder instanceof ItemTouchViewHolder) {
			ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
			itemViewHolder.onItemClear();
		}
	}


	@Override
	public boolean isLongPressDragEnabled() {
		return false;
	}

	@Override
	public boolean isItemViewSwipeEnabled() {
		return true;
	}
}
