/*
 * Finishes PhoneDocListActivity when the condition choice list reports a back press, so back
 * leaves the screen.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.views.ConditionsChoiceListView1;

class PhoneDocListCloseListener implements ConditionsChoiceListView1.BackListener{

    private final PhoneDocListActivity activity;

    PhoneDocListCloseListener(PhoneDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackPressed() {
        activity.finish();
    }
}
