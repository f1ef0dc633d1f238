package com.caldenex.oauth.widget.adapters.wheel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text items for a WheelView. Subclasses give the count and the text; the item layout and its
 * text view come from the resources passed in. The item at currentIndex is shown at maxTextSize,
 * the others at minTextSize, and every item view made is kept in getItemViews() so a picker can
 * resize them as the selection moves.
 */
public abstract class BaseWheelTextAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    protected int currentIndex;
    protected int maxTextSize;
    protected int minTextSize;

    private final List<View> itemViews = new ArrayList<View>();

    protected BaseWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                   int currentIndex, int maxTextSize, int minTextSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * The item views made so far, in the order they were made.
     */
    public List<View> getItemViews() {
        return itemViews;
    }

    /**
     * The view of one item; null for an index outside 0..count-1.
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = getTextView(view);
        if (textView != null) {
            textView.setText(getItemText(index));
            textView.setTextSize(index == currentIndex ? maxTextSize : minTextSize);
            if (!itemViews.contains(textView)) {
                itemViews.add(textView);
            }
        }
        return view;
    }

    private TextView getTextView(View view) {
        if (itemTextResourceId == 0 && view instanceof TextView) {
            return (TextView) view;
        }
        if (itemTextResourceId != 0) {
            return (TextView) view.findViewById(itemTextResourceId);
        }
        return null;
    }
}
