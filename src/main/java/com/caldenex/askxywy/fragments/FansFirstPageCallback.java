/*
 * Handles the reply to the first fan-list request. A reply that passes checkResponse and holds at
 * least one fan replaces the fragment's fan list, fills the adapter and installs the load-more
 * wrapper on the recycler view. A failed reply only dismisses the dialog.
 */
package com.caldenex.askxywy.fragments;

import com.caldenex.askxywy.model.entity.LiveUserFanslistInteractorEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import vendor.base.request.callback.DataCallback;

import java.util.List;

/**
 * 第1次加载回调
 */
class FansFirstPageCallback implements DataCallback<BaseData> {
    final MyFansListFragment fragment;

    FansFirstPageCallback(MyFansListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(BaseData result) {
        // checkResponse receives the activity and true; only a passing reply reaches the cast
        // below.
        if (RequestBuilder.checkResponse(fragment.getActivity(), result, true)) {
            final LiveUserFanslistInteractorEntity entity = (LiveUserFanslistInteractorEntity) result.getData();
            final List<LiveUserFanslistInteractorEntity.DataBean> list = entity.getData();

            // A null or empty list leaves the adapter and recycler view as they were.
            if (list != null && list.size() > 0) {
                fragment.fans = fragment.toFanList(entity);
                fragment.adapter.setData(fragment.fans);
                // The load-more wrapper becomes the recycler's adapter only here, so an empty
                // first page never installs it.
                fragment.recyclerView.setAdapter(fragment.loadMoreHelper);
            }
            // refreshView runs for every passing reply, even an empty one.
            fragment.refreshView();
        } else {
            fragment.dismissDialog();
        }
    }
}
