/*
 * Starts a search from a tapped word. The clicked view must be a TextView, and its text becomes
 * the query passed to SearchResultActivity.
 */
package com.caldenex.askxywy.domain.home.fragment;

import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.domain.search.SearchResultActivity;

class SearchResultClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    SearchResultClickListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onClick(View v) {

        Object text = ((TextView) v).getText();

        SearchResultActivity.start(fragment.getActivity(),text.toString());

    }
}
