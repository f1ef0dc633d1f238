package com.caldenex.askxywy.adapters.salvage;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A {@link android.support.v4.view.PagerAdapter} which recycles views for new items.
 *
 * Newly inflated views (for `convertView` being null) must have
 * {@link android.view.LayoutInflater#inflate(int, android.view.ViewGroup, boolean)} called with
 * `attachToRoot` as `false`, since {@link #instantiateItem(android.view.ViewGroup, int)} adds them
 * to the container itself.
 *
 * Views returned by {@link #instantiateItem(android.view.ViewGroup, int)} will be recycled when
 * {@link #destroyItem(android.view.ViewGroup, int, Object)} is called for that view.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final ViewRecycler recycler;

    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    /**
     * Calls the overridable getViewTypeCount while the subclass is not yet constructed. An
     * override must not read subclass fields.
     */
    RecyclingPagerAdapter(ViewRecycler recycler) {
        this.recycler = recycler;
        this.recycler.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Type -1 skips the recycler, so getView always gets null and builds a fresh view.
        int itemViewType = getItemViewType(position);
        View recycledView = ( itemViewType == Adapter.IGNORE_ITEM_VIEW_TYPE )
                ? null
                : recycler.getScrapView(position, itemViewType);
        // getView must return a view without a parent, because it is added to the container here.
        View v = getView(position, recycledView, container);
        container.addView(v);
        return v;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before scrapping, so a reused view has no parent when added again.
        View v = (View) object;
        container.removeView(v);

        // Hand the detached view to the recycler for reuse.
        int itemViewType = getItemViewType(position);
        if (itemViewType != Adapter.IGNORE_ITEM_VIEW_TYPE)
            recycler.addScrapView(v, position, itemViewType);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its view.
        return view.equals(object);
    }

    /**
     * Like {@link android.widget.Adapter#getViewTypeCount()}, returns the number of types of Views
     * that will be returned by this adapter.
     *
     * @return The count of different Views you'll return by {@link #getView(int, android.view.View, android.view.ViewGroup)}.
     */
    public int getViewTypeCount() {
        return 1; // 1 is the lowest valid value
    }

    /**
     * Like {@link android.widget.Adapter#getItemViewType(int)}, returns the type of View that will be
     * returned for the position by {@link #getView(int, android.view.View, android.view.ViewGroup)}.
     *
     * @return The view type for the position.
     * Returning -1 indicates you don't support recycling.
     */
    public int getItemViewType(int position) {
        // The default returns the position. This only works because with one view type the
        // recycler ignores the type value. With several types, return a value from 0 to
        // getViewTypeCount minus 1.
        return position;
    }

    /**
     * This is nearly identical to {@link android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)}.
     *
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    public abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
    public void notifyDataSetChanged() {
        // Active views are moved to scrap before ViewPager re-queries the pages.
        recycler.scrapActiveViews();
        super.notifyDataSetChanged();
    }
}
