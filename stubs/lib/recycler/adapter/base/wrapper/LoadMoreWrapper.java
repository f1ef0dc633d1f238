// Stand-in for the multi-type RecyclerView adapter library, which no registry serves.
package lib.recycler.adapter.base.wrapper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

/**
 * Stand-in for the multi-type RecyclerView adapter library that no registry serves: wraps an
 * adapter and adds one footer row after its rows, once it has any. Each time the footer is bound
 * the wrapper asks its {@link OnLoadMoreListener} for more (on the view's next turn), unless
 * load-more is off or there is no more data; the {@link OnFooterStateListener} hears which state the footer shows.
 * A wrapper that is given the RecyclerView makes its footer in {@link #onCreateFooterView} as it is
 * built: a spinner shown while loading, unless a subclass makes its own.
 */
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    protected final RecyclerView recyclerView;
    private final RecyclerView.Adapter innerAdapter;
    private View footerView;
    private int footerLayoutId;
    private OnFooterStateListener footerStateListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean noMoreData;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this(adapter, null);
    }

    public LoadMoreWrapper(RecyclerView.Adapter adapter, RecyclerView recyclerView) {
        this.innerAdapter = adapter;
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            onCreateFooterView(recyclerView.getContext());
        }
    }

    /** Makes the footer view and hands it to {@link #setFooterView}: a spinner shown while loading. */
    protected void onCreateFooterView(Context context) {
        FrameLayout footer = new FrameLayout(context);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setFooterView(footer, new SpinnerFooterState());
    }

    public void setFooterView(View footerView, OnFooterStateListener listener) {
        this.footerView = footerView;
        this.footerStateListener = listener;
    }

    public LoadMoreWrapper<T> setLoadMoreView(View loadMoreView) {
        this.footerView = loadMoreView;
        return this;
    }

    public LoadMoreWrapper<T> setLoadMoreView(int layoutId) {
        this.footerLayoutId = layoutId;
        return this;
    }

    public LoadMoreWrapper<T> setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
        return this;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /** true: the footer shows that all is loaded and asks for no more. */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        notifyDataSetChanged();
    }

    /** Starts over: more data may come again. */
    public void refresh() {
        this.noMoreData = false;
        notifyDataSetChanged();
    }

    /** A page has arrived; the footer goes back to idle until it is bound again. */
    public void onDataLoaded() {
        if (footerStateListener != null && footerView != null) {
            footerStateListener.onIdle(footerView);
        }
        notifyDataSetChanged();
    }

    /** The running load has ended; the footer shows it. */
    public void loadMoreComplete() {
        if (footerStateListener != null && footerView != null) {
            footerStateListener.onLoadComplete(footerView);
        }
    }

    /** No load is running; the footer goes back to idle. */
    public void resetLoadMore() {
        if (footerStateListener != null && footerView != null) {
            footerStateListener.onIdle(footerView);
        }
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    private boolean hasFooter() {
        return (footerView != null || footerLayoutId != 0) && innerAdapter.getItemCount() > 0;
    }

    private boolean isFooter(int position) {
        return hasFooter() && position >= innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            return ITEM_TYPE_LOAD_MORE;
        }
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            View view = footerView;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(footerLayoutId, parent, false);
            } else if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new RecyclerView.ViewHolder(view) { };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isFooter(position)) {
            innerAdapter.onBindViewHolder(holder, position);
            return;
        }
        if (noMoreData) {
            if (footerStateListener != null) {
                footerStateListener.onLoadComplete(holder.itemView);
            }
            return;
        }
        if (!loadMoreEnabled) {
            if (footerStateListener != null) {
                footerStateListener.onIdle(holder.itemView);
            }
            return;
        }
        if (footerStateListener != null) {
            footerStateListener.onLoading(holder.itemView);
        }
        if (onLoadMoreListener != null) {
            // Not while the RecyclerView lays out: the listener may change the data.
            holder.itemView.post(new LoadMoreRequest(onLoadMoreListener));
        }
    }

    static class LoadMoreRequest implements Runnable {
        final OnLoadMoreListener listener;

        LoadMoreRequest(OnLoadMoreListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onLoadMoreStart();
            listener.onLoadMore();
        }
    }

    /** The default footer's spinner shows only while loading. */
    static class SpinnerFooterState implements OnFooterStateListener {
        @Override
        public void onIdle(View view) {
            view.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onLoading(View view) {
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadComplete(View view) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + (hasFooter() ? 1 : 0);
    }
}
