/*
 * Takes one page of club list data for QAFragment, merges it into clubItems and, only while tab 2
 * is current, updates listAdapter and pagedAdapter and stops the pull-to-refresh spinner.
 * clubNoMore follows the no-more-data flag on every path.
 */
package com.caldenex.askxywy.domain.hotqa.fragment;

import com.caldenex.askxywy.model.entity.QAListBean;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class ClubListResponseListener implements ResponseCallback {

    /**
     * fragment
     **/
    final QAFragment fragment;

    ClubListResponseListener(QAFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseData data) {
        QAListBean bean = (QAListBean) data.getData();
        if (bean != null && bean.getData() != null) {
            fragment.clubItems.addAll(bean.getData());
            // On any other tab only clubItems changes; the visible list is left alone.
            if (fragment.currentTab == 2) {
                // An empty page ends paging whatever the page number.
                if (bean.getData().size() == 0) {
                    fragment.qa_pull_refresh.setRefreshing(false);
                    fragment.pagedAdapter.setNoMoreData(true);
                    fragment.clubNoMore = true;
                } else {
                    // Page 1 is a refresh: clubItems is rebuilt from just this response and given
                    // to listAdapter as its whole data set, while later pages are appended.
                    if (fragment.clubPage == 1) {
                        fragment.qa_pull_refresh.setRefreshing(false);
                        fragment.clubNoMore = false;
                        fragment.clubItems.clear();
                        fragment.clubItems.addAll(bean.getData());
                        fragment.listAdapter.setData(fragment.clubItems);
                    } else {
                        fragment.listAdapter.addData(bean.getData());
                        fragment.pagedAdapter.setNoMoreData(false);
                        fragment.clubNoMore = false;
                    }

                }
                fragment.pagedAdapter.notifyDataSetChanged();
            }
        } else {
            fragment.pagedAdapter.setNoMoreData(true);
            fragment.clubNoMore = true;
        }

    }
}
