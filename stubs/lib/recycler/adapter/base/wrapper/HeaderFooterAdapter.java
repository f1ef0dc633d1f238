// Stand-in for the multi-type RecyclerView adapter library, which no registry serves.
package lib.recycler.adapter.base.wrapper;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the multi-type RecyclerView adapter library that no registry serves: wraps an
 * adapter and shows header views before its rows and footer views after them. Header and footer
 * views take view types of their own, far above the wrapped adapter's.
 */
public class HeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int BASE_HEADER_TYPE = 100000;
    private static final int BASE_FOOTER_TYPE = 200000;

    private final SparseArray<View> headerViews = new SparseArray<>();
    private final SparseArray<View> footerViews = new SparseArray<>();
    private final RecyclerView.Adapter innerAdapter;

    public HeaderFooterAdapter(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
    }

    public void addHeaderView(View view) {
        headerViews.put(headerViews.size() + BASE_HEADER_TYPE, view);
    }

    public void addFooterView(View view) {
        footerViews.put(footerViews.size() + BASE_FOOTER_TYPE, view);
    }

    public int getHeadersCount() {
        return headerViews.size();
    }

    public int getFootersCount() {
        return footerViews.size();
    }

    private int getRealItemCount() {
        return innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) {
            return headerViews.keyAt(position);
        }
        if (position >= getHeadersCount() + getRealItemCount()) {
            return footerViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }
        return innerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = headerViews.get(viewType);
        if (view == null) {
            view = footerViews.get(viewType);
        }
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new RecyclerView.ViewHolder(view) { };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getHeadersCount() || position >= getHeadersCount() + getRealItemCount()) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + getRealItemCount();
    }
}
