package lib.ui.kit.recycler.wrapper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import lib.adapter.recycler.common.wrapper.loadmore.OnLoadMoreListener;

/**
 * Wraps an adapter and adds a footer row after its items. When the footer comes into view and no
 * load is running, the wrapper starts one: the footer shows loading and, on the recycler's next
 * turn, the listener is asked for more. loadMoreComplete ends that load; resetLoadMore makes the
 * wrapper idle again. An empty list shows no footer.
 */
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_COMPLETE = 2;

    protected final RecyclerView.Adapter innerAdapter;
    protected final RecyclerView recyclerView;
    private View footerView;
    private OnFooterStateListener footerStateListener;
    private OnLoadMoreListener onLoadMoreListener;
    private int state = STATE_IDLE;

    public LoadMoreWrapper(RecyclerView.Adapter adapter, RecyclerView recyclerView) {
        this.innerAdapter = adapter;
        this.recyclerView = recyclerView;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * The footer row and what shows the wrapper's state on it.
     */
    public void setFooterView(View footerView, OnFooterStateListener listener) {
        this.footerView = footerView;
        this.footerStateListener = listener;
    }

    /**
     * Called when the footer is first needed; a subclass sets its own footer here with
     * setFooterView. Without one, the footer is a spinner shown while loading.
     */
    protected void onCreateFooterView(Context context) {
        FrameLayout footer = new FrameLayout(context);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progressBar = new ProgressBar(context);
        footer.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setFooterView(footer, new SpinnerFooterState());
    }

    public void loadMoreComplete() {
        state = STATE_COMPLETE;
        if (footerView != null && footerStateListener != null) {
            footerStateListener.onLoadComplete(footerView);
        }
    }

    public void resetLoadMore() {
        state = STATE_IDLE;
        if (footerView != null && footerStateListener != null) {
            footerStateListener.onIdle(footerView);
        }
    }

    private boolean showsFooter() {
        return innerAdapter.getItemCount() > 0;
    }

    private boolean isFooter(int position) {
        return showsFooter() && position >= innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + (showsFooter() ? 1 : 0);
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
            if (footerView == null) {
                onCreateFooterView(parent.getContext());
            }
            // The one footer view moves to the new holder.
            if (footerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) footerView.getParent()).removeView(footerView);
            }
            return new FooterHolder(footerView);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooter(position)) {
            requestLoadMore();
            return;
        }
        innerAdapter.onBindViewHolder(holder, position);
    }

    private void requestLoadMore() {
        if (state == STATE_LOADING || onLoadMoreListener == null) {
            return;
        }
        state = STATE_LOADING;
        if (footerStateListener != null) {
            footerStateListener.onLoading(footerView);
        }
        // Not while the recycler is laying out, since the listener may change the data.
        recyclerView.post(new LoadMoreRequest(onLoadMoreListener));
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }

    static class LoadMoreRequest implements Runnable {
        final OnLoadMoreListener listener;

        LoadMoreRequest(OnLoadMoreListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onLoadMoreRequested();
        }
    }

    /**
     * The default footer's spinner shows only while loading.
     */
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
}
