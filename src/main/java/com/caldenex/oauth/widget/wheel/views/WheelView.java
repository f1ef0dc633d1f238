/*
 * Keeps a current item index and a drag offset in pixels. rebuildItems makes the children again as
 * the rows around the current item, using blank views past either end, each shifted by the offset.
 * Touches are handled in order: down records y, and each move adds to the offset and steps with a
 * full-row threshold. Release steps with a half-row threshold, then zeroes the offset and
 * rebuilds. Change listeners hear every index change made through setCurrentItem, dragging
 * included; scroll listeners hear the first move of a drag and its release.
 */
package com.caldenex.oauth.widget.wheel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.caldenex.oauth.widget.adapters.wheel.BaseWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of adapter items: the current item sits in the middle between two lines, with
 * visibleItems / 2 items above and below. Dragging moves the items with the finger and steps the
 * current item each time they have moved one item height; releasing settles on the nearest item.
 */
public class WheelView extends LinearLayout {

    /**
     * Row height in dp; at density 2 a row is 80 px.
     */
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private BaseWheelTextAdapter viewAdapter;
    /**
     * Rows shown: visibleItems / 2 on each side of the current one, so 5 gives rows current-2 to
     * current+2.
     */
    private int visibleItems = 5;
    private int currentItem = 0;
    private int itemHeight;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    /**
     * Views by item index, handed back to the adapter as convertView. It is cleared with each new
     * adapter, since old views belong to the old one.
     */
    private final SparseArray<View> itemCache = new SparseArray<View>();

    private float lastTouchY;
    /**
     * Pixels dragged since the last step, positive downwards; after stepWhileDragged it lies
     * strictly between -itemHeight and itemHeight.
     */
    private float dragOffset;
    private boolean scrolling;
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        itemHeight = (int) (DEFAULT_ITEM_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuildItems();
    }

    public void setViewAdapter(BaseWheelTextAdapter adapter) {
        viewAdapter = adapter;
        itemCache.clear();
        // A shorter adapter pulls the index in without telling listeners: for example, index 30
        // with 28 items becomes 27.
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        rebuildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index (clamped into the adapter's items) and tells the changing listeners when the
     * item changed.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Example: with 12 items, index 15 becomes 11 and -3 becomes 0.
        int newItem = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (newItem != currentItem) {
            int old = currentItem;
            currentItem = newItem;
            rebuildItems();
            // Iterating over a copy lets a listener add listeners without a
            // ConcurrentModificationException.
            for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        } else {
            // The rows are rebuilt even with no change, so a new adapter or size still shows.
            rebuildItems();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void rebuildItems() {
        removeAllViews();
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View item = null;
            if (viewAdapter != null && i >= 0 && i < viewAdapter.getItemsCount()) {
                // Passing the cached view back makes the adapter reuse its TextView instead of
                // inflating a new one.
                item = viewAdapter.getItem(i, itemCache.get(i), this);
                itemCache.put(i, item);
            }
            if (item == null) {
                // Blank rows keep the current item in the middle at the ends: index 0 with 5 rows
                // gives two blank rows on top.
                item = new View(getContext());
            }
            // addView throws IllegalStateException for a child that still has a parent, so it is
            // detached first.
            if (item.getParent() != null) {
                ((LinearLayout) item.getParent()).removeView(item);
            }
            item.setTranslationY(dragOffset);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to whole rows, for example 5 × 80 = 400 px, whatever the layout
        // asks.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * visibleItems, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The lines frame the middle row: with 5 rows of 80 px they sit at 160 and 240.
        int top = (visibleItems / 2) * itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is intercepted, so the item views never get touches and all go to
        // onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // This keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                        listener.onScrollingStarted(this);
                    }
                }
                dragOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // While dragging, a step needs a full row of movement.
                stepWhileDragged(itemHeight);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release, half a row is enough, which rounds to the nearest item: with 80 px
                // rows, an offset of 45 steps back one item and 35 stays.
                stepWhileDragged(itemHeight / 2f);
                dragOffset = 0;
                rebuildItems();
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                        listener.onScrollingFinished(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Steps the current item once for each threshold the items were dragged past: dragging down
     * shows earlier items. At the first or last item the drag stops there.
     */
    private void stepWhileDragged(float threshold) {
        // Each pass takes one row off the offset, so 170 px with 80 px rows makes two steps and
        // leaves 10.
        while (dragOffset >= threshold) {
            dragOffset -= itemHeight;
            if (currentItem == 0) {
                // At the first item the leftover offset is dropped, so the rows snap back instead
                // of sliding past the end.
                dragOffset = 0;
                break;
            }
            // The offset is reduced before this call, so the rebuilt rows already carry the
            // remaining shift.
            setCurrentItem(currentItem - 1);
        }
        while (dragOffset <= -threshold) {
            dragOffset += itemHeight;
            if (currentItem >= viewAdapter.getItemsCount() - 1) {
                dragOffset = 0;
                break;
            }
            setCurrentItem(currentItem + 1);
        }
        // This shifts the current rows by what is left, so the items follow the finger between
        // steps.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(dragOffset);
        }
    }
}
