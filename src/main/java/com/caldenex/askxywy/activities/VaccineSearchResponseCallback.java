/*
 * Builds the vaccine search results from a response. The data is reorganized on the activity, then
 * a new adapter, two item decorations and the index bar are set up over the activity's
 * vaccineList. The success view is shown before the response is checked, and a failed check
 * changes nothing else.
 */
package com.caldenex.askxywy.activities;

import android.widget.TextView;

import lib.base.log.LogUtils;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.VaccineAdapter;
import com.caldenex.askxywy.model.entity.VaccineBean;
import com.caldenex.askxywy.model.entity.VaccineDetail;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.widget.IndexBar;
import com.caldenex.askxywy.widget.decoration.EmptyStateView;
import android.support.v7.widget.DividerItemDecoration;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.List;

class VaccineSearchResponseCallback implements ResponseCallback {


    private final VaccineSearchActivity activity;

    VaccineSearchResponseCallback(VaccineSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData response) {
        activity.showSuccessView();
        // The check and every view built below use activity.selfRef as their context.
        if (RequestBuilder.checkResponse(activity.selfRef, response, true)) {

            LogUtils.debug(response + "        " + response.getData());
            VaccineBean bean = (VaccineBean) response.getData();
            List<VaccineDetail> vaccineList = bean.getData();
            LogUtils.debug(bean.getData().size()+"");
            // The adapter, decorations and index bar read activity.vaccineList rather than the
            // local vaccineList, and are all set up after organizeData.
            activity.organizeData(vaccineList);
            activity.recyclerView.setAdapter(activity.adapter = new VaccineAdapter(activity.selfRef, activity.vaccineList));
            // Each old decoration is removed before its replacement is added, so repeated
            // responses do not stack decorations on the list.
            if (activity.statusView != null) {
                activity.recyclerView.removeItemDecoration(activity.statusView);
            }
            activity.statusView = new EmptyStateView(activity.selfRef, activity.vaccineList);
            activity.recyclerView.addItemDecoration(activity.statusView);
            if (activity.loadingView != null) {
                activity.recyclerView.removeItemDecoration(activity.loadingView);
            }
            // 0x01 equals DividerItemDecoration.VERTICAL; the divider is drawn with
            // R.drawable.empty_01.
            activity.loadingView = new DividerItemDecoration(activity.selfRef, 0x01);
            activity.loadingView.setDrawable(activity.getResources().getDrawable(R.drawable.empty_01));
            activity.recyclerView.addItemDecoration(activity.loadingView);

            // The title view and index bar are looked up again on every successful response; the
            // index bar shows its hints in that title and uses the activity's layoutManager.
            activity.titleView = (TextView) activity.findViewById(R.id.poll_title);
            activity.indexBar = (IndexBar) activity.findViewById(R.id.poll_index_bar);
            activity.indexBar.setHintTextView(activity.titleView)
                    .setNeedRealIndex(false)
                    .setLayoutManager(activity.layoutManager)
                    .setSourceData(activity.vaccineList);

        }
    }
}
