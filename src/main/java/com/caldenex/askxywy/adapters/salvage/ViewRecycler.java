/*
 * Caches detached views for reuse, with one SparseArray per view type, keyed by the position each
 * view last showed. setViewTypeCount must run first because it creates those arrays. Lookups
 * prefer the view from the same position, and otherwise take the one with the highest key.
 * scrapActiveViews moves views held in activeViews into the cache, then trims each type to at most
 * activeViews.length entries.
 */
package com.caldenex.askxywy.adapters.salvage;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * Keeps scrapped views per view type so they can be reused.
 */
public class ViewRecycler {
    /**
     * The index is the view type; each SparseArray maps a former position to its detached view.
     */
    private SparseArray<View>[] scrapViewsByType;
    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];
    private int viewTypeCount;
    private SparseArray<View> singleTypeScrap;

    /**
     * Attempt to trim the scraps cache
     */
    private void trimScrapCache() {
        final int activeFragments = activeViews.length;
        final int typeCount = viewTypeCount;
        final SparseArray<View>[] scrapViews = scrapViewsByType;

        for (int i=0; i<typeCount; i++) {
            final SparseArray<View> scrap = scrapViews[i];
            final int scrapSize = scrap.size();
            // Extra entries are removed from the end, highest positions first. With 5 scraps and 2
            // active slots, the keys at indices 4, 3 and 2 are removed.
            final int extras = scrapSize - activeFragments;

            int last = scrapSize - 1;
            for (int j=0; j<extras; j++)
                scrap.remove(scrap.keyAt(last--));
        }
    }

    /**
     * Rebuilds every per-type array, so any views cached before are dropped.
     */
    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1)
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");

        //noinspection unchecked
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];

        for (int i=0; i<viewTypeCount; i++)
            scrapViews[i] = new SparseArray<>();

        this.viewTypeCount = viewTypeCount;
        singleTypeScrap = scrapViews[0];
        this.scrapViewsByType = scrapViews;
    }

    View getScrapView(int position, int type) {
        // With one type, the type argument is ignored. Otherwise a type outside 0..count-1 gets
        // null, meaning there is no view to reuse.
        if (viewTypeCount == 1)
            return retrieveFromScrap(singleTypeScrap, position);
        else if (type >= 0 && type < scrapViewsByType.length)
            return retrieveFromScrap(scrapViewsByType[type], position);
        else
            return null;
    }

    void addScrapView(View scrap, int position, int type) {
        if (viewTypeCount == 1)
            singleTypeScrap.put(position, scrap);
        else
            scrapViewsByType[type].put(position, scrap);

        // Clears the accessibility delegate so a reused view carries none from its earlier page.
        // The setter exists only from API 14.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            scrap.setAccessibilityDelegate(null);
    }

    /**
     * Move all views remaining in activeViews to scrapViews.
     */
    void scrapActiveViews() {
        final View[] activeViews = this.activeViews;
        final int[] activeViewTypes = this.activeViewTypes;
        final boolean multipleScraps = viewTypeCount > 1;
        SparseArray<View> scrapViews = singleTypeScrap;

        for (int i = activeViews.length-1; i>=0; i--) {
            final View victim = activeViews[i];

            if (victim != null) {
                final int whichView = activeViewTypes[i];
                activeViews[i] = null;
                // The slot is emptied before the type check, so a view with an invalid type is
                // dropped rather than cached.
                activeViewTypes[i] = -1;

                if (!isValidViewType(whichView))
                    continue;

                if (multipleScraps)
                    scrapViews = scrapViewsByType[whichView];

                scrapViews.put(i, victim);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    victim.setAccessibilityDelegate(null);
            }
        }

        trimScrapCache();
    }

    /**
     * SparseArray keeps keys ascending. With keys 1, 4 and 7, a request for 4 returns that view,
     * and a request for 5 returns the view at 7. Either way the view is removed from the cache.
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {
            for (int i=0; i < size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }
            size--;
            View view = scrapViews.valueAt(size);
            scrapViews.remove(scrapViews.keyAt(size));
            return view;
        } else {
            return null;
        }
    }

    protected boolean isValidViewType(int viewType) {
        return (viewType >= 0);
    }
}
