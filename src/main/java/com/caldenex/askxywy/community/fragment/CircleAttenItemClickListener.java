/*
 * Handles taps on the followed-circles list of a CircleFragment. It reads the tapped AttenEntity
 * from the fragment's attentionAdapter and opens CirclePageActivity with that circle's numeric id
 * and name.
 */
package com.caldenex.askxywy.community.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.community.activity.CirclePageActivity;
import com.caldenex.askxywy.community.model.CircleTabModel;

import java.util.HashMap;

class CircleAttenItemClickListener implements AdapterView.OnItemClickListener {

    final CircleFragment fragment;

    CircleAttenItemClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The tap is ignored while the adapter is still unset or has no entry at the tapped
        // position.
        if (fragment.attentionAdapter != null && fragment.attentionAdapter.getItem(position) != null) {
            HashMap<String, String> values = new HashMap<String, String>();
            values.put("圈名称",
                    ((CircleTabModel.DataEntity.AttenEntity) fragment.attentionAdapter
                            .getItem(position))
                            .getCircle_name());
            CircleTabModel.DataEntity.AttenEntity attenEntity = (CircleTabModel.DataEntity.AttenEntity) fragment.attentionAdapter.getItem(position);
            // cid arrives as a string and must hold a decimal integer such as "42"; any other
            // value, or null, makes parseInt throw.
            CirclePageActivity.start(fragment.getActivity(),Integer.parseInt(attenEntity.getCid()),attenEntity.getCircle_name());
        }
    }
}
