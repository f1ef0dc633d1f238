/*
 * Base for news list pages: it inflates a layout holding a recycler view and a pull-to-refresh
 * view, binds them, and leaves loadData to subclasses. As a list-data callback it shows a shared
 * full-screen loading dialog in onDismiss. In onHide it stops the refresh spinner and dismisses
 * that dialog. Becoming visible to the user triggers loadData.
 */
package com.caldenex.askxywy.domain.news.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.news.request.ListDataCallback;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;

public abstract class NewsItemBaseFragment<T> extends Fragment implements ListDataCallback<T> {

    @Bind(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @Bind(R.id.pull_to_refresh)
    protected PullToRefreshView mPullToRefresh;

    protected boolean dataLoaded;

    protected boolean userVisible;
    private Dialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_item, container, false);

        ButterKnife.bind(this, rootView);

        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onHide() {
        // The null check covers calls after unbind, when mPullToRefresh is null.
        if (mPullToRefresh != null && mPullToRefresh.isRefreshing()) {
            mPullToRefresh.setRefreshing(false);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // The dialog is created once and then reused, so onHide dismisses the same instance.
        if (loadingDialog == null) {
            loadingDialog = DialogFactory.showFullScreenDialog(getContext());
        } else {
            loadingDialog.show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // loadData runs on every true hint, not only the first, and userVisible keeps the latest
        // value for subclasses.
        if (isVisibleToUser) {
            loadData();
        }
    }

    public abstract void loadData();

}
