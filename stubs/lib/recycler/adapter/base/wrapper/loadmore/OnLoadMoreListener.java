// Stand-in for the multi-type RecyclerView adapter library, which no registry serves.
package lib.recycler.adapter.base.wrapper.loadmore;

/**
 * Stand-in for the multi-type RecyclerView adapter library that no registry serves: called by a
 * {@link lib.recycler.adapter.base.wrapper.LoadMoreWrapper} when its footer comes into view.
 * {@link #onLoadMoreStart()} comes first, then {@link #onLoadMore()}.
 */
public interface OnLoadMoreListener {
    void onLoadMore();

    default void onLoadMoreStart() {
    }
}
