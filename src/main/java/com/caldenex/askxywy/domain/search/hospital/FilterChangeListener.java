/*
 * Turns the three filter tabs' current selections into a SQL where clause and starts a hospital
 * query. onTabsChanged first relabels every tab from the SelectionState in its tag. It then reads
 * tab 0 as the region, tab 1 as a grade, insurance or type condition, and tab 2 as the sort mode,
 * matching the order in which SearchHospitalActivity adds its states. Along the way it sets the
 * shared static HospitalDbManager.sortMode and logs one analytics event, then hands the clause to
 * HospitalDbManager.queryHospitals, whose results reach the activity through its handler.
 */
package com.caldenex.askxywy.domain.search.hospital;

import android.text.TextUtils;
import android.view.View;

import com.caldenex.askxywy.holder.SelectionState;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.views.ConditionsChoiceListView;

import java.util.ArrayList;

class FilterChangeListener implements ConditionsChoiceListView.TabSwitchListener {
    final SearchHospitalActivity activity;

    FilterChangeListener(SearchHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabsChanged(ArrayList<View> views) {
        // Label rule: a checked state shows its primary name. Otherwise a secondary name
        // containing "全部" is replaced by its primary name, so picking that entry under a province
        // shows the province's name on the tab.
        for (int i = 0, len = views.size(); i < len; ++i) {
            SelectionState item = (SelectionState) views.get(i).getTag();
            String tabText = "";
            if (item.isChecked()) {
                tabText = item.getPrimaryItem().getName();
            } else {
                if (item != null) {
                    if (item.getSecondaryItem() != null && item.getPrimaryItem() != null && item.getSecondaryItem().getName().contains("全部")) {
                        tabText = item.getPrimaryItem().getName();
                    } else {
                        tabText = item.getSecondaryItem().getName();
                    }
                }
            }
            activity.mMainView.setTabText(views.get(i), tabText);
        }
        SelectionState state = (SelectionState) views.get(0).getTag();
        String regionFilterStr = "";
        String regionStatstic = "";
        // A "全国" secondary leaves the region clause empty, so no region limit applies. A "全部"
        // secondary filters on the province column by the primary item's id. Any other secondary
        // filters on the city column by its own id, e.g. city id 12 gives "city_id =12".
        if (state.getSecondaryItem().getName().contains("全国")) {
            regionFilterStr = "";
            regionStatstic = state.getSecondaryItem().getName();
        } else if (state.getSecondaryItem().getName().contains("全部")) {
            regionFilterStr = HospitalDbManager.getInstance().provinceIdColumn + " =" + state.getPrimaryItem().getId();
            regionStatstic = state.getPrimaryItem().getName();
        } else {
            regionFilterStr = HospitalDbManager.getInstance().cityIdColumn + " =" + state.getSecondaryItem().getId();
            regionStatstic = state.getSecondaryItem().getName();
        }
        String hospitalGradeOrType = "";
        SelectionState state2 = (SelectionState) views.get(1).getTag();
        // At most one condition is built. The literals "等级", "医保" and "类型" must equal the group
        // names loaded from the JSON assets, or no condition is added. The "医保" filter compares
        // the secondary id; the others compare the secondary name, each quoted.
        if (state2.getPrimaryItem().getName().equals("等级") && !state2.getSecondaryItem().getName().contains("全部")) {
            hospitalGradeOrType = HospitalDbManager.getInstance().levelColumn + " = '" + state2.getSecondaryItem().getName() + "'";
        }
        if (state2.getPrimaryItem().getName().equals("医保")) {
            hospitalGradeOrType = HospitalDbManager.getInstance().isYibaoColumn + " = '" + state2.getSecondaryItem().getId() + "'";
        }
        if (state2.getPrimaryItem().getName().equals("类型")) {
            hospitalGradeOrType = HospitalDbManager.getInstance().typeColumn + " = '" + state2.getSecondaryItem().getName() + "'";
        }
        // The analytics label joins the region, condition and sort names with "|".
        String statiscString = regionStatstic + "|" + state2.getSecondaryItem().getName();
        state2 = (SelectionState) views.get(2).getTag();
        if (state2.getPrimaryItem().getName().equals("综合")) {
            HospitalDbManager.sortMode = HospitalDbManager.comprehensiveSort;
        } else {
            HospitalDbManager.sortMode = HospitalDbManager.distanceSort;
        }

        statiscString += "|" + state2.getPrimaryItem().getName();

        AnalyticsHelper.trackEvent(activity, "b_finddoctor_sxcs_" + statiscString);
        if (TextUtils.isEmpty(regionFilterStr)) {
            regionFilterStr = "";
        }
        // Joining the parts: if both are present the result is e.g. "province_id =5 and htype =
        // 'X'". If only one is present, that one is used. If neither is, the result is an empty
        // string, which SearchQueryTask treats as no where clause.
        if (!TextUtils.isEmpty(hospitalGradeOrType)) {
            if (!TextUtils.isEmpty(regionFilterStr)) {
                hospitalGradeOrType = regionFilterStr + " and " + hospitalGradeOrType;
            }
        } else {
            hospitalGradeOrType = regionFilterStr;
        }
        HospitalDbManager.getInstance().queryHospitals(hospitalGradeOrType, activity.handler);
    }

    @Override
    public void onTabTypeChanged(ConditionsChoiceListView.TabType tabType) {

    }
}
