package lib.ui.kit.recycler.list;

/**
 * One row type of a ListAdapter: which items it shows, its layout, and how it fills a row.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(RecyclerViewHolder holder, T item, int position);
}
