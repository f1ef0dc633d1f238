/*
 * Finishes an uncollect request started by DeleteConfirmListener and reaches NewsCollectActivity
 * through that listener and its CollectItemClickListener. On success it removes the confirmed row,
 * shows not_data_view if nothing remains and refreshes the wrapper adapter. On error it hides the
 * dialog and toasts any message.
 */
package com.caldenex.askxywy.domain.news.news;

import android.os.Handler;
import android.view.View;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.request.DataCallback;
import com.caldenex.askxywy.util.IconToastUtils;

import java.util.HashMap;

/**
 * 删除回调
 */
class DeleteCallback implements DataCallback{
    final DeleteConfirmListener listener;

    DeleteCallback(DeleteConfirmListener confirmListener) {
        this.listener = confirmListener;
    }

    @Override
    public void onStart() {
        // Posts DeleteShowDialogTask to the main looper so the dialog opens on the main thread.
        Handler handler = new Handler(listener.itemListener.activity.getMainLooper());
        handler.post(new DeleteShowDialogTask(this));
    }

    @Override
    public int onData(HashMap<String, Object> tags) {
        listener.itemListener.activity.hideDialog();
        // Removes by the index captured at long-press time. For example, confirming row 3 of 4
        // leaves three rows, and the empty view stays hidden.
        listener.itemListener.activity.adapter.getItems().remove(listener.position);
        // When the last row is removed, the empty view is shown as well.
        if (listener.itemListener.activity.adapter.getItems() == null || listener.itemListener.activity.adapter.getItems().size() == 0) {
            listener.itemListener.activity.findViewById(R.id.not_data_view).setVisibility(View.VISIBLE);
        }
        listener.itemListener.activity.adapterWrapper.notifyDataSetChanged();
        return 1;
    }

    @Override
    public void onError(int status, String message) {
        listener.itemListener.activity.hideDialog();
        if (message != null && message.length() > 0) {
            IconToastUtils.showShortToast(listener.itemListener.activity.getApplicationContext(), message);
        }
    }
}
