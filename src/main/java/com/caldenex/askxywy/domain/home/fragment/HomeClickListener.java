/*
 * Click handler that asks the fragment to load the home data again, whichever view it is attached
 * to.
 */
package com.caldenex.askxywy.domain.home.fragment;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final HomeFragment_5_1_2 fragment;

    HomeClickListener(HomeFragment_5_1_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.loadHomeData();
    }
}
