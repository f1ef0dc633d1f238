/*
 * Back-button handler for the V3 phone-doctor list: a click closes the activity by calling finish.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.view.View;

class OrderPhoneDocListV3BackClickListener implements View.OnClickListener
{
    final OrderPhoneDocListActivityV3 activity;

    OrderPhoneDocListV3BackClickListener(OrderPhoneDocListActivityV3 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
