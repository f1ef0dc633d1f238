package com.caldenex.component.uimodules.photoPicker.adapter;

import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Pager adapter that keeps destroyed pages in a scrap heap and hands them back as convertView.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

	private final RecycleBin recycler;
	
	public RecyclingPagerAdapter() {
        this(new RecycleBin());
    }
	
	RecyclingPagerAdapter(RecycleBin recycler) {
        this.recycler = recycler;
        // Runs during construction, so getViewTypeCount must not read subclass fields, which are
        // not yet set.
        recycler.setViewTypeCount(getViewTypeCount());
    }
	
	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		int viewType = getItemViewType(position);
        View view = null;

        if (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
            // Types marked ITEM_VIEW_TYPE_IGNORE never take a scrapped view.
            view = recycler.getScrapView(position, viewType);
        }
        view = getItemView(position, view, container);
		
        container.addView(view);

		return view;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View) object;
        // The view leaves its container before it is scrapped, so when reused it has no parent and
        // can be added again.
        container.removeView(view);

        int viewType = getItemViewType(position);
        if (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
            recycler.addScrapView(view, position, viewType);
        }
	}
	
	@Override
	public void notifyDataSetChanged() {
		recycler.scrapActiveViews();
		super.notifyDataSetChanged();
	}
	
	/**
     * Return the view that should be used to display the item
     * at the specified position in the data set.
     *
     * @param position The position of the item within the adapter's data set of the item whose view we want.
     * @param convertView The old view to reuse, if possible. Note: You should check that this view
     *        is non-null and of an appropriate type before using. If it is not possible to convert
     *        this view to display the correct data, this method can create a new view.
     *        Heterogeneous lists can specify their number of view types, so that this View is
     *        always of the right type (see {@link #getViewTypeCount()} and
     *        {@link #getItemViewType(int)}).
     * @param parent The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    /**
     * Must return a value from 0 to getViewTypeCount() - 1, or ITEM_VIEW_TYPE_IGNORE.
     */
    public int getItemViewType(int position) {
        return 0;
    }
   
    public int getViewTypeCount() {
        return 1;
    }
    
    /**
     * Holds scrapped views per type, keyed by the position they last showed.
     */
    public static class RecycleBin {
    	
    	private int viewTypeCount;
    	private View[] activeViews = new View[0];
        private int[] activeViewTypes = new int[0];
    	
    	private SparseArray<View> mainScrap;
        private SparseArray<View>[] scrapViews; 
        
        /**
         * Must be 1 or more; mainScrap is the same array as scrapViews[0].
         */
        public void setViewTypeCount(int viewTypeCount) {
            if (viewTypeCount < 1) {
                throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
            }
            //noinspection unchecked
            SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
            for (int i = 0; i < viewTypeCount; i++) {
                scrapViews[i] = new SparseArray<View>();
            }
            this.viewTypeCount = viewTypeCount;
            mainScrap = scrapViews[0];
            this.scrapViews = scrapViews;
        }
        
        /**
         * With one type the viewType is ignored; an out-of-range type gets null, so a new view is
         * made.
         */
        View getScrapView(int position, int viewType) {
            if (viewTypeCount == 1) {
                return retrieveFromScrap(mainScrap, position);
            } else if (viewType >= 0 && viewType < scrapViews.length) {
                return retrieveFromScrap(scrapViews[viewType], position);
            }
            return null;
        }

        /**
         * With more than one type, viewType must be in range or the array index fails.
         */
        void addScrapView(View scrap, int position, int viewType) {
            if (viewTypeCount == 1) {
                mainScrap.put(position, scrap);
            } else {
                scrapViews[viewType].put(position, scrap);
            }

            // setAccessibilityDelegate exists only from API 14, hence the guard; reuse starts with
            // no delegate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                scrap.setAccessibilityDelegate(null);
            }
        }
        
        /**
         * Empties every active slot from the end; views of negative type are dropped, not
         * scrapped.
         */
        void scrapActiveViews() {
            final View[] activeViews = this.activeViews;
            final int[] activeViewTypes = this.activeViewTypes;
            final boolean multipleScraps = viewTypeCount > 1;

            SparseArray<View> scrapViews = mainScrap;

            for (int i = activeViews.length - 1; i >= 0; i--) {
                final View victim = activeViews[i];
                if (victim != null) {
                    final int whichScrap = activeViewTypes[i];

                    activeViews[i] = null;
                    activeViewTypes[i] = AdapterView.ITEM_VIEW_TYPE_IGNORE;

                    if (!isValidViewType(whichScrap)) {
                        // Do not move views that should be ignored
                        continue;
                    }

                    if (multipleScraps) {
                        scrapViews = this.scrapViews[whichScrap];
                    }
                    scrapViews.put(i, victim);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        victim.setAccessibilityDelegate(null);
                    }
                }
            }

            pruneScrapViews();
        }
        
        /**
         * Keeps at most activeViews.length views per type, removing from the highest index down.
         * Example: 5 scraps and a limit of 3 give extras 2, so the entries at indexes 4 and 3 go.
         */
        private void pruneScrapViews() {
            final int maxViews = activeViews.length;
            final int viewTypeCount = this.viewTypeCount;
            final SparseArray<View>[] scrapViews = this.scrapViews;

            // Make sure we have not too many views in the scrap heap
            for (int i = 0; i < viewTypeCount; ++i) {
                final SparseArray<View> scrap = scrapViews[i];
                int size = scrap.size();
                final int extras = size - maxViews;
                size--;
                for (int j = 0; j < extras; j++) {
                    scrap.remove(scrap.keyAt(size--));
                }
            }
        }
        
	    /**
	     * Get the view at position from scrap
	     *
	     * @param scrap SparseArray which may contain right types of views
	     * @param position position to pick
	     * @return corresponding view if exists or null
	     */
	    static View retrieveFromScrap(SparseArray<View> scrap, int position) {
	        // See if we still have a view for this position.
	        final int size = scrap.size();
	        // An exact position match is taken first; otherwise the entry at the highest index is
	        // taken. Example: keys {1, 4}, position 2 returns the view for key 4.
	        if (size > 0) {
	            for (int i = 0; i < size; i++) {
	                final int fromPosition = scrap.keyAt(i);
	                final View view = scrap.get(fromPosition);
	                if (fromPosition == position) {
	                    scrap.remove(fromPosition);
	                    return view;
	                }
	            }
	            int index = size - 1;
	            final View r = scrap.valueAt(index);
	            scrap.remove(scrap.keyAt(index));
	            return r;
	        } else {
	            return null;
	        }
	    }
	    
	    /**
	     * Negative types, such as ITEM_VIEW_TYPE_IGNORE, are never stored in scrap.
	     */
	    protected boolean isValidViewType(int viewType) {
	        return viewType >= 0;
	    }
    }
}
