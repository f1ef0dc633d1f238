/*
 * Adds a footer row to a wrapped RecyclerView adapter through LoadMoreWrapper. The footer is
 * inflated from item_footer_home when onCreateFooterView is called, registered with a
 * FooterCallback, and then switched between two looks by showFooterState.
 */
package com.caldenex.askxywy.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldenex.askxywy.R;

import lib.recycler.adapter.base.wrapper.LoadMoreWrapper;

public class LoadMoreFooterAdapter<T> extends LoadMoreWrapper<T> {


    private View footerView;

    public LoadMoreFooterAdapter(RecyclerView.Adapter adapter, RecyclerView recyclerView) {
        super(adapter, recyclerView);
    }

    @Override
    protected void onCreateFooterView(Context context) {
        // With attachToRoot false, the layout params come from recyclerView, but the view is not
        // added to it here.
        footerView = LayoutInflater.from(context).inflate(R.layout.item_footer_home, recyclerView, false);

        setFooterView(footerView, new FooterCallback(this));
    }


    public View getFooterView() {
        return footerView;
    }

    /**
     * footerView is set only in onCreateFooterView, so this must not be called before the footer
     * has been created.
     */
    public void setLoading(boolean isLoading) {
        showFooterState(footerView, isLoading);
    }

    void showFooterState(View footerView, boolean isLoading) {
        TextView textView = (TextView) footerView.findViewById(R.id.num_text_item_footer);
        ProgressBar progressBar = (ProgressBar) footerView.findViewById(R.id.progressBar);

        // true hides the progress bar and shows slide_for_more; false shows the bar with
        // no_more_data.
        progressBar.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        textView.setText(isLoading ? R.string.slide_for_more : R.string.no_more_data);
    }
}
