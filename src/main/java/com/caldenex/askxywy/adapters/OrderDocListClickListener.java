/*
 * Click listener for one order-doctor row. On click it opens the doctor page through
 * DocPageActivity.startActivity, passing the adapter's context, the bean's user_id and an empty
 * string.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.model.entity.OrderDocList1821;

class OrderDocListClickListener implements View.OnClickListener {
    final OrderPhoneDocListAdapterV3 adapter;
    final OrderDocList1821.DataBean.ListBean bean;

    OrderDocListClickListener(OrderPhoneDocListAdapterV3 adapter, OrderDocList1821.DataBean.ListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        DocPageActivity.startActivity(this.adapter.context, this.bean.getUser_id(), "");
    }
}
