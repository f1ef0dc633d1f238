package lib.adapter.recycler.common.wrapper.loadmore;

/**
 * Told by a LoadMoreWrapper that the end of the list was reached. The wrapper calls
 * onLoadMoreRequested, which passes on to onLoadMore; a listener overrides the one it names.
 */
public interface OnLoadMoreListener {

    default void onLoadMoreRequested() {
        onLoadMore();
    }

    default void onLoadMore() {
    }
}
