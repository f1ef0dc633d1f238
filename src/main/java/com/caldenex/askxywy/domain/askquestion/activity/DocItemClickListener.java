/*
 * Passes a tapped row position in SpecialyDocChoiceDocActivity's doctor list to its selectDoctor
 * and logs an analytics event whose name ends in that position, e.g.
 * "b_askquestion_Selectdoc_fee2" for the third row.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.util.AnalyticsHelper;

class DocItemClickListener implements AdapterView.OnItemClickListener {
    final SpecialyDocChoiceDocActivity activity;

    DocItemClickListener(SpecialyDocChoiceDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.selectDoctor(position);
        AnalyticsHelper.trackEvent(this.activity, "b_askquestion_Selectdoc_fee" + position);
    }
}
