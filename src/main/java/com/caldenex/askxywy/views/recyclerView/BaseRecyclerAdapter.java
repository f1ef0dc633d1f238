package com.caldenex.askxywy.views.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, with header and footer rows drawn by ItemRenderers,
 * item clicks by data position, and an optional load-more row after the last footer.
 * <p>
 * Load-more: once a listener is set with one of the setLoad...(layout, listener) methods, a row
 * with the loading layout follows the items; when it is bound the listener is asked for the next
 * page, once, until new items arrive or loadMoreComplete is called. The end and failed states
 * show their own layouts; tapping the failed row tries again. A page that adds no items ends the
 * list.
 * <p>
 * A subclass creates its rows in one of onCreateItemViewHolder, onCreateHolder or
 * createItemViewHolder; each hands on to the next, so whichever one it overrides is used.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** Told the data position of a tapped row. */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /** Asked for the next page when the load-more row comes into view. */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Draws one header or footer row. Each create and bind hook has two names; an implementation
     * overrides one of each pair.
     */
    public interface ItemRenderer {
        default View onCreateView(ViewGroup parent) {
            return createView(parent);
        }

        default View createView(ViewGroup parent) {
            throw new UnsupportedOperationException("ItemRenderer creates no view");
        }

        default void onBindView(View view) {
            bindView(view);
        }

        default void bindView(View view) {
        }

        default void onViewRecycled(View view) {
        }
    }

    private static final int TYPE_LOAD_MORE = -1;
    private static final int TYPE_HEADER_BASE = -1000;
    private static final int TYPE_FOOTER_BASE = -2000;

    private static final int STATE_LOADING = 0;
    private static final int STATE_END = 1;
    private static final int STATE_FAILED = 2;

    public final Context context;
    private final List<T> items = new ArrayList<>();
    private final List<ItemRenderer> headers = new ArrayList<>();
    private final List<ItemRenderer> footers = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private OnLoadMoreListener loadMoreListener;
    private int loadingLayout;
    private int endLayout;
    private int failedLayout;
    private int loadMoreState = STATE_LOADING;
    /** True from asking the listener for a page until that page (or its end) arrives. */
    private boolean loadMoreRequested;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /** The items are copied, so clearing the adapter leaves the caller's list as it is. */
    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException(getClass().getName() + " creates no item holder");
    }

    /** View type of the item at a data position; one type unless overridden. */
    public int getItemType(int position) {
        return 0;
    }

    /** Binds the item at a data position. */
    @SuppressWarnings("unchecked")
    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            return new BaseViewHolder(new android.widget.FrameLayout(parent.getContext()));
        }
        if (viewType <= TYPE_FOOTER_BASE) {
            return new BaseViewHolder(footers.get(TYPE_FOOTER_BASE - viewType).onCreateView(parent));
        }
        if (viewType <= TYPE_HEADER_BASE) {
            return new BaseViewHolder(headers.get(TYPE_HEADER_BASE - viewType).onCreateView(parent));
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_LOAD_MORE) {
            bindLoadMore(holder);
        } else if (viewType <= TYPE_FOOTER_BASE) {
            footers.get(TYPE_FOOTER_BASE - viewType).onBindView(holder.itemView);
        } else if (viewType <= TYPE_HEADER_BASE) {
            headers.get(TYPE_HEADER_BASE - viewType).onBindView(holder.itemView);
        } else {
            int dataPosition = position - headers.size();
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new ItemRowClickListener(this, holder));
            }
            onBindItemViewHolder(holder, dataPosition);
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        int viewType = holder.getItemViewType();
        if (viewType <= TYPE_FOOTER_BASE && viewType != TYPE_LOAD_MORE && TYPE_FOOTER_BASE - viewType < footers.size()) {
            footers.get(TYPE_FOOTER_BASE - viewType).onViewRecycled(holder.itemView);
        } else if (viewType <= TYPE_HEADER_BASE && viewType > TYPE_FOOTER_BASE && TYPE_HEADER_BASE - viewType < headers.size()) {
            headers.get(TYPE_HEADER_BASE - viewType).onViewRecycled(holder.itemView);
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + items.size() + footers.size() + (hasLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER_BASE - position;
        }
        position -= headers.size();
        if (position < items.size()) {
            return getItemType(position);
        }
        position -= items.size();
        if (position < footers.size()) {
            return TYPE_FOOTER_BASE - position;
        }
        return TYPE_LOAD_MORE;
    }

    /** The load-more row shows once a listener is set and there are items to follow. */
    private boolean hasLoadMoreRow() {
        return loadMoreListener != null && !items.isEmpty();
    }

    private void bindLoadMore(BaseViewHolder holder) {
        ViewGroup container = (ViewGroup) holder.itemView;
        container.removeAllViews();
        int layout = loadMoreState == STATE_END ? endLayout : loadMoreState == STATE_FAILED ? failedLayout : loadingLayout;
        if (layout != 0) {
            LayoutInflater.from(container.getContext()).inflate(layout, container, true);
        }
        if (loadMoreState == STATE_FAILED) {
            container.setOnClickListener(new RetryClickListener(this));
        } else {
            container.setOnClickListener(null);
            container.setClickable(false);
        }
        if (loadMoreState == STATE_LOADING && !loadMoreRequested) {
            loadMoreRequested = true;
            loadMoreListener.onLoadMore();
        }
    }

    /** Back to loading after a failure, and asks for the page again. */
    void retryLoadMore() {
        loadMoreState = STATE_LOADING;
        loadMoreRequested = false;
        notifyDataSetChanged();
    }

    void onRowClick(BaseViewHolder holder) {
        int position = holder.getAdapterPosition() - headers.size();
        if (itemClickListener != null && position >= 0 && position < items.size()) {
            itemClickListener.onItemClick(position);
        }
    }

    // ---- items

    public T getItem(int position) {
        return items.get(position);
    }

    public void addAll(Collection<? extends T> newItems) {
        int added = newItems == null ? 0 : newItems.size();
        if (newItems != null) {
            items.addAll(newItems);
        }
        pageArrived(added);
        notifyDataSetChanged();
    }

    @SafeVarargs
    public final void addAll(T... newItems) {
        addAll(newItems == null ? null : Arrays.asList(newItems));
    }

    public void addData(List<T> newItems) {
        addAll(newItems);
    }

    public void addItems(List<T> newItems) {
        addAll(newItems);
    }

    /** New items end a pending load-more; a page that brought none ends the list. */
    private void pageArrived(int added) {
        if (loadMoreRequested && added == 0) {
            loadMoreState = STATE_END;
        } else if (added > 0) {
            loadMoreState = STATE_LOADING;
        }
        loadMoreRequested = false;
    }

    public void clear() {
        items.clear();
        loadMoreState = STATE_LOADING;
        loadMoreRequested = false;
        notifyDataSetChanged();
    }

    public void clearData() {
        clear();
    }

    public void clearItems() {
        clear();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    // ---- header and footer rows

    public void addHeader(ItemRenderer renderer) {
        headers.add(renderer);
        notifyDataSetChanged();
    }

    public void addHeaderRenderer(ItemRenderer renderer) {
        addHeader(renderer);
    }

    public void addFooter(ItemRenderer renderer) {
        footers.add(renderer);
        notifyDataSetChanged();
    }

    public void removeFooter(ItemRenderer renderer) {
        footers.remove(renderer);
        notifyDataSetChanged();
    }

    // ---- clicks

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    // ---- load-more layouts and states

    /** The row shown while a page loads, and the listener asked for the pages. */
    public void setLoadMoreLayout(int layout, OnLoadMoreListener listener) {
        this.loadingLayout = layout;
        this.loadMoreListener = listener;
        notifyDataSetChanged();
    }

    public void setLoadingView(int layout, OnLoadMoreListener listener) {
        setLoadMoreLayout(layout, listener);
    }

    /** The row shown once the list has no more pages. */
    public void setNoMoreLayout(int layout) {
        this.endLayout = layout;
    }

    public void setLoadEndLayout(int layout) {
        setNoMoreLayout(layout);
    }

    public void setLoadEndView(int layout) {
        setNoMoreLayout(layout);
    }

    /** Given the same layout as setLoadEndLayout by its callers, so it sets the end row. */
    public void setLoadMoreView(int layout) {
        setNoMoreLayout(layout);
    }

    /** The row shown when a page failed; tapping it asks again. */
    public void setLoadFailedLayout(int layout) {
        this.failedLayout = layout;
    }

    public void setLoadFailLayout(int layout) {
        setLoadFailedLayout(layout);
    }

    public void setLoadFailedView(int layout) {
        setLoadFailedLayout(layout);
    }

    /** Given the same layout as setLoadFailLayout by its callers, so it sets the failed row. */
    public void setNoMoreView(int layout) {
        setLoadFailedLayout(layout);
    }

    /** The asked-for page has been handled: the next time the row shows, the next page is asked. */
    public void loadMoreComplete() {
        loadMoreState = STATE_LOADING;
        loadMoreRequested = false;
        notifyDataSetChanged();
    }

    /** No more pages: the end row replaces the loading row. */
    public void showNoMore() {
        loadMoreState = STATE_END;
        loadMoreRequested = false;
        notifyDataSetChanged();
    }

    public void loadMoreEnd() {
        showNoMore();
    }

    public void loadEnd() {
        showNoMore();
    }

    public void showLoadEnd() {
        showNoMore();
    }

    /** The page failed: the failed row replaces the loading row until tapped. */
    public void showLoadFailed() {
        loadMoreState = STATE_FAILED;
        loadMoreRequested = false;
        notifyDataSetChanged();
    }

    public void loadFailed() {
        showLoadFailed();
    }

    public void showLoadFail() {
        showLoadFailed();
    }
}
