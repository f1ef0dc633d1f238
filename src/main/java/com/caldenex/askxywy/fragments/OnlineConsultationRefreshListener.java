/*
 * Pull-to-refresh listener for the online consultation fragment. It reloads data when the network
 * is up, and otherwise stops the spinner and shows a toast.
 */
package com.caldenex.askxywy.fragments;

import android.widget.Toast;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;

class OnlineConsultationRefreshListener implements PullToRefreshView.OnRefreshListener {
    final OnlineConsultationFragment fragment;

    OnlineConsultationRefreshListener(OnlineConsultationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (CookieHelper.isNetworkAvailable(fragment.getActivity())) {
            // The flag is set before requestData so the fragment can tell a pull-refresh load
            // apart.
            fragment.refreshing = true;
            fragment.requestData();
        } else {
            // Offline, the flag is cleared and the spinner stopped right away, because no request
            // will end it.
            fragment.refreshing = false;
            fragment.onlineConsultationSwipeRefreshLayout.setRefreshing(false);
            Toast.makeText(fragment.getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
        }
    }
}
