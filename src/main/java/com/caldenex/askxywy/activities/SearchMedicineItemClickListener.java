/*
 * Item click listener for the medicine search results. It logs an event and opens the add drug
 * administration screen with the tapped medicine's name.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.AdapterView;

import com.caldenex.askxywy.model.entity.MedicineInfoEntity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class SearchMedicineItemClickListener implements AdapterView.OnItemClickListener {
    final SearchMedicineActivity activity;

    SearchMedicineItemClickListener(SearchMedicineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AnalyticsHelper.trackEvent(activity, "b_medicationalert_ssjgspmk");
        // position indexes medicines, the list that HotProblemSearchHandler fills and hands to the
        // adapter.
        MedicineInfoEntity.MedicineInfo medicine = activity.medicines.get(position);
        AddDrugAdministrationActivity.startActivity(activity, medicine.getName());
    }
}
