package com.caldenex.askxywy.domain.home.fragment;

import com.caldenex.askxywy.domain.home.container.HomeQAContainer;

class HomeQAResultListener implements HomeQAContainer.OnTabLoadListener {
    final HomeFragment fragment;

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    HomeQAResultListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    /**
     * Calls showLoadFailed first, then passes the tab string unchanged to the presenter's
     * loadMoreTab.
     */
    @Override
    public void onTabLoad(String tab) {
        this.fragment.showLoadFailed();
        this.fragment.presenter.loadMoreTab(tab);
    }
}
