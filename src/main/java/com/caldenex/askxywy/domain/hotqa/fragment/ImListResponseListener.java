/*
 * Takes one page of IM list data for QAFragment, sets the paging flags, shows or hides tab_ll and
 * always ends with requestClub, so a club load follows every IM response. An empty imItems sets
 * unusedState to 1, and any unusedState other than 2 switches currentTab to 2.
 */
package com.caldenex.askxywy.domain.hotqa.fragment;

import android.view.View;

import com.caldenex.askxywy.model.entity.QAListBean;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class ImListResponseListener implements ResponseCallback {

    /**
     * fragment
     **/
    final QAFragment fragment;

    ImListResponseListener(QAFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseData data) {
        QAListBean bean = (QAListBean) data.getData();
        if (bean != null && bean.getData() != null) {
            fragment.imItems.addAll(bean.getData());
            fragment.listAdapter.addData(bean.getData());
        }
        // imNoMore always equals the flag given to pagedAdapter: true for an empty page or a
        // missing body.
        if (bean != null && bean.getData() != null) {
            if (bean.getData().size() == 0) {
                fragment.pagedAdapter.setNoMoreData(true);
                fragment.imNoMore = true;
            } else {
                fragment.pagedAdapter.setNoMoreData(false);
                fragment.imNoMore = false;
            }
        } else {
            fragment.pagedAdapter.setNoMoreData(true);
            fragment.imNoMore = true;
        }
        // The row of tabs stays hidden while imItems holds no items at all.
        if (fragment.imItems.size() == 0) {
            fragment.tab_ll.setVisibility(View.GONE);
            fragment.unusedState = 1;
        } else {
            fragment.tab_ll.setVisibility(View.VISIBLE);
        }

        if (fragment.unusedState == 2) {
            // On page 1 imItems and listAdapter are reset to just this response, replacing what
            // the appends above put in.
            if (fragment.imPage == 1) {
                fragment.qa_pull_refresh.setRefreshing(false);
                if (bean != null && bean.getData() != null) {
                    fragment.imItems.clear();
                    fragment.imItems.addAll(bean.getData());
                    fragment.listAdapter.setData(bean.getData());
                }
            }
            fragment.pagedAdapter.notifyDataSetChanged();
        } else {
            fragment.currentTab = 2;
        }
        // Runs on every path, including a null body.
        fragment.requestClub();
    }
}
