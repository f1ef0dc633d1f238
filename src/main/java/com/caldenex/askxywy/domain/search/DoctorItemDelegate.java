/*
 * Sole row type for DoctorListAdapter: each doctor is drawn from the doc_item layout, and convert
 * binds no item data, so rows show only what the layout itself holds.
 */
package com.caldenex.askxywy.domain.search;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.DoctorBean;

public class DoctorItemDelegate implements ItemViewDelegate<DoctorBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.doc_item;
    }

    @Override
    public void convert(RecyclerViewHolder holder, DoctorBean doctorBean, int position) {

    }

    @Override
    public boolean isForViewType(DoctorBean item, int position) {
        // Accepting every item means this delegate renders all rows of the list.
        return true;
    }
}
