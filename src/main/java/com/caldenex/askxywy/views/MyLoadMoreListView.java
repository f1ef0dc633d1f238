package com.caldenex.askxywy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView that asks for the next page when the user scrolls to its last row. A footer shows a
 * spinner while a page loads, or a text once the list has reached its end. While a page is
 * loading (or after setLoading(true)) no further load is asked for, so one scroll to the bottom
 * gives one request; loadComplete (and its other names) lets the next one through.
 */
public class MyLoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Told when the list has been scrolled to its last row and the next page should be fetched.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    private static final String LOADING_TEXT = "正在加载...";

    private LoadMoreListener loadMoreListener;
    private OnScrollListener outerScrollListener;
    private LinearLayout footerView;
    private ProgressBar footerProgress;
    private TextView footerText;
    /** True while a page is loading, or once a caller has stopped load-more with setLoading(true). */
    private boolean isLoading;
    private int lastVisibleItem;
    private int totalItemCount;

    public MyLoadMoreListView(Context context) {
        super(context);
        initFooter(context);
    }

    public MyLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooter(context);
    }

    public MyLoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFooter(context);
    }

    private void initFooter(Context context) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        footerView = new LinearLayout(context);
        footerView.setOrientation(LinearLayout.HORIZONTAL);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(padding, padding, padding, padding);
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerView.addView(footerProgress);
        footerText = new TextView(context);
        footerText.setPadding(padding, 0, 0, 0);
        footerText.setText(LOADING_TEXT);
        footerView.addView(footerText);
        footerView.setVisibility(View.GONE);
        addFooterView(footerView, null, false);
        super.setOnScrollListener(this);
    }

    public void setLoadMoreListen(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // The list keeps listening itself; the caller's listener is told of every event too.
        this.outerScrollListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (outerScrollListener != null) {
            outerScrollListener.onScrollStateChanged(view, scrollState);
        }
        if (scrollState == SCROLL_STATE_IDLE && lastVisibleItem >= totalItemCount - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (outerScrollListener != null) {
            outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        this.lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
        this.totalItemCount = totalItemCount;
    }

    /**
     * Shows the spinner and asks the listener for the next page, unless a load is running, load-more
     * was stopped, or the list holds no rows of its own.
     */
    private void startLoadMore() {
        if (isLoading || loadMoreListener == null || totalItemCount <= getHeaderViewsCount() + getFooterViewsCount()) {
            return;
        }
        isLoading = true;
        showLoadMore();
        loadMoreListener.onLoadMore();
    }

    /** True while a page loads, or while load-more is stopped. */
    public boolean isLoading() {
        return isLoading;
    }

    public boolean isLoadingMore() {
        return isLoading;
    }

    /**
     * true stops further load-more requests (the end of the list was reached); false allows them
     * again, e.g. after a new search starts from page 1.
     */
    public void setLoading(boolean loading) {
        this.isLoading = loading;
    }

    /** The page has arrived: hides the footer and lets the next load-more through. */
    public void loadComplete() {
        isLoading = false;
        footerView.setVisibility(View.GONE);
    }

    public void loadMoreComplete() {
        loadComplete();
    }

    public void onLoadComplete() {
        loadComplete();
    }

    public void onLoadMoreComplete() {
        loadComplete();
    }

    /** Puts the footer back to its spinner and hides it, allowing load-more again. */
    public void resetFooter() {
        footerProgress.setVisibility(View.VISIBLE);
        footerText.setText(LOADING_TEXT);
        loadComplete();
    }

    /** Shows the footer with its spinner, as while a page loads. */
    public void showLoadMore() {
        footerProgress.setVisibility(View.VISIBLE);
        footerText.setText(LOADING_TEXT);
        footerView.setVisibility(View.VISIBLE);
    }

    public void hideFooter() {
        footerView.setVisibility(View.GONE);
    }

    /** Shows text in the footer in place of the spinner, leaving the loading flag as it is. */
    public void setFooterText(String text) {
        footerProgress.setVisibility(View.GONE);
        footerText.setText(text);
        footerView.setVisibility(View.VISIBLE);
    }

    public void showFooterText(String text) {
        setFooterText(text);
    }

    /** The load ended without a new page: shows the end text and lets a later scroll ask again. */
    public void loadMoreEnd(String text) {
        isLoading = false;
        setFooterText(text);
    }

    public void showLoadMoreEnd(String text) {
        loadMoreEnd(text);
    }

    public void showNoMore(String text) {
        loadMoreEnd(text);
    }

    public void showEndText(String text) {
        loadMoreEnd(text);
    }
}
