/*
 * Swaps the title and the back image of ConditionsChoiceListView1 as its list scrolls.
 */
package com.caldenex.askxywy.views;

import android.view.View;
import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
    final ConditionsChoiceListView1 listView;
    ListScrollListener(ConditionsChoiceListView1 view) {
        this.listView = view;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // From firstVisibleItem 1 onward, the title shows and the back image is gone; with row 0
        // first, for example at the top, it is the reverse. This runs on every scroll callback.
        if(firstVisibleItem>=1){
            listView.tab_title.setVisibility(View.VISIBLE);
            listView.back_im.setVisibility(View.GONE);
        }else {
            listView.tab_title.setVisibility(View.GONE);
            listView.back_im.setVisibility(View.VISIBLE);
        }
    }
}
