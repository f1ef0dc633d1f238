package com.caldenex.askxywy.views.pulltorefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-down-to-refresh container around one scrolling child (a list, a grid or a scroll view).
 * Pulling the child down past its top shows the spinner and calls the OnRefreshListener; the
 * caller ends the spinner with setRefreshing(false) once its reload has answered.
 */
public class PullToRefreshView extends SwipeRefreshLayout {

    /**
     * Called once each time the user pulls down far enough to start a refresh.
     */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
        @Override
        void onRefresh();
    }

    public PullToRefreshView(Context context) {
        super(context);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
