/*
 * Binds each MyFansBean row to item_my_user_layout, accepting every item and writing only the
 * user's name into the name TextView; nothing is set when the user is null or the name is null or
 * empty.
 */
package com.caldenex.askxywy.video.delegate;

import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.MyFansBean;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;

public class MyFansDelegate implements ItemViewDelegate<MyFansBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_my_user_layout;
    }

    @Override
    public boolean isForViewType(MyFansBean item, int position) {
        return true;
    }

    @Override
    public void convert(RecyclerViewHolder holder, MyFansBean item, int position) {
        if (item.getUser() != null) {
            if (item.getUser().getName() != null && item.getUser().getName().length() > 0) {
                TextView textView = (TextView) holder.getView(R.id.id_item_my_user_name);
                textView.setText(item.getUser().getName());
            }
        }
    }
}
