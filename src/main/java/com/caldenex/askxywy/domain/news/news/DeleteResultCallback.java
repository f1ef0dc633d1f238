/*
 * Removes the row at a fixed position from the owning fragment's list once a delete request
 * finishes. It then hands the list back to the adapter and notifies the load-more wrapper, so the
 * rows and the footer redraw together.
 */
package com.caldenex.askxywy.domain.news.news;

import com.caldenex.askxywy.module.ResultCallback;

class DeleteResultCallback implements ResultCallback<String> {
    final NewsTabItemActionHandler owner;
    final int position;

    DeleteResultCallback(NewsTabItemActionHandler owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String msg) {
        // The position is captured when the request starts. If the list has since become shorter
        // than that, the bounds check makes the call do nothing.
        if (owner.fragment.items != null && owner.fragment.items.size() > position) {
            owner.fragment.items.remove(position);
            owner.fragment.adapter.setData(owner.fragment.items);
            owner.fragment.wrapperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError() {
        if (owner.fragment.items != null && owner.fragment.items.size() > position) {
            // 无论结果如何都删除
            owner.fragment.items.remove(position);
            owner.fragment.adapter.setData(owner.fragment.items);
            owner.fragment.wrapperAdapter.notifyDataSetChanged();
        }
    }
}
