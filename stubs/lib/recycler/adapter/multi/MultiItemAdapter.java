// Stand-in for the multi-type RecyclerView adapter library, which no registry serves.
package lib.recycler.adapter.multi;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;

/**
 * Stand-in for the multi-type RecyclerView adapter library that no registry serves: a list
 * adapter whose rows are drawn by registered {@link ItemViewDelegate}s. Each item takes the view
 * type of the first delegate that accepts it; the list is {@link #datas}.
 */
public class MultiItemAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context mContext;
    protected List<T> datas;
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MultiItemAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public MultiItemAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public MultiItemAdapter<T> addItemDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    /** Shows the given list from now on. */
    public void setData(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /** Removes the item if the list holds it; the caller notifies. */
    public void removeItem(T item) {
        if (datas != null) {
            datas.remove(item);
        }
    }

    /** Adds the items at the end; the caller notifies. */
    public void addData(List<T> items) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        datas.addAll(items);
    }

    public List<T> getItems() {
        return datas;
    }

    /** Adds one item at the end; the caller notifies. */
    public void addItem(T item) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        datas.add(item);
    }

    @Override
    public int getItemViewType(int position) {
        T item = datas.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate matches the item at position " + position);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = delegates.get(viewType).getItemViewLayoutId();
        final RecyclerViewHolder holder = RecyclerViewHolder.createViewHolder(mContext, parent, layoutId);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onItemClickListener != null
                        && onItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
