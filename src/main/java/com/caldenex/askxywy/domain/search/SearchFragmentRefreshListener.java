/*
 * Adapts VideoListListener for SearchResultFragment: a load start asks the fragment to handle its
 * refresh action, while item actions and load end are ignored.
 */
package com.caldenex.askxywy.domain.search;

import com.caldenex.askxywy.news.adapter.VideoListListener;

class SearchFragmentRefreshListener implements VideoListListener {

    final SearchResultFragment fragment;

    SearchFragmentRefreshListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadStart() {
        fragment.handleAction("BASE_FRAG_ACTION_REFRESH");
    }

    @Override
    public void onItemAction(String dataType,
            String dataImage,
            String dataId,
            int position) {

    }

    @Override
    public void onLoadEnd() {

    }

}
