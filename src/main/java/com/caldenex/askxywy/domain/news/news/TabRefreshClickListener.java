/*
 * Reloads its NewsTabFragment's category list by calling loadCategories whenever the attached view
 * is clicked.
 */
package com.caldenex.askxywy.domain.news.news;

import android.view.View;

class TabRefreshClickListener implements View.OnClickListener {
    final NewsTabFragment fragment;

    TabRefreshClickListener(NewsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadCategories();
    }
}
