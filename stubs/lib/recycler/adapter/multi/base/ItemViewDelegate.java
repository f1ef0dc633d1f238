// Stand-in for the multi-type RecyclerView adapter library, which no registry serves.
package lib.recycler.adapter.multi.base;

/**
 * Stand-in for the multi-type RecyclerView adapter library that no registry serves: one row type
 * of a {@link lib.recycler.adapter.multi.MultiItemAdapter}. The first registered delegate whose
 * {@link #isForViewType} accepts an item inflates its layout and binds it.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(RecyclerViewHolder holder, T item, int position);
}
