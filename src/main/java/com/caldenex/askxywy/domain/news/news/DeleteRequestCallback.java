/*
 * Receives the result of an unsubscribe request started by UnsubscribeConfirmListener and updates
 * NewsSubscribeActivity through the listener's parent chain. onStart posts a dialog runnable to
 * the main looper. On success the dialog is hidden and the row at the listener's position is
 * removed; then either the empty view is shown or the wrapper adapter is refreshed. On error the
 * dialog is hidden and a non-empty message is toasted.
 */
package com.caldenex.askxywy.domain.news.news;

import android.os.Handler;
import android.view.View;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.request.DataCallback;
import com.caldenex.askxywy.util.IconToastUtils;

import java.util.HashMap;

class DeleteRequestCallback implements DataCallback {
    final UnsubscribeConfirmListener parent;

    @Override
    public void onStart() {
        new Handler(parent.parent.activity.getMainLooper())
                .post(new DeleteDialogRunnable(this));
    }

    @Override
    public int onData(HashMap<String, Object> data) {
        parent.parent.activity.hideDialog();
        // The position was captured when the row was long-pressed, so the list must not have
        // changed order or size since the popup opened.
        parent.parent.activity.adapter.getItems().remove(parent.position);
        if (parent.parent.activity.adapter.getItems() == null
                || parent.parent.activity.adapter.getItems().size() == 0) {
            parent.parent.activity.findViewById(
                    R.id.empty_view).setVisibility(
                    View.VISIBLE);
        } else {
            parent.parent.activity.wrapperAdapter
                    .notifyDataChanged();
        }
        return 1;
    }

    @Override
    public void onError(int code, String msg) {
        parent.parent.activity.hideDialog();
        if (msg != null && msg.length() > 0) {
            IconToastUtils.showShortToast(parent.parent.activity
                    .getApplicationContext(), msg);
        }
    }

    DeleteRequestCallback(UnsubscribeConfirmListener parent) {
        this.parent = parent;
    }
}
