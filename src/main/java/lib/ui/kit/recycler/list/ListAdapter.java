package lib.ui.kit.recycler.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items with one or more row types: each item is shown by the first
 * delegate, in the order they were added, that is for it.
 */
public class ListAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context context;
    protected List<T> dataList;
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<ItemViewDelegate<T>>();

    public ListAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public ListAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public ListAdapter<T> addDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    public ListAdapter<T> addItemDelegate(ItemViewDelegate<T> delegate) {
        return addDelegate(delegate);
    }

    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * The index of the item's delegate; an item that no delegate is for throws.
     */
    @Override
    public int getItemViewType(int position) {
        T item = dataList.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No delegate for the item at position " + position);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(delegates.get(viewType).getItemViewLayoutId(), parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).convert(holder, dataList.get(position), position);
    }
}
