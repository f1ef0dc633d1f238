/*
 * ChoiceCallback for PopularDepartmentActivity's conditions view; when the view reports a close,
 * onClose finishes the whole activity.
 */
package com.caldenex.askxywy.domain.hotdoc.activity;

import com.caldenex.askxywy.views.ConditionsChoiceListView;

class PopularDeptCloseListener implements ConditionsChoiceListView.ChoiceCallback {

    final PopularDepartmentActivity activity;

    PopularDeptCloseListener(PopularDepartmentActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.finish();
    }

}
