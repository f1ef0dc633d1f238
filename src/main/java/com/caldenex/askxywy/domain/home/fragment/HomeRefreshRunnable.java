/*
 * Runnable whose only job is to have the fragment bind its banner indicators when it runs.
 */
package com.caldenex.askxywy.domain.home.fragment;

class HomeRefreshRunnable implements Runnable {
    final HomeFragment_5_1_2 fragment;

    HomeRefreshRunnable(HomeFragment_5_1_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.bindBannerIndicators();
    }
}
