/*
 * Handles taps on the recommended-circles list of a CircleFragment. It reads the tapped RecdEntity
 * from the fragment's recommendAdapter and opens CirclePageActivity with that circle's numeric id
 * and name.
 */
package com.caldenex.askxywy.community.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.community.activity.CirclePageActivity;
import com.caldenex.askxywy.community.model.CircleTabModel;

import java.util.HashMap;

class CircleRecdItemClickListener implements AdapterView.OnItemClickListener {

    final CircleFragment fragment;

    CircleRecdItemClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The tap is ignored while the adapter is still unset or has no entry at the tapped
        // position.
        if (fragment.recommendAdapter != null && fragment.recommendAdapter.getItem(position) != null) {
            HashMap<String, String> values = new HashMap<String, String>();
            values.put("圈名称",
                    ((CircleTabModel.DataEntity.RecdEntity) fragment.recommendAdapter
                            .getItem(position))
                            .getCircle_name());
            CircleTabModel.DataEntity.RecdEntity recdEntity = (CircleTabModel.DataEntity.RecdEntity) fragment.recommendAdapter.getItem(position);
            // cid arrives as a string and must hold a decimal integer such as "42"; any other
            // value, or null, makes parseInt throw.
            CirclePageActivity.start(fragment.getActivity(),Integer.parseInt(recdEntity.getCid()),recdEntity.getCircle_name());
        }
    }
}
