/*
 * Handles a tap on a hospital row. It logs the list-click analytics event, then opens WebActivity
 * on a hospital page whose address embeds the id of the item at the same position in the
 * activity's adapter.
 */
package com.caldenex.askxywy.domain.search.hospital;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class HospitalItemClickListener implements AdapterView.OnItemClickListener {
    final SearchHospitalActivity activity;

    HospitalItemClickListener(SearchHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AnalyticsHelper.trackEvent(activity, "b_finddoctor_lbxx");

        WebActivity.startActivity(activity, String.format("http://3g.doctors.example/yiyuan-%s-1.html", activity.hospitalAdapter.getItem(position).getId()));
    }

}
