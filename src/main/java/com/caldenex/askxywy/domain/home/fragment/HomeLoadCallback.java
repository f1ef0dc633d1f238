/*
 * Result callback tied to one news list position: whether the request succeeds or fails, the item
 * at that position is removed from the fragment's list, and the result string is ignored.
 */
package com.caldenex.askxywy.domain.home.fragment;

import com.caldenex.askxywy.module.ResultCallback;

class HomeLoadCallback implements ResultCallback<String> {
    final int position;
    final HomeFragment_5_1_2 fragment;

    HomeLoadCallback(HomeFragment_5_1_2 fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        this.fragment.removeNewsAt(this.position);
    }

    @Override
    public void onError() {
        this.fragment.removeNewsAt(this.position);
    }
}
