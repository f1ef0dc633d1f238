/*
 * Keeps child views only for adapter positions leftViewIndex+1 to rightViewIndex-1, laid out from
 * displayOffset. Each touch goes to a GestureDetector. A drag moves nextX and a fling starts the
 * Scroller; either one then requests layout. onLayout clamps nextX to 0..maxX, drops rows that
 * left the view, adds rows from the adapter, positions them all, and stores nextX in currentX.
 * While a fling is still running, onLayout posts a HorizontalListLayoutRunnable.
 */
package com.caldenex.askxywy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A list laid out left to right that scrolls sideways with drags and flings. Only the rows in
 * view exist as child views; rows that scroll out are kept for reuse. Taps report the row through
 * the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    protected ListAdapter adapter;
    /**
     * Adapter position just left of the first child; -1 when the first child is position 0.
     */
    private int leftViewIndex = -1;
    /**
     * Next adapter position to add at the right, one past the last child.
     */
    private int rightViewIndex = 0;
    /**
     * currentX is the scroll position already laid out; nextX is the one the next layout moves to.
     */
    protected int currentX;
    protected int nextX;
    /**
     * Upper bound for scrolling; unbounded until the last adapter row has been added and measured.
     */
    private int maxX = Integer.MAX_VALUE;
    /**
     * Left edge of the first child in this view's coordinates; 0 or negative once rows scroll off
     * the left.
     */
    private int displayOffset = 0;
    protected Scroller scroller;
    private GestureDetector gesture;
    /**
     * Rows removed on either side, handed back to the adapter as convertView for reuse.
     */
    private final Queue<View> removedViewQueue = new LinkedList<>();
    private OnItemClickListener onItemClicked;
    private OnItemLongClickListener onItemLongClicked;
    /** Set by the adapter's observer; the next layout then rebuilds the rows in view. */
    boolean dataChanged = false;
    private final HorizontalListDataObserver dataObserver = new HorizontalListDataObserver(this);

    public HorizontalListView(Context context) {
        super(context);
        initView();
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Synchronized like onLayout and the scroll blocks, which read and write the same scroll
     * state.
     */
    private synchronized void initView() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
        scroller = new Scroller(getContext());
        gesture = new GestureDetector(getContext(), new HorizontalListGestureListener(this));
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClicked = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClicked = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            // Unregistering from the old adapter stops its data changes from marking this list
            // dirty.
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        reset();
    }

    /** Forgets every row and the scroll position, as for a new adapter. */
    synchronized void reset() {
        initView();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public void setSelection(int position) {
    }

    private void addAndMeasureChild(final View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        // Passing true skips requestLayout, since this runs during layout.
        addViewInLayout(child, viewPos, params, true);
        // AT_MOST with this view's size lets a row be smaller than the list, but not larger.
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            // Rows are rebuilt from position 0, but the old scroll position is carried over
            // through nextX.
            int oldCurrentX = currentX;
            initView();
            removeAllViewsInLayout();
            nextX = oldCurrentX;
            dataChanged = false;
        }
        // While a fling runs, its current position replaces nextX.
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        // Past either end the position is pinned and the fling stopped: with maxX 300, a nextX of
        // 350 becomes 300.
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }
        // Shift applied to rows this pass: with currentX 100 and nextX 140, dx is -40 and every
        // row moves 40 px left.
        int dx = currentX - nextX;
        // Removal runs first so the dropped views are in the queue for the rows added next.
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        currentX = nextX;
        if (!scroller.isFinished()) {
            post(new HorizontalListLayoutRunnable(this));
        }
    }

    private void fillList(final int dx) {
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);
        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, final int dx) {
        // Adds rows while the right edge, after the shift, is still inside the width and adapter
        // rows remain.
        while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, removedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            if (rightViewIndex == adapter.getCount() - 1) {
                // Puts the last row's right edge on the view's right side, or 0 when all rows fit.
                // With width 400, currentX 100 and rightEdge 700, maxX is 400.
                maxX = Math.max(0, currentX + rightEdge - getWidth());
            }
            rightViewIndex++;
        }
    }

    private void fillListLeft(int leftEdge, final int dx) {
        // Adds earlier rows in front while a gap remains at the left and position 0 has not been
        // added.
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, removedViewQueue.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            leftViewIndex--;
            // The first child must still start at displayOffset, so it moves left by each added
            // width.
            displayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(final int dx) {
        View child = getChildAt(0);
        // A row ending at or left of 0 after the shift is off screen; its width goes into
        // displayOffset so the rows after it keep their places.
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            removedViewQueue.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removedViewQueue.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(final int dx) {
        if (getChildCount() > 0) {
            // Adding dx here shifts every row by the scroll distance.
            displayOffset += dx;
            int left = displayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
                left += childWidth + child.getPaddingRight();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // The children see the event first; the detector then sees every event too, and either one
        // using it counts as handled.
        handled |= gesture.onTouchEvent(ev);
        return handled;
    }

    boolean onFling(float velocityX) {
        synchronized (this) {
            // The velocity is negated because the Scroller tracks scroll position: a leftward
            // swipe has negative velocityX and raises the position, bounded by 0 and maxX.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    boolean onDown() {
        // A new touch stops any fling in progress.
        scroller.forceFinished(true);
        return true;
    }

    boolean onScroll(float distanceX) {
        synchronized (this) {
            // distanceX is positive when the finger moves left, which raises the scroll position.
            nextX += (int) distanceX;
        }
        requestLayout();
        return true;
    }

    /** The row under a tap, with its adapter position, or false when the tap hit no row. */
    boolean onTap(MotionEvent e, boolean longPress) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                    && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                // Child i holds position leftViewIndex + 1 + i, so with leftViewIndex 2 the third
                // child (i = 2) is position 5.
                int position = leftViewIndex + 1 + i;
                if (longPress) {
                    if (onItemLongClicked != null) {
                        onItemLongClicked.onItemLongClick(this, child, position, adapter.getItemId(position));
                    }
                } else if (onItemClicked != null) {
                    onItemClicked.onItemClick(this, child, position, adapter.getItemId(position));
                }
                return true;
            }
        }
        return false;
    }
}
