/*
 * Handles the title bar of the drug administration screen. The right button opens medicine search
 * only while the activity's medicineList holds fewer than 10 entries, and otherwise shows a limit
 * toast. The back button records an analytics event and finishes the activity.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.oauth.widget.title.TitleBarActionListener;

/**
* 药事管理页标题栏事件
*/
class DrugAdministrationTitleListener implements TitleBarActionListener {

    final DrugAdministrationActivity activity;

    DrugAdministrationTitleListener(
            DrugAdministrationActivity activity
    ){
        this.activity = activity;
    }

    @Override
    public boolean onTitleClick() {
        return false;
    }

    @Override
    public boolean onRightSecondClick() {
        return false;
    }

    @Override
    public boolean onRightClick() {
        // With 9 entries the search screen opens; at 10 or more it logs a different event and
        // shows the limit toast instead.
        if (activity.medicineList.size() < 10){
            SearchMedicineActivity.start(activity);
            AnalyticsHelper.trackEvent(activity, "b_medication_tjan");
        } else {
            AnalyticsHelper.trackEvent(activity, "b_medication_tjsb(ydtjjx)");
            com.caldenex.askxywy.util.ToastUtils.showLongText(activity, "很抱歉，最多允许添加10条");
        }
        return true;
    }

    @Override
    public boolean onBackClick() {
        AnalyticsHelper.trackEvent(activity, "b_medication_fhan");
        activity.finish();
        return true;
    }
}
