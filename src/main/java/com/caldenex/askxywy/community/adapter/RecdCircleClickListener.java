/*
 * Passes a circle row click on to the circle adapter's listener.
 */
package com.caldenex.askxywy.community.adapter;

import android.view.View;

import java.util.HashMap;

class RecdCircleClickListener implements View.OnClickListener {
    final CircleAdapter adapter;
    final int position;
    RecdCircleClickListener(CircleAdapter adapter, int position) { this.adapter = adapter; this.position = position; }

    @Override
    public void onClick(View v) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("圈名称", adapter.items.get(position).getCircle_name());

        // The item comes from the Integer index stored in the view's tag, while position is the
        // one fixed at construction.
        adapter.listener.onCircleClick(adapter.items.get((Integer) v.getTag()), position);
    }
}
